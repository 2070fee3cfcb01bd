/*
 * Changes only the colour of the status bar's icons, through the decor view's system UI flags. The
 * light-status-bar flag takes effect from API 23.
 */
package com.calbevik.common.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /**
     * Dark status-bar icons, added to the flags the window already has.
     */
    public static void setDarkStatusBarFont(Activity activity, boolean fullScreen) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
