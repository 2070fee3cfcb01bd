package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. Its only action is to finish this page.
 */
class AgreementActivity$1 implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementActivity$1(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
