/*
 * Debounces clicks per listener object, forwarding to onMultiClick only when at least 500 ms have
 * passed since the last accepted click.
 */
package com.lorvitra.youliulanqithree.utils;

import android.view.View;

/**
 * A click listener that ignores a click coming too soon after the last one it accepted.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime;

    public abstract void onMultiClick();

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Dropped clicks leave lastClickTime alone: after a click accepted at 1000, a click at
        // 1300 is ignored and one at 1500 passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick();
        }
    }
}
