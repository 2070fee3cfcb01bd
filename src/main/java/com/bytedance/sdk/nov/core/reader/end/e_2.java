package com.bytedance.sdk.nov.core.reader.end;

import android.view.View;

/**
 * Takes taps on a menu panel so that they do not reach the scrim behind it.
 */
public final class e_2 implements View.OnClickListener {
    public e_2(int kind) {
    }

    @Override
    public void onClick(View v) {
    }
}
