/*
 * Shrinks each pager page vertically the farther it sits from the center.
 */
package com.lorvitra.youliulanqithree.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // An offset of 0.5 gives 0.925; an offset of 1 or more is clamped to 0.85 on the next
        // line.
        float scale = 1 - Math.abs(position) * 0.15f;
        page.setScaleY(Math.max(0.85f, scale));
    }
}
