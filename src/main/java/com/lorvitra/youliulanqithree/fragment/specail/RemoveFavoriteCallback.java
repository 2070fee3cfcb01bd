/*
 * Applies the result of a remove-favorite request for one bookshelf entry, identified by the
 * position and story fixed at construction. On success, while the fragment is alive, it removes
 * that position from the shelf adapter's list and from the fragment's favoriteStories. It also
 * drops the story id from FavStateHelper.favoriteSet and switches the shelf to its empty state
 * once no favorites remain. On failure it only shows a toast.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.view.View;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.adapter.NovelShelfAdapter;
import com.lorvitra.youliulanqithree.util.FavStateHelper;

import java.util.ArrayList;
import java.util.List;

class RemoveFavoriteCallback implements INovCallback<Boolean> {
    public final SpecialFragment fragment;
    public final int position;
    public final NovStory story;

    public RemoveFavoriteCallback(int position, NovStory story, SpecialFragment fragment) {
        this.fragment = fragment;
        this.position = position;
        this.story = story;
    }

    @Override
    public final void onSuccess(Boolean result, DJXOthers opts) {
        // The request may finish after the fragment's view is gone, so nothing is touched unless
        // isAlive holds.
        if (this.fragment.isAlive()) {
            NovelShelfAdapter adapter = this.fragment.shelfAdapter;
            // The position is range-checked against the adapter list before removal, so a stale or
            // negative index is skipped rather than throwing.
            if (this.position >= 0) {
                ArrayList<?> shelfStories = adapter.stories;
                if (this.position < shelfStories.size()) {
                    shelfStories.remove(this.position);
                    // The removal notice animates the row away, and the range change rebinds the
                    // rows that shifted up into its place.
                    adapter.notifyItemRemoved(this.position);
                    adapter.notifyItemRangeChanged(this.position, shelfStories.size());
                }
            }
            // The same index is used in both lists, so they must hold the stories in the same
            // order; the adapter's list and this one are checked separately.
            List<NovStory> favorites = this.fragment.favoriteStories;
            if (favorites != null && this.position >= 0 && this.position < favorites.size()) {
                this.fragment.favoriteStories.remove(this.position);
            }
            int id = this.story.getId();
            // The id is removed from the shared favorite set even when neither list held the
            // position.
            FavStateHelper.favoriteSet.remove(id);
            // A null list counts as empty, so this branch also runs when favorites were never
            // loaded or failed to load.
            if (this.fragment.favoriteStories == null || this.fragment.favoriteStories.isEmpty()) {
                NovelShelfAdapter shelfAdapter = this.fragment.shelfAdapter;
                if (shelfAdapter.editMode) {
                    shelfAdapter.editMode = false;
                    shelfAdapter.notifyDataSetChanged();
                }
                // Once the list is empty, edit mode ends and the empty state shows.
                this.fragment.shelfEditButton.setVisibility(View.VISIBLE);
                this.fragment.shelfDoneButton.setVisibility(View.GONE);
                this.fragment.emptyStateLayout.setVisibility(View.VISIBLE);
                this.fragment.bookshelfRecycler.setVisibility(View.GONE);
                this.fragment.shelfHeaderLayout.setVisibility(View.GONE);
            }
            ToastUtil.showLongToast("已取消收藏");
        }
    }

    @Override
    public final void onError(DJXError error) {
        // On failure no list or view changes, so the entry stays on the shelf.
        if (!this.fragment.isAlive()) {
            return;
        }
        ToastUtil.showLongToast("取消收藏失败");
    }
}
