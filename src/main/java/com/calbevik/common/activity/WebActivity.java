/*
 * Shows a WebView page. setView enables JavaScript and DOM storage and keeps navigation inside the
 * view, and setData then picks the address from the intent extras.
 */
package com.calbevik.common.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.net.Url;
import com.lorvitra.youliulanqithree.R;

/**
 * A page with a title bar: the extra url, or for linkFlag (UserAgreement, PrivacyPolicy,
 * SDKAgreement) that agreement page from the server.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public void setView() {
        webView = fvbi(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open in this WebView instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        setBack();
    }

    @Override
    public void setData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras, nothing is loaded and the title is left unchanged.
            return;
        }
        setTitle(extras.getString("title", ""), Color.BLACK);
        String linkFlag = extras.getString("linkFlag");
        if (TextUtils.isEmpty(linkFlag)) {
            // If the url extra is absent, the empty string is loaded.
            webView.loadUrl(extras.getString("url", ""));
            return;
        }
        Uri.Builder builder = Uri.parse(Url.agreement).buildUpon().appendQueryParameter("linkFlag", linkFlag);
        // Only the extras that are present are appended, each turned into text through
        // String.valueOf. For example, with linkFlag PrivacyPolicy and channel 7 the query becomes
        // linkFlag=PrivacyPolicy&channel=7.
        for (String key : new String[]{"channel", "weishiAppId", "oaid", "agreementTimeoutMode"}) {
            Object value = extras.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        webView.loadUrl(builder.build().toString());
    }

    @Override
    public void setClick() {
    }
}
