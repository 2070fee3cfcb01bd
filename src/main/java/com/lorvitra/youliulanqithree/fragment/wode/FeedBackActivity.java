package com.lorvitra.youliulanqithree.fragment.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.Url;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityFeedbackBinding;

import java.util.HashMap;

/**
 * 反馈页面
 */
public class FeedBackActivity extends BaseBindActivity<ActivityFeedbackBinding> {

    /**
     * A value of 1 means ad-problem feedback, and any other value means general feedback. It stays
     * 0 when the intent carries no extras.
     */
    public int feedbackType;

    // 供监听器类访问绑定对象
    public static ViewBinding bindingForTypeSelected(FeedBackActivity activity) {
        return activity.mBinding;
    }

    /**
     * All of these accessors return the same binding. The listener classes cast it to
     * ActivityFeedbackBinding.
     */
    public static ViewBinding bindingForTypeCheck(FeedBackActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForContentCheck(FeedBackActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForPhoneCheck(FeedBackActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForContentSubmit(FeedBackActivity activity) {
        return activity.mBinding;
    }

    public static ViewBinding bindingForPhoneSubmit(FeedBackActivity activity) {
        return activity.mBinding;
    }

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
        // With no extras, neither branch runs, so the title and lineType keep whatever the layout
        // sets.
        if (bundle != null) {
            feedbackType = intent.getIntExtra("type", 0);
            if (feedbackType == 1) {
                mBinding.lineType.setVisibility(View.VISIBLE);
                mBinding.tvTitle.setText("广告问题反馈");
                // The same value is set again after a successful ad-problem submission.
                LCAppcation.maxRetryCount = 4;
            } else {
                mBinding.lineType.setVisibility(View.GONE);
                mBinding.tvTitle.setText("意见反馈");
            }
        }

        mBinding.tvBack.setOnClickListener(new FeedBackActivity$1(this));

        mBinding.tvType.setOnClickListener(new FeedBackActivity$2(this));

        mBinding.btnSubmit.setOnClickListener(new FeedBackActivity$3(this));
    }

    /**
     * 提交反馈
     *
     * @param content 反馈内容
     * @param phone   联系方式
     */
    public final void submitFeedback(String content, String phone) {
        // For type 1 the body also carries adComplain, taken from tvType. General feedback sends
        // no adComplain key at all.
        HashMap params = new HashMap();
        params.put("feedbackContent", content);
        params.put("tel", phone);
        params.put("oaid",LCAppcation.lastChannel);
        params.put("channel",LCAppcation.channelName);
        params.put("weishiAppId", "YOUR_WEISHI_APP_ID");
        if (feedbackType == 1) {
            params.put("adComplain",mBinding.tvType.getText().toString());
        }

        params.toString();
        // FeedBackActivity$4 dismisses this dialog on both error and response.
        showDialog();
        HttpBuiler.contentBuilder(Url.feedback)
                .content(JSON.toJSONString(params))
                .build()
                .execute(new FeedBackActivity$4(this, new JsonGenericsSerializator()));
    }

}
