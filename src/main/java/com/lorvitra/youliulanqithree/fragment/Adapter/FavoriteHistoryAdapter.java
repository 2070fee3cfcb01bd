/*
 * Binds a list of saved pages into rows that show a title and a URL, each with a delete icon, and
 * hands the actions back to the host. The host fills the public items list and notifies the
 * adapter itself, and it sets listener to receive the actions. onBindViewHolder reads the item at
 * each position and wires two click handlers. A row tap reports the bound item, while the delete
 * icon reports the row's current position.
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;

import java.util.ArrayList;

public class FavoriteHistoryAdapter extends RecyclerView.Adapter<FavoriteHistoryAdapter.ViewHolder> {

    /**
     * A row tap hands over the item itself, but delete hands over only a position, so the receiver
     * must remove from items by index and notify the adapter.
     */
    public interface OnItemActionListener {
        void onItemClick(SavedTabItem item);
        void onDeleteClick(int position);
    }

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView url;
        public final ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            url = itemView.findViewById(R.id.tv_url);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

    public final LayoutInflater inflater;
    /**
     * The backing list, mutated directly by callers; getItemCount and onBindViewHolder both read
     * it, so changes show only after a notify call.
     */
    public final ArrayList<SavedTabItem> items = new ArrayList<>();
    public OnItemActionListener listener;

    public FavoriteHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_favorite_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavedTabItem item = items.get(position);
        // An empty or null title falls back to the URL, so the first line is never blank while a
        // URL exists.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            holder.title.setText(item.getUrl());
        }
        holder.url.setText(item.getUrl());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        holder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after earlier rows were removed without a rebind.
                listener.onDeleteClick(holder.getBindingAdapterPosition());
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
