/*
 * Click handler whose behaviour is picked by an action code fixed at construction, so one class
 * can serve many views of the special fragment. It works directly on the host's public state: the
 * carousel index and the discover story list for the rank carousel, the needsRefresh flag set
 * before a story detail opens, and the shelf adapter's edit mode together with the edit and done
 * buttons. Other codes switch tabs or open search.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.view.View;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.activity.SearchStoryActivity;
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity;
import com.lorvitra.youliulanqithree.adapter.NovelShelfAdapter;

public final class SpecialFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final SpecialFragment fragment;

    public SpecialFragmentClickListener(SpecialFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any code not listed below, including 6 and higher or negative ones, falls through to
        // selecting tab 1.
        switch (this.action) {
            default:
                fragment.selectTab(1);
                return;
            case 1: {
                SpecialFragment host = fragment;
                // When pickStory returns null, nothing is opened and needsRefresh stays unchanged.
                NovStory story = SpecialFragment.pickStory(host.discoverStories, host.carouselIndex);
                if (story != null) {
                    // The flag is set only when a story is actually opened, just before the detail
                    // activity starts.
                    host.needsRefresh = true;

                    StoryDetailActivity.startActivity(host.requireContext(), story);
                    return;
                }
                return;
            }
            case 2: {
                SpecialFragment host = fragment;
                // The second carousel slot reads the story one past the current index, so with
                // carouselIndex 4 the first slot opens the story picked for 4 and this one the
                // story picked for 5.
                NovStory story = SpecialFragment.pickStory(host.discoverStories, host.carouselIndex + 1);
                if (story != null) {
                    host.needsRefresh = true;
                    StoryDetailActivity.startActivity(host.requireContext(), story);
                }
                return;
            }
            case 5:
                fragment.toClass(SearchStoryActivity.class);
                return;
            case 3: {
                NovelShelfAdapter shelfAdapter = fragment.shelfAdapter;
                // Checking the current mode first skips a needless full list rebind when edit mode
                // is already on; the buttons are swapped either way.
                if (!shelfAdapter.editMode) {
                    shelfAdapter.editMode = true;
                    shelfAdapter.notifyDataSetChanged();
                }
                fragment.shelfEditButton.setVisibility(View.GONE);
                fragment.shelfDoneButton.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                NovelShelfAdapter shelfAdapter = fragment.shelfAdapter;
                // Mirror of action 3: the adapter is rebound only if edit mode was on, and the
                // edit button comes back while the done button hides.
                if (shelfAdapter.editMode) {
                    shelfAdapter.editMode = false;
                    shelfAdapter.notifyDataSetChanged();
                }
                fragment.shelfEditButton.setVisibility(View.VISIBLE);
                fragment.shelfDoneButton.setVisibility(View.GONE);
                return;
            }
            case 0: {
                SpecialFragment host = fragment;
                // This listener only increments the index and never wraps it, so pickStory and
                // bindRankList must cope with values past the list end.
                host.carouselIndex++;
                // Rebinding with the same list applies the advanced index to the displayed rank
                // list.
                host.bindRankList(host.discoverStories);
                return;
            }
        }
    }
}
