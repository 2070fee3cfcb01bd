/*
 * Returns the current display width in pixels from the application's resources;
 * LCAppcation.instance must already be set.
 */
package com.lorvitra.youliulanqithree.adtakubase.util;

import com.lorvitra.youliulanqithree.LCAppcation;

public class DisplayUtil {
    public static int getWindowWidth() {
        return LCAppcation.instance.getResources().getDisplayMetrics().widthPixels;
    }
}
