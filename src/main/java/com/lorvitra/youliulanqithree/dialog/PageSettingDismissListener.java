/*
 * When the page-settings popup closes, fades its settingsView to transparent over 200 ms and then
 * runs a MenuPanelTask built with the dialog and code 20. Nothing happens unless both settingsView
 * and viewGroup are set.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.widget.PopupWindow;

/**
 * 页面设置弹窗——关闭监听
 */
public final class PageSettingDismissListener implements PopupWindow.OnDismissListener {

    public final PageSettingDialog dialog;

    public PageSettingDismissListener(PageSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        if (dialog.settingsView != null && dialog.viewGroup != null) {
            dialog.settingsView.animate()
                    .alpha(0f).setDuration(200)
                    .withEndAction(new androidx.lifecycle.MenuPanelTask(dialog, 20))
                    .start();
        }
    }
}
