/*
 * Hides the soft keyboard for whatever view currently has focus in the given activity. It does
 * nothing unless the input method manager is active and the focused view has a window token.
 */
package com.lorvitra.youliulanqithree.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lorvitra.youliulanqithree.activity.MenuPageActivity;

public class InputMethodUtil {
    public static void hideKeyboard(MenuPageActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                // The 2 is HIDE_NOT_ALWAYS, so a keyboard the user forced open stays visible.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }
        }
    }
}
