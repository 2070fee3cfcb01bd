/*
 * Handles the search detail screen's buttons: code 0 closes the screen, code 1 runs the search,
 * and any other code wipes the saved search history.
 */
package com.lorvitra.youliulanqithree.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.calbevik.common.CApplication;


public final class SearchDetailClickListener implements View.OnClickListener {
    public final int action;
    public final SearchDetailActivity activity;

    public SearchDetailClickListener(SearchDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SearchDetailActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.performSearch();
                return;
            default:
                // History lives under one key in the private "share_date" preferences; commit
                // writes synchronously, and the chips are reloaded only after the key is gone.
                SharedPreferences.Editor editor = CApplication.instance.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
                editor.remove("search_history_json");
                editor.commit();
                activity.loadHistoryChips();
                break;
        }
    }

}
