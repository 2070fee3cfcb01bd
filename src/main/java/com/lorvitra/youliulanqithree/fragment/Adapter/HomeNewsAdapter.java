/*
 * Shows news items in three layouts chosen by list position and image presence, and opens a detail
 * page when an item is tapped. getItemViewType picks the layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it by checking the holder's class. The host fills
 * the public items list and sets listener. A click casts listener.target to HomeFragment and asks
 * it to start NewsDetailActivity with the item's target URL under "extra_url".
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.inputmethod.CallbackAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.ImageLoaderManager;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.NewsDetailActivity;
import com.lorvitra.youliulanqithree.bean.HomeNewsItem;
import com.lorvitra.youliulanqithree.fragment.home.HomeFragment;

import java.util.ArrayList;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNewsClickListener {
    }

    private static final int TYPE_HERO = 1;
    private static final int TYPE_SIDE_IMAGE = 2;
    private static final int TYPE_TEXT = 0;

    public final Context context;
    public final ArrayList<HomeNewsItem> items = new ArrayList<>();
    public CallbackAdapter listener;

    public HomeNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside items yields no item, and that case falls back to the text layout
        // instead of throwing.
        HomeNewsItem item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (item == null) {
            return TYPE_TEXT;
        }
        // Only index 3 can become the large hero card, and only if the item has an image. Indexes
        // 0 to 2 always use the text layout, so an image item at index 1 still renders as text.
        // Index 3 without an image also falls through to text.
        if (position == 3 && item.hasImage()) {
            return TYPE_HERO;
        }
        // From index 4 on, every item with an image gets the side-image layout. For example, image
        // items at 4 and 7 are side-image rows and a text-only item at 5 is a text row.
        if (position >= 4 && item.hasImage()) {
            return TYPE_SIDE_IMAGE;
        }
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type returned by getItemViewType decides which holder class is built.
        // onBindViewHolder relies on this pairing through its instanceof checks.
        if (viewType == TYPE_HERO) {
            return new HeroViewHolder(inflater.inflate(R.layout.item_home_news_hero, parent, false));
        }
        if (viewType == TYPE_SIDE_IMAGE) {
            return new SideImageViewHolder(inflater.inflate(R.layout.item_home_news_side_image, parent, false));
        }
        return new TextViewHolder(inflater.inflate(R.layout.item_home_news_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeNewsItem item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (item == null) {
            // Binding an out-of-range position does nothing and leaves the recycled views showing
            // their previous content.
            return;
        }
        if (holder instanceof HeroViewHolder) {
            HeroViewHolder heroViewHolder = (HeroViewHolder) holder;
            heroViewHolder.title.setText(item.getTitle());
            // An empty source shows the default label "热点新闻". An empty publish time shows nothing.
            heroViewHolder.source.setText(textOrDefault(item.getSource(), "热点新闻"));
            heroViewHolder.time.setText(textOrDefault(item.getPublishTime(), ""));
            ImageLoaderManager.loadImage(context, item.getImageUrl(), heroViewHolder.cover);
        } else if (holder instanceof SideImageViewHolder) {
            SideImageViewHolder sideImageViewHolder = (SideImageViewHolder) holder;
            sideImageViewHolder.title.setText(item.getTitle());
            sideImageViewHolder.source.setText(textOrDefault(item.getSource(), "热点新闻"));
            sideImageViewHolder.time.setText(textOrDefault(item.getPublishTime(), ""));
            // Both branches set a color because recycled holders keep their last color.
            // Highlighted sources share one color in both layouts, but the non-highlight color
            // differs between side-image rows and text rows.
            sideImageViewHolder.source.setTextColor(item.isSourceHighlight() ? Color.parseColor("#5E8FC7") : Color.parseColor("#9FA6B2"));
            ImageLoaderManager.loadImage(context, item.getImageUrl(), sideImageViewHolder.cover);
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.title.setText(item.getTitle());
            textViewHolder.source.setText(textOrDefault(item.getSource(), "热点新闻"));
            textViewHolder.time.setText(textOrDefault(item.getPublishTime(), ""));
            textViewHolder.source.setTextColor(item.isSourceHighlight() ? Color.parseColor("#5E8FC7") : Color.parseColor("#A6ADB8"));
            // The description view is set GONE when empty so the row collapses, and it is made
            // visible again otherwise because a recycled holder may still be hidden.
            if (TextUtils.isEmpty(item.getDescription())) {
                textViewHolder.desc.setVisibility(View.GONE);
            } else {
                textViewHolder.desc.setVisibility(View.VISIBLE);
                textViewHolder.desc.setText(item.getDescription());
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The cast requires listener.target to be a HomeFragment; any other object throws
                // ClassCastException on tap.
                BaseFragment fragment = (HomeFragment) listener.target;
                // Open the news detail page only when the item has a target link
                if (!TextUtils.isEmpty(item.getTargetUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", item.getTargetUrl());
                    fragment.toClass(NewsDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns defValue when value is null or empty. For example, ("", "热点新闻") gives "热点新闻" and
     * ("Reuters", "热点新闻") gives "Reuters".
     */
    public static String textOrDefault(String value, String defValue) {
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static class HeroViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView source;
        public final TextView time;

        public HeroViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            source = itemView.findViewById(R.id.tv_source);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    public static class SideImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;
        public final TextView source;
        public final TextView time;

        public SideImageViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_title);
            source = itemView.findViewById(R.id.tv_source);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * The only holder with a description line, since only text rows show an item's description.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView source;
        public final TextView time;

        public TextViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            source = itemView.findViewById(R.id.tv_source);
            time = itemView.findViewById(R.id.tv_time);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
