// Stand-in for the DP content SDK (com.bytedance.sdk.dp), which no reachable registry serves: start reports success.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean result, String msg);
    }

    public static void start(Context context, StartListener listener) {
        listener.onStartComplete(true, "success");
    }
}
