// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.splashad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.PlaceholderAds;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;

import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashExListener listener;

    /**
     * The timeout is ignored in this stub, so onAdLoaded always gets false and onAdLoadTimeout
     * never fires; AnyThink enforces the fetch timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void loadAd() {
        PlaceholderAds.load(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(PlaceholderAds.isReady(placementId));
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return PlaceholderAds.caches(placementId);
    }
}
