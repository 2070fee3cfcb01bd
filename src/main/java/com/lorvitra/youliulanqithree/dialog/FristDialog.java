/*
 * Builds a centred, non-cancelable consent Dialog. Its title text names the app and embeds two
 * clickable links, one for the user agreement and one for the privacy policy. Each link is a
 * FristDialogLinkSpan that holds this dialog, so the span can use the stored context. The quit and
 * confirm controls only forward to the listener and do not dismiss the dialog themselves.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.R;

/**
 * 弹窗
 */
public class FristDialog {

    public interface OnDialogClickListener {
        void onQuitClickListener();

        void onSureClickListener();
    }

    public final Dialog dialog;
    public OnDialogClickListener listener;
    /**
     * FristDialogLinkSpan casts this context to BaseActivity, so it must be one whenever a link is
     * tapped.
     */
    public final Context context;

    public FristDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        dialog.setContentView(layout);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        QMUIRoundButton tvSure = dialog.findViewById(R.id.btn_confirm);
        TextView tvQuit = dialog.findViewById(R.id.tv_quit);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        // This adds 8 pixels of extra spacing between lines, with a multiplier of 1.
        tvTitle.setLineSpacing(8f, 1f);
        // LinkMovementMethod is what lets taps reach the ClickableSpans appended below; without it
        // the links are not clickable.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // LCAppcation.appName is spliced into the text at three points. A null value would
        // print as "null".
        tvTitle.setText("欢迎使用" + LCAppcation.appName + "，我们非常重视您的隐私和个人信息保护。" + "在您使用" + LCAppcation.appName + "前，请认真阅读");

        // The span range 0 to 6 is the full length of "《用户协议》", six characters.
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the link.
        SpannableString proString = new SpannableString("《用户协议》");
        // The span receives the same text it covers and uses it to choose which page to open.
        proString.setSpan(new FristDialogLinkSpan(this, "《用户协议》"), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending after setText keeps the earlier sentence. The order of these appends is the
        // reading order of the message.
        tvTitle.append(proString);
        tvTitle.append("和");

        proString = new SpannableString("《隐私政策》");
        // "《隐私政策》" is also six characters, so 0 to 6 again covers the whole link.
        proString.setSpan(new FristDialogLinkSpan(this, "《隐私政策》"), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.append(proString);

        // The app name is inserted here for the third time.
        tvTitle.append("，其中的条款对应用获取的信息用途进行详细的说明，以便于您了解数据收集于传输的安全性和可靠性。您同意并接受全部条款后，即可使用" + LCAppcation.appName + "的完整功能。");

        // Both handlers ignore taps while no listener is set.
        tvQuit.setOnClickListener(view -> {
            if (null != listener) {
                listener.onQuitClickListener();
            }
        });

        tvSure.setOnClickListener(view -> {
            if (null != listener) {
                listener.onSureClickListener();
            }
        });
    }

}
