/*
 * Not an activity but a holder of static nested classes that are handed to the ad SDK. The two
 * listeners only log each event at info level under the AdBase tag, with the ATAdInfo text.
 */
package com.lorvitra.youliulanqithree.adtaku.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.anythink.nativead.api.ATNativeMaterial;

/**
 * The listeners that every ad of the app shares.
 */
public class BaseActivity {
    private static final String TAG = "AdBase";

    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoaded(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoaded: " + adInfo);
        }
    }

    /**
     * Logs each revenue report of an ad, together with its ATAdInfo.
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid: " + adInfo);
        }
    }

    /**
     * Leaves the rendering of mediated native ads to the SDK.
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        public NativeAdCustomRender(Context context) {
        }

        @Override
        public View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo adInfo) {
            // Returning null supplies no custom view for the material.
            return null;
        }
    }
}
