package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. It closes the form and discards the entered text without submitting it.
 */
class FeedBackActivity$1 implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackActivity$1(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
