package com.lorvitra.youliulanqithree.fragment.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calbevik.common.base.BaseActivity;
import com.lorvitra.youliulanqithree.R;

/**
 * Shows a static refund guide layout chosen from the launching intent: type 1 gives
 * activity_tk_zfb, and anything else gives activity_tk_weixin. The BaseActivity hooks setView and
 * setData are empty, and setClick wires only the back button, which finishes the page.
 */
public class InduceChargeWxCfbActivity extends BaseActivity {
    @Override
    public final int setLayout() {
        // The layout is chosen before inflation. For example, type 1 gives activity_tk_zfb, while
        // no extras or type 0 give activity_tk_weixin.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (intent.getIntExtra("type", 0) == 1) {
                return R.layout.activity_tk_zfb;
            }
        }
        return R.layout.activity_tk_weixin;
    }

    @Override
    public final void setView() {

    }

    @Override
    public final void setData() {

    }

    @Override
    public final void setClick() {
        // The tv_back id must exist in both layouts, because whichever one setLayout returned is
        // the one searched here.
        fvbi(R.id.tv_back).setOnClickListener(new BackClickListener(this));
    }

    static class BackClickListener implements View.OnClickListener {
        public final InduceChargeWxCfbActivity activity;

        public BackClickListener(InduceChargeWxCfbActivity induceChargeWxCfbActivity) {
            this.activity = induceChargeWxCfbActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }
}
