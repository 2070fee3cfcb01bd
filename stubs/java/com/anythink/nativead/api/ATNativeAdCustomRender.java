// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo adInfo);
}
