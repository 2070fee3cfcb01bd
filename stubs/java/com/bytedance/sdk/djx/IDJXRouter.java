// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.djx;

public interface IDJXRouter {
}
