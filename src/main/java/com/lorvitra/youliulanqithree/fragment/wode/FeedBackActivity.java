/*
 * Collects feedback text and a contact phone number and posts them as JSON to Url.feedback. The
 * page has two modes chosen by the "type" extra, and feedbackType records the mode for validation,
 * the request body and the result handling. In ad mode (1), a wheel dialog fills tvType from a
 * shared LocalData option list, and that choice must be made before submitting. A loading dialog
 * is shown before the request and SubmitCallback dismisses it. A response with code 0 closes the
 * page and, in ad mode, updates LCAppcation's complaint state.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.fastjson.JSON;
import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.Url;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityFeedbackBinding;
import com.lorvitra.youliulanqithree.dialog.WheelViewDialog;
import com.lorvitra.youliulanqithree.utils.LocalData;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 反馈页面
 */
public class FeedBackActivity extends BaseBindActivity<ActivityFeedbackBinding> {

    /**
     * A value of 1 means ad-problem feedback; any other value, including the default 0, means
     * general feedback. It is set once in init.
     */
    public int feedbackType;

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public final void applyStatusBarInset(View statusBarView) {
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all, neither branch runs: feedbackType stays 0 and the visibility of
        // lineType and the title are left as the layout defines them.
        if (bundle != null) {
            // The method returns 0 when the key is missing, so an intent with other extras but no
            // "type" still gets general feedback.
            feedbackType = intent.getIntExtra("type", 0);
            if (feedbackType == 1) {
                mBinding.lineType.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setText("广告问题反馈");
                // The countdown is set to 4 as soon as the ad feedback page opens, and again on a
                // successful submit.
                LCAppcation.complaintCountdown = 4;
            } else {
                mBinding.lineType.setVisibility(View.GONE);
                mBinding.tvTitle.setText("意见反馈");
            }
        }

        mBinding.tvBack.setOnClickListener(new BackClickListener(this));

        mBinding.tvType.setOnClickListener(new TypeClickListener(this));

        mBinding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * 提交反馈
     *
     * @param content 反馈内容
     * @param phone   联系方式
     */
    public final void submitFeedback(String content, String phone) {
        // The raw map is serialized by fastjson's JSON.toJSONString into the request body, so the
        // map keys become the JSON field names.
        HashMap params = new HashMap();
        params.put("feedbackContent", content);
        params.put("tel", phone);
        params.put("oaid",LCAppcation.oaid);
        params.put("channel",LCAppcation.channelName);
        params.put("weishiAppId", "YOUR_WEISHI_APP_ID");
        if (feedbackType == 1) {
            // For ad feedback, adComplain carries tvType's visible text. SubmitClickListener has
            // already rejected the 请选择 placeholder before this point.
            params.put("adComplain",mBinding.tvType.getText().toString());
        }

        // SubmitCallback dismisses this dialog on both error and response.
        showDialog();
        // The callback runs when the request finishes, and only there is the loading dialog
        // dismissed and the result handled.
        HttpBuiler.contentBuilder(Url.feedback)
                .content(JSON.toJSONString(params))
                .build()
                .execute(new SubmitCallback(this, new JsonGenericsSerializator()));
    }

    static class BackClickListener implements View.OnClickListener {
        public final FeedBackActivity activity;

        public BackClickListener(FeedBackActivity feedBackActivity) {
            this.activity = feedBackActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    static class TypeClickListener implements View.OnClickListener {
        public final FeedBackActivity activity;

        public TypeClickListener(FeedBackActivity feedBackActivity) {
            this.activity = feedBackActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // 首次使用时创建共享数据
            if (LocalData.instance == null) {
                LocalData data = new LocalData();
                data.optionList = new ArrayList<>();
                LocalData.instance = data;
            }
            final ArrayList<String> items = LocalData.instance.optionList;
            // The list is cleared before the options are added so that repeated taps show five
            // entries rather than five more each time.
            items.clear();
            items.add("虚假广告");
            items.add("广告内容违规");
            items.add("广告重复骚扰");
            items.add("广告质量差");
            items.add("不感兴趣");
            WheelViewDialog wheelViewDialog = new WheelViewDialog(this.activity, items);
            Dialog dialog = wheelViewDialog.dialog;
            if (dialog != null) {
                dialog.show();
            }
            // The dialog's cancel and select events go to TypeSelectedListener, which updates
            // tvType and closes the dialog.
            wheelViewDialog.clickListener = new TypeSelectedListener(this, wheelViewDialog);
        }
    }

    /**
     * Both callbacks dismiss the wheel dialog. onSelected also writes the chosen option into
     * tvType, where SubmitClickListener validates it and submitFeedback sends it.
     */
    static class TypeSelectedListener implements WheelViewDialog.OnDialogClickListener {
        public final WheelViewDialog wheelDialog;
        public final TypeClickListener outer;

        public TypeSelectedListener(TypeClickListener typeClickListener, WheelViewDialog wheelViewDialog) {
            this.outer = typeClickListener;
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
            this.outer.activity.mBinding.tvType.setText(str);
            AppCompatDialog appCompatDialog = this.wheelDialog.dialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
        }
    }

    static class SubmitClickListener extends OnMultiClickListener {
        public final FeedBackActivity activity;

        public SubmitClickListener(FeedBackActivity feedBackActivity) {
            this.activity = feedBackActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            FeedBackActivity feedBackActivity = this.activity;
            // Checks run in order: the unchosen ad type (ad mode only), then empty content, then
            // empty phone. Only the first failure shows a toast. For example, type 0 with content
            // "abc" and an empty phone shows 请输入联系方式. The isEmpty checks do not trim, so
            // whitespace-only input passes.
            if (feedBackActivity.feedbackType == 1 && feedBackActivity.mBinding.tvType.getText().toString().equals("请选择")) {
                ToastUtil.showLongToast("请选择广告问题");
            } else if (!feedBackActivity.mBinding.etFeedback.getText().toString().isEmpty()) {
                if (!feedBackActivity.mBinding.etPhone.getText().toString().isEmpty()) {
                    feedBackActivity.submitFeedback(feedBackActivity.mBinding.etFeedback.getText().toString(), feedBackActivity.mBinding.etPhone.getText().toString());
                }
                else
                {
                    ToastUtil.showLongToast("请输入联系方式");
                }
            }
            else
            {
                ToastUtil.showLongToast("请先输入反馈内容~");
            }
        }
    }

    /**
     * 提交反馈的结果回调
     */
    static class SubmitCallback extends GenericsCallback<PublicData> {
        public final FeedBackActivity activity;

        public SubmitCallback(FeedBackActivity feedBackActivity, JsonGenericsSerializator jsonGenericsSerializator) {
            super(jsonGenericsSerializator);
            this.activity = feedBackActivity;
        }

        @Override // com.calbevik.common.net.GenericsCallback
        public void onError(Call call, Exception exc, int i) {
            this.activity.dissmiss();
            ToastUtil.showLongToast(exc.getMessage());
        }

        @Override // com.calbevik.common.net.GenericsCallback
        public void onResponse(PublicData publicData, int i) {
            FeedBackActivity feedBackActivity = this.activity;
            feedBackActivity.dissmiss();
            // The server's msg is shown for every response before the code is checked.
            ToastUtil.showLongToast(publicData.getMsg());
            // Only code 0 counts as success. In that case the page closes, and for ad feedback
            // complaintCountdown and complaintShown are also set. Any other code only shows the returned
            // msg.
            if (publicData.getCode() == 0) {
                if (feedBackActivity.feedbackType == 1) {
                    LCAppcation.complaintCountdown = 4;
                    LCAppcation.instance.complaintShown = true;
                }
                feedBackActivity.finish();
            }
        }
    }
}
