// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

public class DJXSdk {
    private static DJXSdkConfig config;

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    public static void init(Context context, String settingsFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        if (config == null) {
            listener.onStartComplete(false, "init was not called", new DJXError(-1, "init was not called"));
        } else {
            listener.onStartComplete(true, "success", null);
        }
    }
}
