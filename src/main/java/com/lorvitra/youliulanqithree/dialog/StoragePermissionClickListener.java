/*
 * Listens for clicks on a StoragePermissionDialog's buttons. Both the index 0 branch and every
 * other index only dismiss the dialog, so the index given at construction does not change the
 * result.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;

/**
 * 存储权限弹窗——按钮点击监听，两个按钮都只关闭弹窗
 */
public final class StoragePermissionClickListener implements View.OnClickListener {

    public final int index;
    public final StoragePermissionDialog dialog;

    public StoragePermissionClickListener(StoragePermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        StoragePermissionDialog d = dialog;
        switch (index) {
            case 0: {
                d.dismiss();
                break;
            }
            default: {
                d.dismiss();
                break;
            }
        }
    }
}
