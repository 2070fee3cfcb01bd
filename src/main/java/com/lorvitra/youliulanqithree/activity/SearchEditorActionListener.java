package com.lorvitra.youliulanqithree.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;

import java.util.List;

/**
 * The code picks the activity type. 0 expects a SearchDetailActivity and any other value a
 * SearchStoryActivity, or the cast throws ClassCastException.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final BaseBindActivity activity;

    public SearchEditorActionListener(BaseBindActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        BaseBindActivity activity = this.activity;
        switch (action) {
            case 0:
                List list = SearchDetailActivity.SHORTCUT_KEYWORDS;
                SearchDetailActivity searchActivity = (SearchDetailActivity) activity;
                // 3 is EditorInfo.IME_ACTION_SEARCH.
                if (actionId == 3) {
                    searchActivity.performSearch();
                    return true;
                }
                searchActivity.getClass();
                // 66 is KeyEvent.KEYCODE_ENTER, so a hardware Enter also searches. The story
                // branch does not check it.
                if (event != null && event.getKeyCode() == 66) {
                    searchActivity.performSearch();
                    return true;
                }
                break;
            default:
                int defaultIndex = SearchStoryActivity.DEFAULT_INDEX;
                SearchStoryActivity searchActivity2 = (SearchStoryActivity) activity;
                if (actionId == 3) {
                    searchActivity2.performSearch();
                    return true;
                }
                searchActivity2.getClass();
                break;
        }
        // Returning false lets the system apply its default handling for other keys and actions.
        return handled;
    }

}
