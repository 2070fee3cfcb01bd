/*
 * Click handling for the story search screen: action 0 closes the screen, while code 1 and every
 * other code run performSearch, so several controls can share the same search.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

public final class SearchStoryClickListener implements View.OnClickListener {
    public final int action;
    public final SearchStoryActivity activity;

    public SearchStoryClickListener(SearchStoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SearchStoryActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.performSearch();
                return;
            default:
                activity.performSearch();
                return;
        }
    }

}
