/*
 * Runs when the user confirms the incognito dialog, applying the target state captured at
 * construction to the host BaseActivity. Mode 0 only sets the flag; any other mode sets it and
 * then shows a long toast whose text depends on whether incognito was turned on or off.
 */
package com.lorvitra.youliulanqithree.fragment.lilv;

import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;

public final class IncognitoConfirmListener implements IncognitoConfirmDialog.OnConfirmListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * The state to apply, already inverted from the current one by the caller.
     */
    public final boolean incognitoEnabled;

    public IncognitoConfirmListener(BaseActivity activity, boolean incognitoEnabled, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.incognitoEnabled = incognitoEnabled;
    }

    @Override
    public final void onConfirm() {
        switch (this.mode) {
            case 0:
                this.activity.setIncognitoModeEnabled(this.incognitoEnabled);
                return;
            default:
                BaseActivity host = this.activity;
                final boolean toEnabled = this.incognitoEnabled;
                host.setIncognitoModeEnabled(toEnabled);
                ToastUtil.showLongToast(toEnabled ? "无痕浏览已开启" : "无痕浏览已关闭");
                return;
        }
    }
}
