package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.LCAppcation;

class AgreementActivity$3 implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementActivity$3(AgreementActivity agreementActivity) {
        this.activity = agreementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This handler puts the same extras as the user-agreement handler, apart from title and
        // linkFlag. The keys are plain strings, so renaming one means renaming it in every
        // handler.
        AgreementActivity agreementActivity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        bundle.putString("linkFlag", "PrivacyPolicy");
        bundle.putString("channel", LCAppcation.channelName);
        bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
        bundle.putString("oaid", LCAppcation.lastChannel);
        bundle.putInt("agreementTimeoutMode", LCAppcation.launchCount);
        agreementActivity.toClass(WebActivity.class, bundle);
    }
}
