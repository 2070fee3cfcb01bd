// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.iface;

import android.app.Activity;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.Map;

import kotlin.Pair;

public interface INovReaderListener {
    interface INovBackCallback {
        void onFinished();
    }

    /** map: storyInfo. */
    void onEnter(Map<Object, Object> map);

    void onExit(Map<Object, Object> map);

    /** map: chapterId, pageIndex. */
    void onPageSelected(Map<Object, Object> map);

    /** map: chapterId. The answer: whether that chapter is locked, and the first locked one. */
    Pair<Boolean, String> onChapterSelected(Map<Object, Object> map);

    void onBookEnd(Map<Object, Object> map);

    boolean isDelegateBackPressed();

    void onBackPressed(Activity activity, NovStory story, INovBackCallback callback);
}
