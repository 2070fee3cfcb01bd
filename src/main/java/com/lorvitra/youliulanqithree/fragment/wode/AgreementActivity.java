/*
 * Shows a page of agreement links that the user reaches from the settings area. Each row has its
 * own static listener that holds a reference to the activity. The back button finishes the page.
 * The user agreement, privacy policy and SDK list rows open WebActivity with a Bundle that names
 * the document and carries the channel, app id and oaid. The personal-information sharing row
 * opens SharingInformationActivity with no extras.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityYsglBinding;
import com.lorvitra.youliulanqithree.utils.OnMultiClickListener;

/**
 * 隐私政策页面
 */
public class AgreementActivity extends BaseBindActivity<ActivityYsglBinding> {

    /**
     * Returning false keeps this page out of the base class's full-screen mode, so the white
     * status bar set below stays visible.
     */
    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * This is left empty, so the status bar view passed in gets no inset applied.
     */
    @Override
    public final void applyStatusBarInset(View statusBarView) {
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        // The window's status bar is set to the same white that getStatusBarColor reports.
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));

        mBinding.tvBack.setOnClickListener(new BackClickListener(this));

        mBinding.lineYfxy.setOnClickListener(new UserAgreementClickListener(this));

        mBinding.lineYsxy.setOnClickListener(new PrivacyPolicyClickListener(this));

        mBinding.lineGxqd.setOnClickListener(new SdkListClickListener(this));

        mBinding.lineSjgrxx.setOnClickListener(new SharingInformationClickListener(this));
    }

    /**
     * The listener is static and keeps the activity in a field so that onClick can finish it.
     */
    static class BackClickListener implements View.OnClickListener {
        public final AgreementActivity activity;

        public BackClickListener(AgreementActivity agreementActivity) {
            this.activity = agreementActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            this.activity.finish();
        }
    }

    static class UserAgreementClickListener implements View.OnClickListener {
        public final AgreementActivity activity;

        public UserAgreementClickListener(AgreementActivity agreementActivity) {
            this.activity = agreementActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // WebActivity receives the page title and a linkFlag naming the document. The channel,
            // oaid and agreementTimeoutMode are read from LCAppcation's statics at click time, so
            // their current values are the ones sent.
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("linkFlag", "UserAgreement");
            bundle.putString("channel", LCAppcation.channelName);
            bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
            bundle.putString("oaid", LCAppcation.oaid);
            bundle.putInt("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
            this.activity.toClass(WebActivity.class, bundle);
        }
    }

    static class PrivacyPolicyClickListener implements View.OnClickListener {
        public final AgreementActivity activity;

        public PrivacyPolicyClickListener(AgreementActivity agreementActivity) {
            this.activity = agreementActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The keys match the user agreement row; only the title and linkFlag differ.
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("linkFlag", "PrivacyPolicy");
            bundle.putString("channel", LCAppcation.channelName);
            bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
            bundle.putString("oaid", LCAppcation.oaid);
            bundle.putInt("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
            this.activity.toClass(WebActivity.class, bundle);
        }
    }

    static class SdkListClickListener implements View.OnClickListener {
        public final AgreementActivity activity;

        public SdkListClickListener(AgreementActivity agreementActivity) {
            this.activity = agreementActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Unlike the two rows above, no agreementTimeoutMode is put here, so WebActivity finds
            // that key absent for the SDK list.
            Bundle bundle = new Bundle();
            bundle.putString("title", "SDK共享清单");
            bundle.putString("linkFlag", "SDKAgreement");
            bundle.putString("channel", LCAppcation.channelName);
            bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");
            bundle.putString("oaid", LCAppcation.oaid);
            this.activity.toClass(WebActivity.class, bundle);
        }
    }

    /**
     * This listener extends OnMultiClickListener, so its work goes in onMultiClick instead of
     * onClick.
     */
    static class SharingInformationClickListener extends OnMultiClickListener {
        public final AgreementActivity activity;

        public SharingInformationClickListener(AgreementActivity agreementActivity) {
            this.activity = agreementActivity;
        }

        @Override // com.lorvitra.youliulanqithree.utils.OnMultiClickListener
        public final void onMultiClick() {
            // SharingInformationActivity is opened without a Bundle because that page reads no
            // extras.
            this.activity.toClass(SharingInformationActivity.class);
        }
    }
}
