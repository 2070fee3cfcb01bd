package com.lorvitra.youliulanqithree.adtakubase.inter.banner;

/**
 * Marker: the screen shows banner ads, in its fl_banner_ad unless it is an IAdBannerFindIdView.
 */
public interface IAdBannerView {
}
