package com.lorvitra.youliulanqithree.fragment.wode;

import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

class InduceChargeActivity$2 extends OnMultiClickListener {
    public final InduceChargeActivity activity;

    public InduceChargeActivity$2(InduceChargeActivity induceChargeActivity) {
        this.activity = induceChargeActivity;
    }

    @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
    public final void onMultiClick() {
        // No bundle is passed, so the target page falls back to the activity_tk_weixin layout.
        this.activity.toClass(InduceChargeWxCfbActivity.class);
    }
}
