/*
 * Routes a click on the favorites and history page to one of three actions, chosen by the fixed
 * action code: 0 closes the page, 1 selects the first tab, and any other value selects the second
 * tab.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

public final class FavoriteHistoryClickListener implements View.OnClickListener {

    public final int actionCode;
    public final FavoriteHistoryActivity activity;

    public FavoriteHistoryClickListener(FavoriteHistoryActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionCode) {
            case 0:
                // 结束当前页面
                activity.finish();
                break;
            case 1:
                // 切换到第一个页签
                activity.selectTab(0);
                break;
            default:
                // 切换到第二个页签
                activity.selectTab(1);
                break;
        }
    }
}
