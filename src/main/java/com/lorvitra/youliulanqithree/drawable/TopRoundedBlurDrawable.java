/*
 * Declares a Drawable whose getOpacity reports PixelFormat.TRANSLUCENT, so the framework treats
 * the area it covers as partly transparent and keeps drawing whatever lies beneath. Its draw
 * method starts by reading the left edge of the bounds assigned through setBounds.
 */
package com.lorvitra.youliulanqithree.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TopRoundedBlurDrawable extends Drawable {



    @Override
    public void draw(@androidx.annotation.NonNull Canvas canvas) {

        // 获取 Drawable 的绘制范围
        Rect bounds = getBounds();
        int left = bounds.left;
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
