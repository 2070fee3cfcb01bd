// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init was not called");
        } else {
            callback.success();
        }
    }
}
