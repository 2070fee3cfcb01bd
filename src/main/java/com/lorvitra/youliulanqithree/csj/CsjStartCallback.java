/*
 * success and fail each make exactly one call on the wrapped SdkInitCallback, and fail passes its
 * code and message through unchanged.
 */
package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorvitra.youliulanqithree.SdkInitCallback;

/**
 * Forwards Pangle's start result to the app's callback.
 */
public class CsjStartCallback implements TTAdSdk.Callback {
    /**
     * Must not be null, because both methods call it without a check.
     */
    private final SdkInitCallback callback;

    public CsjStartCallback(SdkInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        callback.success();
    }

    @Override
    public void fail(int code, String message) {
        callback.fail(code, message);
    }
}
