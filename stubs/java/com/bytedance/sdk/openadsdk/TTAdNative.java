// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
