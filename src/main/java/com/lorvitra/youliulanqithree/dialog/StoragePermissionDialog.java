/*
 * Dialog subclass in the TransparentDialog style that asks for storage permission. In onCreate it
 * drops the title, inflates its layout, and wires confirm and cancel to
 * StoragePermissionClickListener with tags 0 and 1. It then blocks the back key and outside taps.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lorvitra.youliulanqithree.R;

/**
 * 申请存储权限弹窗
 */
public class StoragePermissionDialog extends Dialog {

    public interface OnConfirmListener {
    }

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public StoragePermissionDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_storage_permission);

        // The two buttons share one listener class and are told apart by their tags: 0 for
        // confirm, 1 for cancel.
        findViewById(R.id.btn_confirm).setOnClickListener(new StoragePermissionClickListener(this, 0));

        findViewById(R.id.btn_cancel).setOnClickListener(new StoragePermissionClickListener(this, 1));

        // With both flags off, neither the back key nor an outside tap can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
