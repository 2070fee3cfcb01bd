/*
 * Handles clicks in a page-settings popup, choosing its action by the index given at construction.
 * Indices 0 and 1 each flip one boolean flag held on the PageSettingDialog, redraw that switch's
 * icon and report the new value to settingChangeListener. Index 2 only forwards an edit-background
 * request, and any other index closes the popup.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.lorvitra.youliulanqithree.R;

/**
 * 页面设置弹窗——按钮点击监听
 *
 * <p>index=0: 切换第一个开关 + 通知
 * <p>index=1: 切换第二个开关 + 通知
 * <p>index=2: 回调 onEditBackground
 * <p>其他: 关闭弹窗 — dismiss popupWindow
 */
public final class PageSettingClickListener implements View.OnClickListener {

    public final int index;
    public final PageSettingDialog dialog;

    public PageSettingClickListener(PageSettingDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                PageSettingDialog d = dialog;
                // The flag lives on the dialog, so each click toggles from the latest value: false
                // becomes true with the yunxudakai icon, and a second click returns it to false
                // with ztan.
                boolean newVal = !d.backgroundSwitchOn;
                d.backgroundSwitchOn = newVal;
                d.backgroundSwitch.setImageResource(newVal ? R.mipmap.yunxudakai : R.mipmap.ztan);
                if (d.settingChangeListener != null) d.settingChangeListener.onBackgroundSwitchChanged(newVal);
                break;
            }
            case 1: {
                PageSettingDialog d = dialog;
                boolean newVal = !d.quickSwitchOn;
                d.quickSwitchOn = newVal;
                d.quickSwitch.setImageResource(newVal ? R.mipmap.yunxudakai : R.mipmap.ztan);
                if (d.settingChangeListener != null) d.settingChangeListener.onQuickSwitchChanged(newVal);
                break;
            }
            case 2: {
                PageSettingDialog d = dialog;
                if (d.settingChangeListener != null) d.settingChangeListener.onEditBackground();
                break;
            }
            default: {
                PopupWindow popup = dialog.popupWindow;
                // popupWindow may be null or already hidden; in either case the click does
                // nothing.
                if (popup != null && popup.isShowing()) popup.dismiss();
                break;
            }
        }
    }
}
