package com.lorvitra.youliulanqithree.fragment.wode;

import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.databinding.ActivityFeedbackBinding;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class FeedBackActivity$3 extends OnMultiClickListener {
    public final FeedBackActivity activity;

    public FeedBackActivity$3(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        // The checks run in order and stop at the first failure: first an unchosen ad type (type 1
        // only), then empty feedback, then an empty phone. Whitespace-only text counts as
        // non-empty and is submitted.
        FeedBackActivity feedBackActivity = this.activity;
        if (feedBackActivity.feedbackType == 1 && ((ActivityFeedbackBinding) FeedBackActivity.bindingForTypeCheck(feedBackActivity)).tvType.getText().toString().equals("请选择")) {
            ToastUtil.showLongToast("请选择广告问题");
        } else if (!((ActivityFeedbackBinding) FeedBackActivity.bindingForContentCheck(feedBackActivity)).etFeedback.getText().toString().isEmpty()) {
            if (!((ActivityFeedbackBinding) FeedBackActivity.bindingForPhoneCheck(feedBackActivity)).etPhone.getText().toString().isEmpty()) {
                feedBackActivity.submitFeedback(((ActivityFeedbackBinding) FeedBackActivity.bindingForContentSubmit(feedBackActivity)).etFeedback.getText().toString(), ((ActivityFeedbackBinding) FeedBackActivity.bindingForPhoneSubmit(feedBackActivity)).etPhone.getText().toString());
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
