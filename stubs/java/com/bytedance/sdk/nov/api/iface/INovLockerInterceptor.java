// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;

public interface INovLockerInterceptor {
    /** True shows the locker instead of the page. */
    boolean onInterceptPage(NovPage page);
}
