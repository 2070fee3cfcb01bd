/*
 * Shows saved novels as a RecyclerView shelf, with a cover, a title and a reading-progress line
 * for each book. updateStories copies the caller's list in and rebinds when something differs, and
 * onBindViewHolder builds the progress text from the chapter index and total. While editMode is
 * set, each row shows a remove button whose ShelfRemoveClickListener asks for confirmation through
 * removeFragment.
 */
package com.lorvitra.youliulanqithree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.core.reader.impl.widget.RowClickListener;
import com.calbevik.common.util.ImageLoaderManager;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.fragment.specail.StoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class NovelShelfAdapter extends RecyclerView.Adapter<NovelShelfAdapter.ShelfViewHolder> {

    /**
     * Owned copy of the shelf: the caller's entries are copied in, so later edits to the passed
     * list show only after another updateStories call.
     */
    public final ArrayList<NovStory> stories = new ArrayList<>();
    public final Context context;
    /**
     * Read only at bind time, so after toggling it the caller must notify the adapter before the
     * remove buttons on visible rows change.
     */
    public boolean editMode = false;
    public StoryClickListener removeFragment;
    public StoryClickListener shelfFragment;

    public NovelShelfAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the shelf. A size change replaces everything. At equal sizes ids and
     * reading progress are compared position by position, so rows with the same ids in the same
     * order are refreshed when a book's chapter index changed.
     */
    public void updateStories(List<NovStory> newStories) {
        // A null list on an already empty shelf changes nothing, so this return skips a needless
        // full rebind.
        if (newStories == null && stories.isEmpty()) return;
        if (newStories == null || newStories.size() != stories.size()) {
            stories.clear();
            if (newStories != null) stories.addAll(newStories);
            notifyDataSetChanged();
            return;
        }
        boolean changed = false;
        for (int i = 0; i < newStories.size(); i++) {
            NovStory a = newStories.get(i);
            NovStory b = stories.get(i);
            // A row differs when exactly one side is null, or when both exist and their id or
            // chapter index differ; one difference ends the scan and rebuilds the whole list.
            if ((a == null) != (b == null) || (a != null && b != null && (a.getId() != b.getId() || a.getIndex() != b.getIndex()))) {
                changed = true;
                break;
            }
        }
        if (changed) {
            stories.clear();
            stories.addAll(newStories);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ShelfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novel_shelf, parent, false);
        return new ShelfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShelfViewHolder holder, int position) {
        NovStory story = stories.get(position);
        holder.titleView.setText(story.getTitle());

        // 阅读进度
        int total = story.getTotal();
        int index = story.getIndex();
        String progressText;
        // Example: index 3 of total 10 gives round(0.3 * 100) = 30, shown as 3/10 with 30%. An
        // index of 10 or more counts as finished, and an index of 0 or below counts as unread. A
        // total of 0 or below also counts as unread and keeps the division from running.
        if (total > 0) {
            if (index >= total) {
                progressText = "已读完";
            } else if (index > 0) {
                int pct = Math.round((float) index / total * 100);
                progressText = "读至" + index + "/" + total + "章 " + pct + "%";
            } else {
                progressText = "未读";
            }
        } else {
            progressText = "未读";
        }
        holder.progressView.setText(progressText);

        // 封面 - 使用 ImageLoaderManager 加载圆角图片
        ImageLoaderManager.loadRoundedImage(context, story.getCoverImage(), holder.cover, 16);

        // 编辑模式显示删除按钮
        holder.removeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // New listeners are made on every bind so that each one holds this row's story; the holder
        // is passed so the position can be read at click time.
        holder.removeButton.setOnClickListener(new ShelfRemoveClickListener(this, story, holder));

        // 整个卡片点击
        holder.itemView.setOnClickListener(new RowClickListener(1, this, story));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class ShelfViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView removeButton;
        public final TextView titleView;
        public final TextView progressView;

        public ShelfViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            removeButton = itemView.findViewById(R.id.iv_remove);
            titleView = itemView.findViewById(R.id.tv_title);
            progressView = itemView.findViewById(R.id.tv_progress);
        }
    }

    public interface OnStoryClickListener {
    }

    public interface OnRemoveClickListener {
    }
}
