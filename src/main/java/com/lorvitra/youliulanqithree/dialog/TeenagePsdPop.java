/*
 * Puts the teen-mode setting behind a stored password of four characters. The constructor sets the
 * popup's text by mode and schedules keyboard focus. onClick checks the entry and, depending on
 * the mode, either saves a new password and opens a follow-up MODE_OPEN popup, or matches the
 * stored password, writes the isTeenage flag, updates the switch through applyMode, posts
 * EventBusBean(1) and closes. The verified flag tells PopClickListener whether a close should
 * restore the switch from storage.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.MenuPageActivity;
import com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils;
import com.lorvitra.youliulanqithree.bean.EventBusBean;
import com.lorvitra.youliulanqithree.util.InputMethodUtil;
import com.lorvitra.youliulanqithree.util.handler.HandlerUtil;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 青少年模式密码弹窗
 */
public class TeenagePsdPop extends BasePopupWindow implements View.OnClickListener {

    // ========== 常量 ==========
    private static final int MODE_CREATE = 0;   // 首次创建密码
    private static final int MODE_OPEN = 1;     // 开启青少年模式
    private static final int MODE_CLOSE = 2;    // 关闭青少年模式

    /**
     * Both are MMKV keys; PopClickListener reads "isTeenage" as a literal string, so renaming
     * KEY_TEEN_MODE alone would split the two.
     */
    private static final String KEY_PASSWORD = "teenagePsd";
    private static final String KEY_TEEN_MODE = "isTeenage";

    // ========== 成员变量 ==========
    public final MenuPageActivity activity;
    public final int mode;
    public final Switch switchView;
    public final EditText passwordInput;

    /**
     * Set only after a correct password in MODE_OPEN or MODE_CLOSE; the close button reads it to
     * decide whether to revert the switch.
     */
    public boolean verified;   // 开启/关闭操作是否已验证成功

    // ========== 构造 ==========
    public TeenagePsdPop(MenuPageActivity activity, int mode, Switch switchView) {
        super(activity);
        setContentView(R.layout.pop_teenage_psd);

        this.activity = activity;
        this.mode = mode;
        this.switchView = switchView;

        passwordInput = (EditText) findViewById(R.id.et_password);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);

        // Together with the length check in onClick, this makes a valid entry exactly 4 characters
        // after trimming.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // Index 1 makes PopClickListener treat its target as this TeenagePsdPop.
        findViewById(R.id.iv_close).setOnClickListener(new PopClickListener(this, 1));
        tvSubmit.setOnClickListener(this);

        // 根据模式设置文案
        switch (mode) {
            case MODE_CREATE:
                tvContent.setText("开启青少年模式，需要先设置独立密码");
                tvSubmit.setText("下一步");
                break;
            case MODE_OPEN:
                tvContent.setText("输入密码后即可开启青少年模式");
                tvSubmit.setText("开启青少年模式");
                break;
            case MODE_CLOSE:
                tvContent.setText("输入密码后即可关闭青少年模式");
                tvSubmit.setText("关闭青少年模式");
                break;
        }

        // Index 3 takes the default branch of PasswordFocusRunnable, which focuses the field and
        // shows the keyboard, posted with a 200 ms delay.
        passwordInput.postDelayed(new PasswordFocusRunnable(this, 3), 200);
    }

    // ========== 回调 ==========
    @Override
    public final void onClick(View v) {
        // Trimming shortens entries with spaces; for example, "123 " becomes "123", length 3,
        // which shows the 4-digit prompt.
        String psd = passwordInput.getText() == null ? "" : passwordInput.getText().toString().trim();
        if (psd.length() < 4) {
            ToastUtil.showShortToast("请输入4位密码");
            return;
        }

        // Read once for both comparison branches; MODE_CREATE ignores it.
        String savedPsd = MMKVUtils.getInstance().getString(KEY_PASSWORD);

        switch (mode) {
            case MODE_CREATE:
                MMKVUtils.getInstance().putString(KEY_PASSWORD, psd);
                // The new password is stored first, then a fresh MODE_OPEN popup with the same
                // activity and switch asks for it again, and this one is dismissed.
                new TeenagePsdPop(activity, MODE_OPEN, switchView).showPopupWindow();
                HandlerUtil.postToMainThread(new PasswordFocusRunnable(this, 0));
                dismiss();
                break;

            case MODE_OPEN:
                // A wrong password returns early, leaving the popup open, verified false and the
                // stored flag unchanged.
                if (!TextUtils.equals(savedPsd, psd)) {
                    ToastUtil.showShortToast("密码错误");
                    return;
                }
                MMKVUtils.getInstance().putBoolean(KEY_TEEN_MODE, true);
                verified = true;
                ToastUtil.showShortToast("青少年模式开启成功");
                applyMode(true);
                HandlerUtil.postToMainThread(new PasswordFocusRunnable(this, 1));
                // Opening and closing post the same EventBusBean(1), so the event does not carry
                // which way the mode changed.
                EventBus.getDefault().post(new EventBusBean(1));
                dismiss();
                break;

            case MODE_CLOSE:
                if (!TextUtils.equals(savedPsd, psd)) {
                    ToastUtil.showShortToast("密码错误");
                    return;
                }
                MMKVUtils.getInstance().putBoolean(KEY_TEEN_MODE, false);
                verified = true;
                ToastUtil.showShortToast("青少年模式关闭成功");
                applyMode(false);
                HandlerUtil.postToMainThread(new PasswordFocusRunnable(this, 2));
                EventBus.getDefault().post(new EventBusBean(1));
                dismiss();
                break;
        }
    }

    // ========== 内部方法 ==========
    public final void applyMode(boolean on) {
        // Updates the activity when there is one; switchView is used only when activity is null.
        if (activity != null) {
            activity.setTeenagerChecked(on);
        } else if (switchView != null) {
            switchView.setChecked(on);
        }
    }

    @Override
    public final void dismiss() {
        // Hides the keyboard on every dismissal, including the close button and successful
        // submits, before the popup closes.
        InputMethodUtil.hideKeyboard(activity);
        super.dismiss();
    }
}
