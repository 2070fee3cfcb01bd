/*
 * Feed-ad load listener that logs a load error with its code and message. On a successful load it
 * logs how many ads arrived and looks only at the first one.
 */
package com.lorvitra.youliulanqithree.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class FeedNativeExpressAdListener implements TTAdNative.NativeExpressAdListener {
    @Override
    public final void onError(int code, String message) {
        Log.e("CsjAdFeedUtil", "load feed error: " + code + ", " + message);
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list falls through silently, with nothing logged.
        if (list != null && !list.isEmpty()) {
            Log.e("CsjAdFeedUtil", "load feed success: " + list.size());
            TTNativeExpressAd ad = (TTNativeExpressAd) list.get(0);
            if (ad != null) {
                // Raises a NullPointerException.
                throw null;
            }
        }
    }
}
