package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class InduceChargeActivity$3 extends OnMultiClickListener {
    public final InduceChargeActivity activity;

    public InduceChargeActivity$3(InduceChargeActivity induceChargeActivity) {
        this.activity = induceChargeActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        InduceChargeActivity induceChargeActivity = this.activity;
        Bundle bundle = new Bundle();
        // Type 1 is the only value that makes InduceChargeWxCfbActivity inflate activity_tk_zfb
        // instead of activity_tk_weixin.
        bundle.putInt("type", 1);
        induceChargeActivity.toClass(InduceChargeWxCfbActivity.class, bundle);
    }
}
