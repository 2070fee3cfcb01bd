package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityYsglBinding;

/**
 * 隐私政策页面
 */
public class AgreementActivity extends BaseBindActivity<ActivityYsglBinding> {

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

    /**
     * The status bar is set to white here directly, in addition to the white value that
     * getStatusBarColor reports.
     */
    @Override
    public final void init() {
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));

        // The three agreement rows open WebActivity, each with its own title and linkFlag.
        // lineSjgrxx opens SharingInformationActivity instead.
        mBinding.tvBack.setOnClickListener(new AgreementActivity$1(this));

        mBinding.lineYfxy.setOnClickListener(new AgreementActivity$2(this));

        mBinding.lineYsxy.setOnClickListener(new AgreementActivity$3(this));

        mBinding.lineGxqd.setOnClickListener(new AgreementActivity$4(this));

        mBinding.lineSjgrxx.setOnClickListener(new AgreementActivity$5(this));
    }
}
