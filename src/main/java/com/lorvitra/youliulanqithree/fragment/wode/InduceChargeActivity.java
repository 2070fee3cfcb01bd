package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityTstkTypeBinding;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

/**
 * Lets the user choose between two refund guide pages, both shown by InduceChargeWxCfbActivity.
 * The Wx row starts it with no extras. The Zfb row passes type 1, which makes the target inflate
 * the other layout. Unlike the other pages here, this one does not override applyStatusBarInset
 * and does not set the window status bar color in init; it only reports white through
 * getStatusBarColor. The back button finishes the page.
 */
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
        // Only three views get listeners: back, and the two rows that open
        // InduceChargeWxCfbActivity.
        mBinding.tvBack.setOnClickListener(new BackClickListener(this));

        mBinding.lineWx.setOnClickListener(new WxClickListener(this));
        mBinding.lineZfb.setOnClickListener(new ZfbClickListener(this));
    }

    static class BackClickListener implements View.OnClickListener {
        public final InduceChargeActivity activity;

        public BackClickListener(InduceChargeActivity induceChargeActivity) {
            this.activity = induceChargeActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    static class WxClickListener extends OnMultiClickListener {
        public final InduceChargeActivity activity;

        public WxClickListener(InduceChargeActivity induceChargeActivity) {
            this.activity = induceChargeActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            // Without a Bundle the target's type check fails, so it falls back to
            // activity_tk_weixin.
            this.activity.toClass(InduceChargeWxCfbActivity.class);
        }
    }

    static class ZfbClickListener extends OnMultiClickListener {
        public final InduceChargeActivity activity;

        public ZfbClickListener(InduceChargeActivity induceChargeActivity) {
            this.activity = induceChargeActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            Bundle bundle = new Bundle();
            // Type 1 is the only value that makes InduceChargeWxCfbActivity inflate
            // activity_tk_zfb.
            bundle.putInt("type", 1);
            this.activity.toClass(InduceChargeWxCfbActivity.class, bundle);
        }
    }
}
