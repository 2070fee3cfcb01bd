/*
 * Lets a banner screen hand over its own FrameLayout to hold the banner.
 */
package com.lorvitra.youliulanqithree.adtakubase.inter.banner;

import android.widget.FrameLayout;

public interface IAdBannerFindIdView {
    FrameLayout getBannerFrameLayout();
}
