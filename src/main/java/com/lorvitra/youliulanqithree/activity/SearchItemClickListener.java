/*
 * Click listener tied to one keyword: action 0 puts the keyword into the search box through
 * fillSearchBox, and any other code inserts it at the cursor through insertAtCursor.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int action;
    public final SearchDetailActivity activity;
    /**
     * Fixed at construction, so each clickable keyword needs its own listener instance.
     */
    public final String keyword;

    public SearchItemClickListener(SearchDetailActivity activity, String keyword, int action) {
        this.action = action;
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SearchDetailActivity.fillSearchBox(activity, keyword);
                return;
            default:
                SearchDetailActivity.insertAtCursor(activity, keyword);
                return;
        }
    }

}
