// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api;

public class NovRewardAdResult {
    private final boolean verify;

    public NovRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
