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

    /**
     * map: chapterId. An answer of (true, id) means the chapter is locked and the reader goes to
     * chapter id instead.
     */
    Pair<Boolean, String> onChapterSelected(Map<Object, Object> map);

    void onBookEnd(Map<Object, Object> map);

    boolean isDelegateBackPressed();

    void onBackPressed(Activity activity, NovStory story, INovBackCallback callback);
}
