// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.interstitial.api;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
