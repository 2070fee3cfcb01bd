/*
 * Makes a span of the consent text open WebActivity, through the hosting BaseActivity, with a
 * Bundle describing the chosen document. It also colours the link text without an underline.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.base.BaseActivity;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.R;

class FristDialogLinkSpan extends ClickableSpan {

    public final FristDialog dialog;
    public final String linkText;

    public FristDialogLinkSpan(FristDialog FristDialog, String linkText) {
        this.dialog = FristDialog;
        this.linkText = linkText;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        // Only text containing "《隐私政策》" selects the privacy page. Any other text, including
        // "《用户协议》", falls through to the user agreement.
        if (linkText.contains("《隐私政策》")) {
            bundle.putString("title", "隐私政策");
            bundle.putString("linkFlag", "PrivacyPolicy");
        } else {
            bundle.putString("title", "用户协议");
            bundle.putString("linkFlag", "UserAgreement");
        }
        // The app's channel name is passed along to the web page screen.
        bundle.putString("channel", LCAppcation.channelName);
        bundle.putString("weishiAppId", "YOUR_WEISHI_APP_ID");

        ((BaseActivity) dialog.context).toClass(WebActivity.class, bundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // If the colour lookup throws, the error is printed and the underline change is skipped
        // too, because both calls share this try block.
        try {
            ds.setColor(dialog.context.getColor(R.color.tab_select));
            ds.setUnderlineText(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
