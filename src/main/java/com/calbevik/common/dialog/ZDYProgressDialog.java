/*
 * Sets a fixed message and turns cancelling off, so back presses and outside taps leave the dialog
 * open until code dismisses it.
 */
package com.calbevik.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog of showDialog() and dissmiss().
 */
public class ZDYProgressDialog extends ProgressDialog {
    public ZDYProgressDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
        setCancelable(false);
    }
}
