// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.nativead.api;

/**
 * The placeholder ad's material: its texts and its interaction type (1, an app download).
 */
public class ATNativeMaterial {
    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public String getCallToActionText() {
        return "开始下载";
    }

    public int getNativeAdInteractionType() {
        return 1;
    }
}
