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
public final class c implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public c(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                NovelShelfAdapter adapter = (NovelShelfAdapter) a;
                if (adapter.shelfFragment != null) {
                    adapter.shelfFragment.onStoryClick((NovStory) b);
                }
                break;
            }
            case 2: {
                NovelStoryAdapter adapter = (NovelStoryAdapter) a;
                if (adapter.listener != null) {
                    adapter.listener.onStoryClick((NovStory) b);
                }
                break;
            }
            case 3: {
                BrowserBottomMenuDialog dialog = (BrowserBottomMenuDialog) a;
                dialog.popupWindow.dismiss();
                if (dialog.menuActionListener != null) {
                    dialog.menuActionListener.onMenuAction((String) b);
                }
                break;
            }
            case 4: {
                SpecialFragment fragment = (SpecialFragment) a;
                fragment.needsRefresh = true;
                StoryDetailActivity.startActivity(fragment.requireContext(), (NovStory) b);
                break;
            }
            default:
                break;
        }
    }
}
