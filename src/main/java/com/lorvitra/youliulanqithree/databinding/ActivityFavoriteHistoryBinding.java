/*
 * Gives typed access to the views of the favorite/history layout: a header bar, a back icon, a
 * RecyclerView and three text views. Callers either inflate the layout, which forwards to bind, or
 * call bind on a view they already have. bind checks six child ids in order and throws at the
 * first one absent, so a returned binding never holds a null view. getRoot exposes the outer
 * FrameLayout passed through the private constructor.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitra.youliulanqithree.R;

public final class ActivityFavoriteHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout headerBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView layoutEmpty;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvHistory;

    /**
     * Only bind calls this, after every lookup has succeeded, so all fields are non-null for the
     * life of the object.
     */
    private ActivityFavoriteHistoryBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout headerBar,
            @NonNull ImageView ivBack, @NonNull TextView layoutEmpty, @NonNull RecyclerView rvContent,
            @NonNull TextView tvFavorite, @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.ivBack = ivBack;
        this.layoutEmpty = layoutEmpty;
        this.rvContent = rvContent;
        this.tvFavorite = tvFavorite;
        this.tvHistory = tvHistory;
    }

    @NonNull
    public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here; attaching happens
        // on the next lines, and a true flag with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_favorite_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFavoriteHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If rv_content is the first id not found, id equals R.id.rv_content at the break, and the
        // message carries its full resource name in the package:id/rv_content form.
        missingId: {
            id = R.id.header_bar;
            RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.rv_content;
            // The lookup's result type comes from the assignment, so a view with this id but a
            // different class makes the assignment throw ClassCastException.
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_favorite;
            TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            // Casting assumes the inflated root is a FrameLayout; otherwise this throws
            // ClassCastException.
            return new ActivityFavoriteHistoryBinding((FrameLayout) rootView, headerBar, ivBack,
                    layoutEmpty, rvContent, tvFavorite, tvHistory);
        }
        // This runs only on the failure path, turning the numeric id into a readable name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
