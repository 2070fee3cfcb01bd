/*
 * Builds a centred, wrap-content Dialog from dialog_modfly_name, containing a name input and
 * cancel and confirm buttons. The Dialog is held only in a local variable of the constructor.
 * Because setCancelable is never called, the platform default applies and the back key can still
 * cancel it.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorvitra.youliulanqithree.R;

/**
 * 修改名称弹出窗口
 */
public class ModflyNameDialog {

    public interface OnDialogClickListener {
    }

    public ModflyNameDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // getWindow can return null, so the window is sized and styled only when one exists.
        Window window = dialog.getWindow();
        if (window != null) {
            // This is the window's live attribute object. setLayout's size therefore survives the
            // later setAttributes call.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }

        // The content view must be set before the findViewById calls below can find the buttons
        // and the input.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_modfly_name, null);
        dialog.setContentView(layout);

        QMUIRoundButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        QMUIRoundButton btnConfirm = dialog.findViewById(R.id.btn_confirm);
        EditText etWechatName = dialog.findViewById(R.id.et_name);

        btnCancel.setOnClickListener(view -> {

        });

        btnConfirm.setOnClickListener(view -> {

        });
    }

}
