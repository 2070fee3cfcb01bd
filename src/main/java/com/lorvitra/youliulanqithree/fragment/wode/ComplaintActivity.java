/*
 * Shows the complaint and refund hub. The back button finishes the page. The ad feedback row opens
 * FeedBackActivity in ad-complaint mode by passing type 1. The refund row opens
 * InduceChargeActivity with no extras.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityTstkBinding;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

/**
 * 投诉退款页面
 */
public class ComplaintActivity extends BaseBindActivity<ActivityTstkBinding> {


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
        // The window status bar is set to white here as well as being returned from
        // getStatusBarColor.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));

        mBinding.tvBack.setOnClickListener(new BackClickListener(this));

        // Both rows use OnMultiClickListener subclasses, while the back button uses a plain
        // OnClickListener.
        mBinding.lineGgwtfk.setOnClickListener(new AdFeedbackClickListener(this));
        mBinding.lineYdhftk.setOnClickListener(new RefundClickListener(this));
    }

    static class BackClickListener implements View.OnClickListener {
        public final ComplaintActivity activity;

        public BackClickListener(ComplaintActivity complaintActivity) {
            this.activity = complaintActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    static class AdFeedbackClickListener extends OnMultiClickListener {
        public final ComplaintActivity activity;

        public AdFeedbackClickListener(ComplaintActivity complaintActivity) {
            this.activity = complaintActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            Bundle bundle = new Bundle();
            // FeedBackActivity reads "type" in init. A value of 1 shows the ad problem selector,
            // sets the title to 广告问题反馈 and resets LCAppcation.complaintCountdown to 4. Any other
            // value gives the general feedback page.
            bundle.putInt("type", 1);
            this.activity.toClass(FeedBackActivity.class, bundle);
        }
    }

    static class RefundClickListener extends OnMultiClickListener {
        public final ComplaintActivity activity;

        public RefundClickListener(ComplaintActivity complaintActivity) {
            this.activity = complaintActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            // InduceChargeActivity takes no extras; it only offers two rows that lead onward.
            this.activity.toClass(InduceChargeActivity.class);
        }
    }
}
