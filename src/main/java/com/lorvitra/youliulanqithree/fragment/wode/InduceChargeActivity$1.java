package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. Its only action is to finish this page.
 */
class InduceChargeActivity$1 implements View.OnClickListener {
    public final InduceChargeActivity activity;

    public InduceChargeActivity$1(InduceChargeActivity induceChargeActivity) {
        this.activity = induceChargeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
