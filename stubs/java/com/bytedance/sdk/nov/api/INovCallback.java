// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

public interface INovCallback<T> {
    void onSuccess(T result, DJXOthers others);

    void onError(DJXError error);
}
