/*
 * Shows short or long toasts centered on screen, using the application instance as context so no
 * activity is needed.
 */
package com.calbevik.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.calbevik.common.CApplication;

public class ToastUtil {


    public static void showShortToast(String content) {
        // Only the short variant turns null into an empty string; showLongToast passes its content
        // through as given.
        if (content == null) {
            content = "";
        }
        Toast toast = Toast.makeText(CApplication.instance, content, Toast.LENGTH_SHORT);

        // 设置 Toast 的显示位置为屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0);

        // 显示 Toast
        toast.show();
    }

    public static void showLongToast(String content) {
        Toast toast = Toast.makeText(CApplication.instance, content, Toast.LENGTH_LONG);

        // 设置 Toast 的显示位置为屏幕中央
        toast.setGravity(Gravity.CENTER, 0, 0);

        // 显示 Toast
        toast.show();
    }
}
