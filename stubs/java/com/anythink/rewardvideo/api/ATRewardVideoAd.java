// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.PlaceholderAds;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

/**
 * A rewarded video: the placeholder "plays" for PLAY_MILLIS, then grants its reward; closing it
 * earlier grants none.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 5000;
    private final String placementId;
    private ATRewardVideoExListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * Loading always succeeds here and onRewardedVideoAdFailed is never called, unlike AnyThink,
     * whose network loads can fail.
     */
    public void load() {
        PlaceholderAds.load(placementId);
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        final ATAdInfo adInfo = PlaceholderAds.take(placementId);
        if (adInfo == null || listener == null) {
            return;
        }
        final ATRewardVideoExListener shown = listener;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(PlaceholderAds.view(activity));
        Runnable playEnd = () -> {
            shown.onRewardedVideoAdPlayEnd(adInfo);
            shown.onReward(adInfo);
        };
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(playEnd);
            shown.onRewardedVideoAdClosed(adInfo);
        });
        dialog.show();
        shown.onRewardedVideoAdPlayStart(adInfo);
        // A fixed PLAY_MILLIS timer ends play here in place of the video itself; AnyThink reports
        // play end and reward when the ad's video finishes.
        handler.postDelayed(playEnd, PLAY_MILLIS);
    }
}
