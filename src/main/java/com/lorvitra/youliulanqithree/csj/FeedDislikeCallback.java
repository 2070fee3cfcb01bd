/*
 * Dislike-dialog callback in which cancel and show events are ignored, while choosing an option
 * ends by throwing to whoever invoked it.
 */
package com.lorvitra.youliulanqithree.csj;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Raises a NullPointerException.
        throw null;
    }

    @Override
    public final void onShow() {
    }
}
