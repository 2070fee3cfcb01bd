package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.LCAppcation;

class AgreementActivity$2 implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementActivity$2(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Opens the user agreement in WebActivity. The channel, oaid and agreementTimeoutMode
        // values are read from LCAppcation statics at click time, so later changes to them are
        // picked up.
        AgreementActivity agreementActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        bundle.putString("linkFlag", "UserAgreement");
        bundle.putString("channel", LCAppcation.channelName);
        bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
        bundle.putString("oaid", LCAppcation.lastChannel);
        bundle.putInt("agreementTimeoutMode", LCAppcation.launchCount);
        agreementActivity.toClass(WebActivity.class, bundle);
    }
}
