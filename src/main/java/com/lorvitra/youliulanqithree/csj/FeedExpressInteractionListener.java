/*
 * Express-ad interaction listener where clicks and shows are ignored and render results are logged
 * under the CsjAdFeedUtil tag. A render failure only logs its code and message. A render success
 * logs the reported width and height, builds centered layout parameters for a frame, and then
 * throws.
 */
package com.lorvitra.youliulanqithree.csj;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class FeedExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    @Override
    public final void onAdClicked(View view, int type) {
    }

    @Override
    public final void onAdShow(View v, int type) {
    }

    @Override
    public final void onRenderFail(View v, String msg, int code) {
        Log.e("CsjAdFeedUtil", "onRenderFail: " + code + ", " + msg);
    }

    @Override
    public final void onRenderSuccess(View adView, float w, float h) {
        Log.e("CsjAdFeedUtil", "onRenderSuccess: " + w + ", " + h);
        // The ad spans the full width and its height follows the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Raises a NullPointerException.
        throw null;
    }
}
