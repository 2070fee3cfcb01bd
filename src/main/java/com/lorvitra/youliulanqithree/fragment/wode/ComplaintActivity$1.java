package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. Its only action is to finish this page.
 */
class ComplaintActivity$1 implements View.OnClickListener {
    public final ComplaintActivity activity;

    public ComplaintActivity$1(ComplaintActivity complaintActivity) {
        this.activity = complaintActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
