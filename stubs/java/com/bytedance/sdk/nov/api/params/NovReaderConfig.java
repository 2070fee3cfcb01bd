// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovLockerViewProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {
    public enum NovRewardAdMode {
        MODE_DEFAULT, MODE_CUSTOM
    }

    public NovRewardAdMode rewardAdMode = NovRewardAdMode.MODE_DEFAULT;
    public INovUnlockListener unlockListener;
    public INovReaderListener readerListener;
    public INovLockerInterceptor lockerInterceptor;
    public INovLockerViewProvider lockerViewProvider;

    public void setRewardAdMode(NovRewardAdMode mode) {
        rewardAdMode = mode;
    }

    public void setUnlockListener(INovUnlockListener listener) {
        unlockListener = listener;
    }

    public void setReaderListener(INovReaderListener listener) {
        readerListener = listener;
    }

    public void setLockerInterceptor(INovLockerInterceptor interceptor) {
        lockerInterceptor = interceptor;
    }

    public void setCustomLockerViewProvider(INovLockerViewProvider provider) {
        lockerViewProvider = provider;
    }
}
