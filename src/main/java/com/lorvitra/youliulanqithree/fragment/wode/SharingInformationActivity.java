package com.lorvitra.youliulanqithree.fragment.wode;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityGxqdBinding;

/**
 * 共享个人信息
 */
public class SharingInformationActivity extends BaseBindActivity<ActivityGxqdBinding> {

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    /**
     * Unlike the agreement page, init here does not set the window status bar color itself. Only
     * getStatusBarColor supplies white.
     */
    @Override
    public final void init() {
        mBinding.tvBack.setOnClickListener(new SharingInformationActivity$1(this));
    }

}
