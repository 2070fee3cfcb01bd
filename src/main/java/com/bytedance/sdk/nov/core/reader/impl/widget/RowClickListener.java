/*
 * Forwards a row tap according to kind. owner is cast to the adapter, dialog or fragment that owns
 * the row, and item to the row's story or menu action string. A kind whose owner or item has
 * another type throws ClassCastException.
 */
package com.bytedance.sdk.nov.core.reader.impl.widget;

import android.view.View;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity;
import com.lorvitra.youliulanqithree.adapter.NovelShelfAdapter;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;
import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialFragment;

/**
 * Row taps: kind 1 a shelf book, kind 2 a story card, kind 3 a bottom-menu row, kind 4 a ranked
 * row of the discover page.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public RowClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An unknown kind falls through to default, and the tap is ignored.
        switch (kind) {
            case 1: {
                NovelShelfAdapter adapter = (NovelShelfAdapter) owner;
                // When no listener is set, the tap does nothing instead of failing.
                if (adapter.shelfFragment != null) {
                    adapter.shelfFragment.onStoryClick((NovStory) item);
                }
                break;
            }
            case 2: {
                NovelStoryAdapter adapter = (NovelStoryAdapter) owner;
                if (adapter.listener != null) {
                    adapter.listener.onStoryClick((NovStory) item);
                }
                break;
            }
            case 3: {
                BrowserBottomMenuDialog dialog = (BrowserBottomMenuDialog) owner;
                // The popup is dismissed before the action runs, so it closes even when no
                // listener is set.
                dialog.popupWindow.dismiss();
                if (dialog.menuActionListener != null) {
                    dialog.menuActionListener.onMenuAction((String) item);
                }
                break;
            }
            case 4: {
                SpecialFragment fragment = (SpecialFragment) owner;
                // The flag is set before the detail screen starts. requireContext throws
                // IllegalStateException if the fragment is not attached.
                fragment.needsRefresh = true;
                StoryDetailActivity.startActivity(fragment.requireContext(), (NovStory) item);
                break;
            }
            default:
                break;
        }
    }
}
