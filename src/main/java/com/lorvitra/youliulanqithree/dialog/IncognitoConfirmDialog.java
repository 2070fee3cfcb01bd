/*
 * Full-screen, bottom-aligned confirmation Dialog for entering or leaving incognito browsing. The
 * wording is chosen from the flag passed at construction. Views are built in onCreate, which runs
 * before the dialog first appears. The cancel and confirm texts use IncognitoClickListener with
 * tags 0 and 1, and callers may set the public confirmListener field.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorvitra.youliulanqithree.R;

/**
 * 无痕模式确认弹窗
 */
public class IncognitoConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * When true, the dialog asks to turn incognito on; when false, it asks to leave it. This is
     * fixed for the life of the instance.
     */
    public final boolean incognito;
    public OnConfirmListener confirmListener;

    public IncognitoConfirmDialog(Context context, boolean currentIncognito) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.incognito = currentIncognito;
    }

    /**
     * findViewById only works after setContentView, so the lookups come after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_incognito_confirm);

        // Unlike the other confirmation dialogs here, this one stays cancelable by a touch outside
        // its content.
        setCanceledOnTouchOutside(true);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvDesc = findViewById(R.id.tv_dialog_desc);
        TextView tvCancel = findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);

        if (incognito) {
            tvTitle.setText("确定开启无痕浏览模式吗?");
            tvDesc.setText("无痕模式下将不会保留以下信息：\n搜索记录、浏览记录、网站数据、表单输入的信息");
            tvCancel.setText("暂不开启");
            tvConfirm.setText("立即开启");
        } else {
            tvTitle.setText("确定退出无痕浏览模式吗?");
            tvDesc.setText("退出无痕模式将会正常保留以下信息：\n搜索记录、浏览记录、网站数据、表单输入的信息");
            tvCancel.setText("取消");
            tvConfirm.setText("退出");
        }

        // Cancel uses tag 0 and confirm uses tag 1; both share this dialog instance.
        tvCancel.setOnClickListener(new IncognitoClickListener(this, 0));

        tvConfirm.setOnClickListener(new IncognitoClickListener(this, 1));

        // 设置弹窗铺满并靠底显示
        Window window = getWindow();
        // The size and gravity are set in onCreate after the content, making the window fill the
        // screen and anchor to the bottom.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

}
