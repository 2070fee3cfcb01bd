/*
 * Builds a bottom-sheet picker with a fixed title around a WheelView filled with the caller's
 * list, and reports button taps to clickListener. Cancel calls onCancel, and confirm passes the
 * wheel's current item, cast to String, to onSelected. The dialog is created here but not shown,
 * so the caller must show it and set clickListener.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

import java.util.ArrayList;

public class WheelViewDialog {
    public final BottomSheetDialog dialog;
    /**
     * Read at click time, so it can be set after construction; while it is null both buttons do
     * nothing, and neither button closes the dialog itself.
     */
    public OnDialogClickListener clickListener;

    public interface OnDialogClickListener {
        void onCancel();

        void onSelected(String selectedValue);
    }

    public WheelViewDialog(Context context, ArrayList data) {
        dialog = new BottomSheetDialog(context);
        //加载布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wheelview, null);
        dialog.setContentView(contentView);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        WheelView wheelView = dialog.findViewById(R.id.wheel_view);

        tvTitle.setText("广告问题");
        //设置数据
        wheelView.setData(data);
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick() {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick() {
                if (clickListener != null) {
                    // Every item in data must be a String, or confirming throws
                    // ClassCastException.
                    clickListener.onSelected((String) wheelView.getCurrentItem());
                }
            }
        });
    }

}
