/*
 * Runs deferred keyboard work for a TeenagePsdPop, picked by an index. Indices 0, 1 and 2 hide the
 * soft keyboard for the pop's activity, and any other index focuses the password field and asks
 * the input method to show the keyboard. TeenagePsdPop posts index 3 after a 200 ms delay at
 * construction and indices 0 to 2 after a successful submit.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lorvitra.youliulanqithree.util.InputMethodUtil;

/**
 * 密码弹窗的键盘处理 Runnable
 *
 * <p>index=0/1/2: 隐藏软键盘
 * <p>其他: 聚焦密码框并弹出软键盘
 */
public final class PasswordFocusRunnable implements Runnable {

    public final int index;
    public final TeenagePsdPop pop;

    public PasswordFocusRunnable(TeenagePsdPop pop, int index) {
        this.index = index;
        this.pop = pop;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
            case 1:
            case 2:
                InputMethodUtil.hideKeyboard(pop.activity);
                break;
            default: {
                TeenagePsdPop p = pop;
                // The step is skipped when the field is missing; the field is focused before
                // showSoftInput so the keyboard targets it.
                if (p.passwordInput != null) {
                    p.passwordInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) p.activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(p.passwordInput, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
        }
    }
}
