/*
 * Renders saved tabs as stacked cards, each showing a title, a URL, a saved time and a preview,
 * and reports taps and close presses to a listener. The host fills the public items list and sets
 * listener. onBindViewHolder computes every text with fallbacks and shifts each card upward so the
 * cards overlap. A card tap records selectedPosition before it notifies the listener, while close
 * passes only the position.
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;

import java.util.ArrayList;

public class TabsPageAdapter extends RecyclerView.Adapter<TabsPageAdapter.TabViewHolder> {

    public interface OnTabActionListener {
        void onTabSelected(SavedTabItem item);

        void onTabClose(int position);
    }

    public static class TabViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final LinearLayout root;
        public final TextView title;
        public final TextView closeButton;
        public final TextView url;
        public final TextView time;
        public final TextView preview;

        public TabViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.layout_card_root);
            title = itemView.findViewById(R.id.tv_card_title);
            closeButton = itemView.findViewById(R.id.tv_card_close);
            url = itemView.findViewById(R.id.tv_card_url);
            time = itemView.findViewById(R.id.tv_card_time);
            preview = itemView.findViewById(R.id.tv_card_preview);
        }
    }

    public final LayoutInflater inflater;
    public final ArrayList<SavedTabItem> items = new ArrayList<>();
    /**
     * 48dp converted to pixels once. A density of 3 gives 144 pixels.
     */
    public final float cardHeight;
    /**
     * Starts as NO_POSITION, meaning no card is selected. It is updated only by card taps.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public OnTabActionListener listener;

    public TabsPageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        cardHeight = context.getResources().getDisplayMetrics().density * 48f;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(inflater.inflate(R.layout.item_tabs_page_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        SavedTabItem item = items.get(position);
        holder.root.setBackgroundResource(R.drawable.bg_tabs_page_card);
        // Each card moves up by its index times cardHeight, so with 144 pixels the card at index 2
        // rises 288 pixels and overlaps the cards before it.
        holder.itemView.setTranslationY(-position * cardHeight);

        // The title falls back in order: the stored title, then the URL's host, then the whole URL
        // when it has no host, and finally the "未保存页面" label when there is no item or both fields
        // are empty.
        String titleText = "未保存页面";
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                titleText = item.getTitle();
            } else if (!TextUtils.isEmpty(item.getUrl())) {
                titleText = item.getUrl();
                // Any exception from parsing is swallowed, and the title then keeps the full URL
                // text.
                try {
                    Uri parsed = Uri.parse(titleText);
                    if (!TextUtils.isEmpty(parsed.getHost())) {
                        titleText = parsed.getHost();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        holder.title.setText(titleText);
        String urlText = item != null && !TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : "";
        holder.url.setText(urlText);
        // getSavedAt is treated as epoch milliseconds by DateFormat.format. Zero or a negative
        // value leaves the time line empty instead of showing an epoch date.
        String timeText = item != null && item.getSavedAt() > 0
                ? "保存时间 " + DateFormat.format("yyyy-MM-dd HH:mm", item.getSavedAt())
                : "";
        holder.time.setText(timeText);
        String previewText = "";
        if (item != null) {
            // The preview prefers the URL and then the title, the reverse of the title line's
            // order.
            if (!TextUtils.isEmpty(item.getUrl())) {
                previewText = item.getUrl();
            } else if (!TextUtils.isEmpty(item.getTitle())) {
                previewText = item.getTitle();
            }
        }
        holder.preview.setText(previewText);
        holder.root.setOnClickListener(v -> {
            // Reading the position at click time keeps it right after earlier cards were removed.
            // NO_POSITION appears while a card is being removed, and such taps are ignored.
            int currentPos = holder.getBindingAdapterPosition();
            if (currentPos != RecyclerView.NO_POSITION) {
                // The selection is recorded even when no listener is set.
                selectedPosition = currentPos;
                if (listener != null) {
                    listener.onTabSelected(items.get(currentPos));
                }
            }
        });
        holder.closeButton.setOnClickListener(v -> {
            int currentPos = holder.getBindingAdapterPosition();
            if (currentPos != RecyclerView.NO_POSITION && listener != null) {
                SavedTabItem target = items.get(currentPos);
                listener.onTabClose(currentPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
