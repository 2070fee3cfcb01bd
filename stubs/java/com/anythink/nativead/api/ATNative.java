// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.PlaceholderAds;

import java.util.List;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(PlaceholderAds.isReady(placementId));
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return PlaceholderAds.caches(placementId);
    }

    /**
     * The fill is stored at once and always succeeds, so onNativeAdLoadFail never fires, whereas
     * AnyThink requests over the network and can report failure.
     */
    public void makeAdRequest() {
        PlaceholderAds.load(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        ATAdInfo adInfo = PlaceholderAds.take(placementId);
        return adInfo == null ? null : new NativeAd(adInfo);
    }
}
