// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovBaseView;

public interface INovLockerViewProvider {
    AbsNovBaseView getView();
}
