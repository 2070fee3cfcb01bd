// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.PlaceholderAds;
import com.anythink.dlopt.api.ATAppDownloadListener;

/**
 * One placeholder native ad: a self-render ad whose view the app fills from its material.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /** Puts the self-render view (or, for an express ad, the placeholder) into the container. */
    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        View view = selfRenderView != null ? selfRenderView : PlaceholderAds.view(container.getContext());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        view.setVisibility(View.VISIBLE);
    }

    /** Wires the close view and reports the impression. */
    public void prepare(ATNativeView container, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null && prepareInfo.getCloseView() != null) {
            prepareInfo.getCloseView().setOnClickListener(v -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(container, adInfo);
                }
            });
        }
        if (eventListener != null && !destroyed) {
            eventListener.onAdImpressed(container, adInfo);
        }
    }

    public void destory() {
        destroyed = true;
    }
}
