package com.lorvitra.youliulanqithree.fragment.wode;

import android.view.View;

/**
 * Handles the back button. Its only action is to finish this page.
 */
class InduceChargeWxCfbActivity$1 implements View.OnClickListener {
    public final InduceChargeWxCfbActivity activity;

    public InduceChargeWxCfbActivity$1(InduceChargeWxCfbActivity induceChargeWxCfbActivity) {
        this.activity = induceChargeWxCfbActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
