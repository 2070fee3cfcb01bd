/*
 * Handles the remove button on a shelf row by showing a confirmation dialog from the fragment held
 * by the adapter's removeFragment. Only the positive button passes the row position, story and
 * fragment on to FavoriteCancelDialogListener. When removeFragment is unset or the fragment has no
 * context, the click does nothing.
 */
package com.lorvitra.youliulanqithree.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.fragment.specail.DismissDialogListener;
import com.lorvitra.youliulanqithree.fragment.specail.FavoriteCancelDialogListener;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialFragment;
import com.lorvitra.youliulanqithree.fragment.specail.StoryClickListener;

public final class ShelfRemoveClickListener implements View.OnClickListener {
    public final NovelShelfAdapter adapter;
    public final NovStory story;
    public final NovelShelfAdapter.ShelfViewHolder holder;

    public ShelfRemoveClickListener(NovelShelfAdapter adapter, NovStory story, NovelShelfAdapter.ShelfViewHolder holder) {
        this.adapter = adapter;
        this.story = story;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        StoryClickListener removeFragment = adapter.removeFragment;
        if (removeFragment != null) {
            // Read at click time rather than bind time, so the position accounts for rows that
            // have shifted since this row was bound.
            int adapterPosition = holder.getAdapterPosition();
            NovStory story = this.story;
            SpecialFragment fragment = removeFragment.fragment;
            // A fragment's getContext returns null once it is detached, and the dialog builder
            // needs a context.
            if (fragment.getContext() != null) {
                // 确认后从书架移除
                new AlertDialog.Builder(fragment.getContext()).setTitle("取消收藏")
                        .setMessage("确定将「" + story.getTitle() + "」从书架移除吗？")
                        .setPositiveButton("确定", new FavoriteCancelDialogListener(adapterPosition, story, fragment))
                        .setNegativeButton("取消", new DismissDialogListener()).show();
            }
        }
    }

}
