package com.lorvitra.youliulanqithree.adtakubase.inter.nativ;

/**
 * Marker: the screen shows native ads, in its native_ad_view unless it is an IAdNativeFindIdView.
 */
public interface IAdNativeView {
}
