/*
 * Story click handler for the shelf and story list adapters. Each click sets the fragment's
 * needsRefresh flag and then opens the story detail screen for the clicked story. The mode set at
 * construction does not change the result.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity;
import com.lorvitra.youliulanqithree.adapter.NovelShelfAdapter;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;

public final class StoryClickListener
 implements NovelShelfAdapter.OnStoryClickListener, NovelShelfAdapter.OnRemoveClickListener, NovelStoryAdapter.OnStoryClickListener {

    public final int mode;
    public final SpecialFragment fragment;

    public StoryClickListener(SpecialFragment fragment, int id) {
        this.mode = id;
        this.fragment = fragment;
    }

    @Override
    public void onStoryClick(NovStory story) {
        // Mode 2 and every other mode run the same two steps.
        switch (this.mode) {
            case 2:
                fragment.needsRefresh = true;
                StoryDetailActivity.startActivity(fragment.requireContext(), story);
                break;
            default:
                fragment.needsRefresh = true;
                StoryDetailActivity.startActivity(fragment.requireContext(), story);
                break;
        }
    }

}
