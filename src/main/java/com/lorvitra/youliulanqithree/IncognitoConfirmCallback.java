/*
 * Connects the incognito confirm dialog to the browser page, holding the page and the target state
 * until the user confirms.
 */
package com.lorvitra.youliulanqithree;

import com.lorvitra.youliulanqithree.activity.NewsDetailActivity;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;

/**
 * The browser page's incognito confirm: runs NewsDetailActivity.setIncognitoMode, which also
 * toasts the new state and, when turning incognito on, clears the WebView. incognitoEnabled is the
 * state to switch to; mode is taken as the page passes it (1), since setIncognitoMode always toasts.
 */
public final class IncognitoConfirmCallback implements IncognitoConfirmDialog.OnConfirmListener {
    public final NewsDetailActivity activity;
    public final boolean incognitoEnabled;

    public IncognitoConfirmCallback(NewsDetailActivity activity, boolean incognitoEnabled, int mode) {
        // The state is fixed when the dialog is built, so confirming applies that choice, not
        // whatever state the page holds later.
        this.activity = activity;
        this.incognitoEnabled = incognitoEnabled;
    }

    @Override
    public final void onConfirm() {
        NewsDetailActivity.setIncognitoMode(activity, incognitoEnabled);
    }
}
