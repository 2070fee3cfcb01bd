/*
 * Lists novels with a cover, a cleaned title, author and category, and a tag for books in the
 * shared favourite set. updateStories keeps its own copy of the list and rebinds only when the
 * size or a row's id changes. onBindViewHolder trims each field, puts in a per-field default when
 * the field is blank, then runs cleanText, and attaches a RowClickListener to the whole row.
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
import com.lorvitra.youliulanqithree.util.FavStateHelper;

import java.util.ArrayList;
import java.util.List;

public class NovelStoryAdapter extends RecyclerView.Adapter<NovelStoryAdapter.StoryViewHolder> {

    public final ArrayList<NovStory> stories = new ArrayList<>();
    public final Context context;
    public OnStoryClickListener listener;

    public NovelStoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike the shelf adapter, equal-sized lists are compared by id only, so a list with the same
     * ids in the same order keeps the old objects and rows even if titles or other fields changed.
     */
    public void updateStories(List<NovStory> newStories) {
        if (newStories == null && stories.isEmpty()) return;
        if (newStories == null || newStories.size() != stories.size()) {
            stories.clear();
            if (newStories != null) stories.addAll(newStories);
            notifyDataSetChanged();
            return;
        }
        // 快速检查 ID 是否相同
        boolean changed = false;
        for (int i = 0; i < newStories.size(); i++) {
            NovStory a = newStories.get(i);
            NovStory b = stories.get(i);
            if ((a == null) != (b == null) || (a != null && b != null && a.getId() != b.getId())) {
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
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_novel_story, parent, false);
        return new StoryViewHolder(view);
    }

    /**
     * 清洗文本：去除控制字符和无效 Unicode 字符，结果为空时返回“未知”。
     */
    public static String cleanText(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // 跳过控制字符
            if (Character.isISOControl(c)) continue;
            // 跳过 0xFFFD 及以上的字符和代理项字符
            if (c >= 0xFFFD || (c >= 0xD800 && c <= 0xDFFF)) continue;
            sb.append(c);
        }
        String result = sb.toString().trim();
        return result.isEmpty() ? "未知" : result;
    }

    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {
        NovStory story = stories.get(position);

        // 清洗每个字段
        String title = story.getTitle();
        // The blank checks run before cleanText, so a field made only of characters that cleanText
        // strips gets past this default and ends up as cleanText's generic fallback, not the
        // field-specific one.
        if (title == null || title.trim().isEmpty()) title = "未知书名";
        else title = title.trim();

        String author = story.getAuthor();
        if (author == null || author.trim().isEmpty()) author = "未知作者";
        else author = author.trim();

        String category = story.getCategoryName();
        if (category == null || category.trim().isEmpty()) category = "连载";
        else category = category.trim();

        title = cleanText(title);
        author = cleanText(author);
        category = cleanText(category);

        holder.titleView.setText(title);
        holder.authorView.setText(author);
        holder.categoryView.setText(category);

        // 封面 - 使用 ImageLoaderManager 加载圆角图片
        ImageLoaderManager.loadRoundedImage(context, story.getCoverImage(), holder.cover, 18);

        // 收藏标记
        int storyId = story.getId();
        // Visibility is decided at bind time from the shared set, so a change to the favourites
        // reaches visible rows only when they are rebound.
        if (FavStateHelper.favoriteSet.contains(storyId)) {
            holder.favTag.setVisibility(View.VISIBLE);
        } else {
            holder.favTag.setVisibility(View.GONE);
        }

        // 点击
        holder.itemView.setOnClickListener(new RowClickListener(2, this, story));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView titleView;
        public final TextView authorView;
        public final TextView categoryView;
        public final TextView favTag;

        public StoryViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            authorView = itemView.findViewById(R.id.tv_author);
            categoryView = itemView.findViewById(R.id.tv_category);
            favTag = itemView.findViewById(R.id.tv_fav_tag);
        }
    }

    public interface OnStoryClickListener {
        void onStoryClick(NovStory story);
    }
}
