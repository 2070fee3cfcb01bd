// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {
    enum UnlockErrorStatus {
        REWARD_NOT_VERIFIED
    }

    interface CustomAdCallback {
        void onShow(String extra);

        void onRewardVerify(NovRewardAdResult result);
    }

    void onUnlockStart(NovStory story, NovPage page);

    void onShowCustomAd(CustomAdCallback callback);

    void onUnlockEnd(boolean success, UnlockErrorStatus error, NovStory story, NovPage page);
}
