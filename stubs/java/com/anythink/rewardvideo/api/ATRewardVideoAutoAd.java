// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.PlaceholderAds;

public class ATRewardVideoAutoAd {
    public static boolean isAdReady(String placementId) {
        return PlaceholderAds.isReady(placementId);
    }
}
