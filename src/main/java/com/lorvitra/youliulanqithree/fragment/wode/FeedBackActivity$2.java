package com.lorvitra.youliulanqithree.fragment.wode;

import android.app.Dialog;
import android.view.View;

import com.lorvitra.youliulanqithree.dialog.WheelViewDialog;
import com.lorvitra.youliulanqithree.utils.LocalData;

import java.util.ArrayList;

class FeedBackActivity$2 implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackActivity$2(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 首次使用时创建共享数据
        if (LocalData.instance == null) {
            LocalData data = new LocalData();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();
            data.optionList = new ArrayList<>();
            LocalData.instance = data;
        }
        // The shared optionList is cleared and refilled on every click. This guarantees the wheel
        // shows exactly these five choices, whatever was in the list before.
        final ArrayList<String> items = LocalData.instance.optionList;
        items.clear();
        items.add("虚假广告");
        items.add("广告内容违规");
        items.add("广告重复骚扰");
        items.add("广告质量差");
        items.add("不感兴趣");
        FeedBackActivity feedBackActivity = this.activity;
        WheelViewDialog wheelViewDialog = new WheelViewDialog(feedBackActivity, items);
        Dialog dialog = wheelViewDialog.dialog;
        if (dialog != null) {
            dialog.show();
        }
        // The listener is attached after show(). The callbacks reach the dialog through the
        // WheelViewDialog they are given.
        wheelViewDialog.clickListener = new FeedBackActivity$2$1(this, wheelViewDialog);
    }
}
