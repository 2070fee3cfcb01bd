package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. Its only action is to finish this page.
 */
class SharingInformationActivity$1 implements View.OnClickListener {
    public final SharingInformationActivity activity;

    public SharingInformationActivity$1(SharingInformationActivity sharingInformationActivity) {
        this.activity = sharingInformationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
