/*
 * Close-button listener shared by two popups, where the index fixes the target's type. With index
 * 0 the target is a BrowserBottomMenuDialog whose popupWindow is hidden if it is showing; with any
 * other index it is a TeenagePsdPop.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils;

/**
 * 弹窗——关闭按钮点击监听
 *
 * <p>index=0: BrowserBottomMenuDialog — 弹出菜单关闭（dismiss）
 * <p>其他: TeenagePsdPop — 关闭按钮（恢复开关状态 + dismiss）
 */
public final class PopClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Held as Object and cast in onClick, so a target that does not match its index throws
     * ClassCastException.
     */
    public final Object target;

    public PopClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                PopupWindow popup = ((BrowserBottomMenuDialog) target).popupWindow;
                if (popup.isShowing()) popup.dismiss();
                break;
            }
            default: {
                TeenagePsdPop pop = (TeenagePsdPop) target;
                // If no password was accepted, the switch is reset from the stored isTeenage flag
                // so a cancelled toggle is not left shown; for example, a stored false turns the
                // switch back off.
                if (!pop.verified) {
                    pop.applyMode(MMKVUtils.getInstance().getBoolean("isTeenage"));
                }
                pop.dismiss();
                break;
            }
        }
    }
}
