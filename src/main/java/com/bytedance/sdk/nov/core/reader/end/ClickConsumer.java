/*
 * Both the constructor and onClick do nothing; setting it as the listener is what makes the view
 * take the tap.
 */
package com.bytedance.sdk.nov.core.reader.end;

import android.view.View;

/**
 * Takes taps on a menu panel so that they do not reach the scrim behind it.
 */
public final class ClickConsumer implements View.OnClickListener {
    public ClickConsumer(int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}
