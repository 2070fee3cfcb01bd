package com.lorvitra.youliulanqithree.adtakubase.inter.insert;

/**
 * Marker: the screen shows interstitial ads.
 */
public interface IAdInsertView {
}
