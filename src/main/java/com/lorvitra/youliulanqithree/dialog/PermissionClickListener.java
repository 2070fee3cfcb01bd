/*
 * Handles the two buttons of a PermissionDialog. Index 0 closes the wrapped dialog and then calls
 * listener.onSureClickListener, and any other index only closes it. The wrapped dialog and the
 * listener are each null-checked, so either may be absent.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;

/**
 * 权限对话框——按钮点击监听
 *
 * <p>index=0: 确认 — dismiss + 回调 onSureClickListener
 * <p>其他: dismiss
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final int index;
    public final PermissionDialog dialog;

    public PermissionClickListener(PermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                PermissionDialog d = dialog;
                if (d.dialog != null) d.dialog.dismiss();
                if (d.listener != null) d.listener.onSureClickListener();
                break;
            }
            default: {
                if (dialog.dialog != null) dialog.dialog.dismiss();
                break;
            }
        }
    }
}
