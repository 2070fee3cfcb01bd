package com.lorvitra.youliulanqithree.fragment.wode;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityTstkTypeBinding;

public class InduceChargeActivity extends BaseBindActivity<ActivityTstkTypeBinding> {

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        // lineWx opens InduceChargeWxCfbActivity with no extras. lineZfb passes type 1, which
        // selects activity_tk_zfb.
        mBinding.tvBack.setOnClickListener(new InduceChargeActivity$1(this));

        mBinding.lineWx.setOnClickListener(new InduceChargeActivity$2(this));
        mBinding.lineZfb.setOnClickListener(new InduceChargeActivity$3(this));
    }

}
