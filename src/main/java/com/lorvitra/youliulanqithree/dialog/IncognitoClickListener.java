/*
 * Routes clicks from the two buttons of an IncognitoConfirmDialog by the index given at
 * construction. Every click dismisses the dialog, and only a non-zero index then calls the
 * dialog's confirmListener.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;

/**
 * 无痕浏览确认对话框——确认/取消按钮点击监听
 *
 * <p>index=0: 取消按钮 — dismiss
 * <p>其他: 确认按钮 — dismiss + 回调 confirmListener
 */
public final class IncognitoClickListener implements View.OnClickListener {

    public final int index;
    public final IncognitoConfirmDialog dialog;

    public IncognitoClickListener(IncognitoConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        IncognitoConfirmDialog d = dialog;
        switch (index) {
            case 0: {
                d.dismiss();
                break;
            }
            default: {
                d.dismiss();
                // The dialog is dismissed before the callback runs; if confirmListener is null,
                // confirm only closes the dialog.
                if (d.confirmListener != null) d.confirmListener.onConfirm();
                break;
            }
        }
    }
}
