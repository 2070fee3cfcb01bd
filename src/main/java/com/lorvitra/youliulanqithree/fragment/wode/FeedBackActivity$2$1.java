package com.lorvitra.youliulanqithree.fragment.wode;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvitra.youliulanqithree.databinding.ActivityFeedbackBinding;
import com.lorvitra.youliulanqithree.dialog.WheelViewDialog;

/**
 * Both callbacks dismiss the wheel dialog. Only onSelected writes to tvType, which the submit
 * check compares against "请选择".
 */
class FeedBackActivity$2$1 implements WheelViewDialog.OnDialogClickListener {
    public final WheelViewDialog wheelDialog;
    public final FeedBackActivity$2 outer;

    public FeedBackActivity$2$1(FeedBackActivity$2 feedBackActivity$2, WheelViewDialog wheelViewDialog) {
        this.outer = feedBackActivity$2;
        this.wheelDialog = wheelViewDialog;
    }

    @Override // com.lorvitra.youliulanqithree.dialog.WheelViewDialog.OnDialogClickListener
    public final void onCancel() {
        AppCompatDialog appCompatDialog = this.wheelDialog.dialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }

    @Override // com.lorvitra.youliulanqithree.dialog.WheelViewDialog.OnDialogClickListener
    public final void onSelected(String str) {
        FeedBackActivity$2 feedBackActivity$2 = this.outer;
        ((ActivityFeedbackBinding) FeedBackActivity.bindingForTypeSelected(feedBackActivity$2.activity)).tvType.setText(str);
        AppCompatDialog appCompatDialog = this.wheelDialog.dialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
