package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.LCAppcation;

class AgreementActivity$4 implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementActivity$4(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Unlike the other two agreement handlers, this one never puts agreementTimeoutMode, so
        // that extra is absent for the SDK list page.
        AgreementActivity agreementActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("title", "SDK共享清单");
        bundle.putString("linkFlag", "SDKAgreement");
        bundle.putString("channel", LCAppcation.channelName);
        bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
        bundle.putString("oaid", LCAppcation.lastChannel);
        agreementActivity.toClass(WebActivity.class, bundle);
    }
}
