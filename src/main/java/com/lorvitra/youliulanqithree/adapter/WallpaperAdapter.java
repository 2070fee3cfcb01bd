/*
 * Shows wallpaper images from resource ids and marks the one equal to selectedWallpaper with a
 * label. There is no constructor, so the caller must set both public fields before the
 * RecyclerView asks for the item count.
 */
package com.lorvitra.youliulanqithree.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvitra.youliulanqithree.R;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    public interface OnWallpaperClickListener {

    }

    public ArrayList<Integer> wallpapers;
    /**
     * Changing this does not refresh rows by itself; labels on visible rows move only after the
     * caller notifies the adapter.
     */
    public int selectedWallpaper;

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallpaper, parent, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        holder.image.setImageResource(wallpapers.get(position));
        // The Integer is unboxed for this comparison, so ids are matched by value, not by object
        // identity.
        holder.currentLabel.setVisibility(
                wallpapers.get(position) == selectedWallpaper ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView currentLabel;

        public WallpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_wallpaper);
            currentLabel = itemView.findViewById(R.id.tv_current);
        }
    }


}
