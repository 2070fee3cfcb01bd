// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which no reachable registry serves: init keeps the config, start reports success.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public boolean hasMore;

    public DJXOthers(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
