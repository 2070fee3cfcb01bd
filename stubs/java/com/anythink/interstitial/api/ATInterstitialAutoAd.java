// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.PlaceholderAds;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Auto-loaded interstitials: a placement that is added is loaded at once, and loaded again after
 * each show, until it is removed.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> placements = new LinkedHashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    /**
     * In this stub the context and placementIds are ignored, so nothing loads until addPlacementId
     * is called; AnyThink's init starts auto-loading the listed placements.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
    }

    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            placements.add(placementId);
            load(placementId);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            placements.remove(placementId);
        }
    }

    public static boolean isAdReady(String placementId) {
        return PlaceholderAds.isReady(placementId);
    }

    /**
     * Loading never fails here, so onInterstitialAutoLoadFail is never called, unlike AnyThink,
     * whose loads go over the network and can fail.
     */
    private static void load(String placementId) {
        if (PlaceholderAds.isReady(placementId)) {
            return;
        }
        PlaceholderAds.load(placementId);
        if (loadListener != null) {
            loadListener.onInterstitialAutoLoaded(placementId);
        }
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        final ATAdInfo adInfo = PlaceholderAds.take(placementId);
        if (adInfo == null || activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlaceholderAds.view(activity));
        dialog.getWindow().getDecorView().setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            listener.onInterstitialAdClose(adInfo);
            if (placements.contains(placementId)) {
                load(placementId);
            }
        });
        dialog.show();
        listener.onInterstitialAdShow(adInfo);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(adInfo);
        }
    }
}
