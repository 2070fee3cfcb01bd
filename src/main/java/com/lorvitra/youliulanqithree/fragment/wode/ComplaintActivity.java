package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityTstkBinding;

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
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));

        mBinding.tvBack.setOnClickListener(new ComplaintActivity$1(this));

        // The feedback row passes type 1, which switches FeedBackActivity into ad-problem mode.
        // The refund row opens InduceChargeActivity with no extras.
        mBinding.lineGgwtfk.setOnClickListener(new ComplaintActivity$2(this));
        mBinding.lineYdhftk.setOnClickListener(new ComplaintActivity$3(this));
    }

}
