package com.lorvitra.youliulanqithree.fragment.wode;

import com.calbevik.common.model.PublicData;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.LCAppcation;

import okhttp3.Call;

/**
 * 提交反馈的结果回调
 */
class FeedBackActivity$4 extends GenericsCallback<PublicData> {
    public final FeedBackActivity activity;

    public FeedBackActivity$4(FeedBackActivity feedBackActivity, JsonGenericsSerializator jsonGenericsSerializator) {
        super(jsonGenericsSerializator);
        this.activity = feedBackActivity;
    }

    @Override // com.calbevik.common.net.GenericsCallback
    public void onError(Call call, Exception exc, int i) {
        // Hides the progress dialog and shows the exception message. The page stays open so the
        // user can try again.
        this.activity.dissmiss();
        ToastUtil.showLongToast(exc.getMessage());
    }

    @Override // com.calbevik.common.net.GenericsCallback
    public void onResponse(PublicData publicData, int i) {
        PublicData publicData2 = publicData;
        FeedBackActivity feedBackActivity = this.activity;
        feedBackActivity.dissmiss();
        ToastUtil.showLongToast(publicData2.getMsg());
        // Only code 0 counts as success. In that case the page closes, and for ad feedback
        // maxRetryCount and complaintShown are also set. Any other code only shows the returned
        // msg.
        if (publicData2.getCode() == 0) {
            if (feedBackActivity.feedbackType == 1) {
                LCAppcation.maxRetryCount = 4;
                LCAppcation.instance.complaintShown = true;
            }
            feedBackActivity.finish();
        }
    }
}
