/*
 * Dialog button handler that removes a story from the favorites. It holds the host fragment, the
 * story and its list position from construction. On click it closes the dialog and asks the NovSdk
 * service to cancel the favorite by story id. RemoveFavoriteCallback gets the same position, story
 * and fragment to handle the result.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.content.DialogInterface;

import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;

public final class FavoriteCancelDialogListener implements android.content.DialogInterface.OnClickListener {

    public final SpecialFragment fragment;
    public final NovStory story;
    public final int position;

    public FavoriteCancelDialogListener(int position, NovStory story, SpecialFragment fragment) {
        this.fragment = fragment;
        this.story = story;
        this.position = position;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        SpecialFragment host = fragment;
        int index = position;
        NovStory favoriteStory = story;
        // The dialog closes before the request starts, and the result is handled by
        // RemoveFavoriteCallback with the same index and story.
        dialog.dismiss();
        // Only the story id goes to the service; the position and story object are passed on to
        // the callback.
        NovSdk.service().storyFavoriteCancel(favoriteStory.getId(), new RemoveFavoriteCallback(index, favoriteStory, host));
    }
}
