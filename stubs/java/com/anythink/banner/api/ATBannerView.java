// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.PlaceholderAds;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.Map;

/**
 * A banner: loading fills it with the placeholder ad and shows it; tapping the ad closes it.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerExListener listener;
    private String placementId = "";

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    /**
     * The real SDK loads over the network and can call onBannerFailed. This stub fills from
     * PlaceholderAds on the next main-looper turn, never fails, and shows nothing without a
     * listener.
     */
    public void loadAd() {
        PlaceholderAds.load(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            final ATAdInfo adInfo = PlaceholderAds.take(placementId);
            if (listener == null || adInfo == null) {
                return;
            }
            listener.onBannerLoaded();
            removeAllViews();
            View ad = PlaceholderAds.view(getContext());
            ad.setOnClickListener(v -> {
                removeAllViews();
                if (listener != null) {
                    listener.onBannerClose(adInfo);
                }
            });
            addView(ad);
            listener.onBannerShow(adInfo);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
