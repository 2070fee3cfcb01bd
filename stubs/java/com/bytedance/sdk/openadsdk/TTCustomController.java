// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
