// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.model.NovStory;

public class NovWidgetReaderParams {
    public final NovStory story;
    public final NovReaderConfig config;

    public NovWidgetReaderParams(NovStory story, NovReaderConfig config) {
        this.story = story;
        this.config = config;
    }
}
