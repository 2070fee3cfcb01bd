/*
 * Routes clicks from the news detail screen's controls to static methods on NewsDetailActivity,
 * with one listener per control and a fixed action code. Codes 0 to 3 call goBackOrFinish,
 * goForward, saveAndOpenMain or addToSavedTabs, and any other code opens the bottom menu dialog.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;

public final class NewsDetailClickListener implements View.OnClickListener {
    public final int action;
    public final NewsDetailActivity activity;

    public NewsDetailClickListener(NewsDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                NewsDetailActivity.goBackOrFinish(activity);
                return;
            case 1:
                NewsDetailActivity.goForward(activity);
                return;
            case 2:
                NewsDetailActivity.saveAndOpenMain(activity);
                return;
            case 3:
                NewsDetailActivity.addToSavedTabs(activity);
                return;
            default:
                NewsDetailActivity activity = this.activity;
                // The dialog is built on first use and kept on the activity, so later clicks reuse
                // the same dialog and its menu listener instead of stacking new ones.
                if (activity.bottomMenuDialog == null) {
                    activity.bottomMenuDialog = new BrowserBottomMenuDialog(activity);
                    activity.bottomMenuDialog.menuActionListener = new androidx.core.view.inputmethod.CallbackAdapter(activity, 16);
                }
                activity.bottomMenuDialog.show();
                return;
        }
    }
}
