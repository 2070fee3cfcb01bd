/*
 * Implements the SDK's story-list callback with both a success and an error handler; neither
 * handler reads its arguments or touches any fragment state.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

// Both callbacks fail immediately with a NullPointerException.
class ThrowingStoryCallback implements INovCallback<List<NovStory>> {

    @Override
    public final void onError(DJXError error) {
        throw null;
    }

    @Override
    public final void onSuccess(List<NovStory> list, DJXOthers opts) {
        throw null;
    }
}
