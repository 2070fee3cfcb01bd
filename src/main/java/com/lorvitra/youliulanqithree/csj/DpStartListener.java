/*
 * Start callback that only logs, at error level under the DPHolder tag, whether startup succeeded
 * and the message it received.
 */
package com.lorvitra.youliulanqithree.csj;

import android.util.Log;

import com.bytedance.sdk.dp.DPSdk;

public final class DpStartListener implements DPSdk.StartListener {
    @Override
    public final void onStartComplete(boolean result, String msg) {
        Log.e("DPHolder", "start result=" + result + ", msg=" + msg);
    }
}
