/*
 * Lets a native-ad screen supply its own ATNativeView and the view the ad renders itself into.
 */
package com.lorvitra.youliulanqithree.adtakubase.inter.nativ;

import android.view.View;

import com.anythink.nativead.api.ATNativeView;

public interface IAdNativeFindIdView {
    ATNativeView getATNativeView();

    View getSelfRenderView();
}
