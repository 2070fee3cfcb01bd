/*
 * Opens one of three pages from the menu page through the activity's toClass helper, chosen by the
 * fixed action code: 0 opens the agreement page, 1 the feedback page, and any other value the
 * complaint page.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

import com.lorvitra.youliulanqithree.fragment.wode.AgreementActivity;
import com.lorvitra.youliulanqithree.fragment.wode.ComplaintActivity;
import com.lorvitra.youliulanqithree.fragment.wode.FeedBackActivity;

public final class MenuNavigationListener implements View.OnClickListener {

    public final int actionCode;
    public final MenuPageActivity activity;

    public MenuNavigationListener(MenuPageActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionCode) {
            case 0:
                activity.toClass(AgreementActivity.class);
                break;
            case 1:
                activity.toClass(FeedBackActivity.class);
                break;
            // Any code other than 0 or 1 lands here, so an unexpected code still opens a page.
            default:
                activity.toClass(ComplaintActivity.class);
                break;
        }
    }
}
