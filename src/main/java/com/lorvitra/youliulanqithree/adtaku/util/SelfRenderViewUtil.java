/*
 * bindSelfRenderView receives the inflated self-render view and the prepare info for one ad. It
 * sets the text from the material and registers which views react to taps.
 */
package com.lorvitra.youliulanqithree.adtaku.util;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.lorvitra.youliulanqithree.databinding.LayoutNativeSelfBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a layout_native_self view from a native ad's material and hands its click, call-to-action
 * and close views to the prepare info.
 */
public class SelfRenderViewUtil {
    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        // bind throws if selfRenderView lacks the layout's views, so the view must come from
        // layout_native_self.
        LayoutNativeSelfBinding binding = LayoutNativeSelfBinding.bind(selfRenderView);
        binding.nativeAdTitle.setText(material.getTitle());
        binding.nativeAdDesc.setText(material.getDescriptionText());
        binding.nativeAdCta.setText(material.getCallToActionText());
        // The title, image and call-to-action take clicks; the description does not. The image
        // view gets no content here.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(binding.nativeAdTitle);
        clickViews.add(binding.nativeAdImage);
        clickViews.add(binding.nativeAdCta);
        prepareInfo.setClickViewList(clickViews);
        prepareInfo.setCtaView(binding.nativeAdCta);
        prepareInfo.setCloseView(binding.nativeAdClose);
    }
}
