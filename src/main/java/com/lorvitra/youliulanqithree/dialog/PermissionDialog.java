/*
 * Holds a Dialog and a confirm listener as plain public fields, with no construction or display
 * logic.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Dialog;

/**
 * 弹窗
 */
public class PermissionDialog {

    public interface OnDialogClickListener {
        void onSureClickListener();
    }

    public Dialog dialog;
    public PermissionDialog.OnDialogClickListener listener;
}
