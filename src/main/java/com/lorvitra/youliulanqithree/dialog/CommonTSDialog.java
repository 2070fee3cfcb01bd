/*
 * Builds a centred, wrap-content, non-cancelable Dialog asking the user to confirm reporting an
 * ad. The cancel button and the close text both report onQuitClickListener, and the confirm button
 * reports onSureClickListener. The class has no show or dismiss methods, so callers drive the
 * public dialog field and decide what each callback does.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

/**
 * 二次确认弹窗（如确定投诉举报）
 */
public class CommonTSDialog {

    public interface OnDialogClickListener {

        void onQuitClickListener();

        void onSureClickListener();
    }

    public final Dialog dialog;
    /**
     * The listener is read at click time, so it can be assigned after construction. While it is
     * null, every click does nothing.
     */
    public OnDialogClickListener listener;

    public CommonTSDialog(Context context) {
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // layoutParams is the window's own attribute object. The size set by setLayout is
            // therefore kept when setAttributes applies the centred gravity.
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_double_ts, null);
        dialog.setContentView(layout);

        // With both flags off, neither the back key nor outside taps close the dialog, so it ends
        // only through code reacting to the callbacks.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // These lookups depend on setContentView having run first; the views are not null-checked.
        QMUIRoundButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        tvTitle.setText("确定投诉举报弹出的广告？");
        btnCancel.setOnClickListener(view -> {
            if (null != listener) {
                listener.onQuitClickListener();
            }
        });

        btnConfirm.setOnClickListener(view -> {
            if (null != listener) {
                listener.onSureClickListener();
            }
        });

        // The close text reports the same quit callback as the cancel button, but through an
        // OnMultiClickListener subclass rather than a lambda.
        tvClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick() {
                if (null != listener) {
                    listener.onQuitClickListener();
                }
            }
        });
    }

}
