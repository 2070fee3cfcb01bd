/*
 * Turns the keyboard's search action into a performSearch call on one of two search screens. The
 * action code decides the expected screen type: 0 expects a SearchDetailActivity, and anything
 * else expects a SearchStoryActivity.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final BaseBindActivity activity;

    /**
     * The activity must match the action code; a mismatched pair is accepted here but throws
     * ClassCastException on the first editor action.
     */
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
                SearchDetailActivity searchActivity = (SearchDetailActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchActivity.performSearch();
                    return true;
                }
                // A hardware Enter also searches. The story branch does not check it.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchActivity.performSearch();
                    return true;
                }
                break;
            default:
                SearchStoryActivity searchActivity2 = (SearchStoryActivity) activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchActivity2.performSearch();
                    return true;
                }
                break;
        }
        // Returning false for actions not handled above leaves the editor's default handling in
        // place, such as moving focus on a next action.
        return handled;
    }

}
