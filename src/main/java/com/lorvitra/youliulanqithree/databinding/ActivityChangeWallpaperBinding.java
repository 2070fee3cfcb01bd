/*
 * Holds typed references to the views of the change-wallpaper layout: confirm and download
 * buttons, a back icon, bottom and title bars, and a ViewPager2. inflate builds the layout and
 * hands it to bind. bind looks up each required child id in a fixed order and either returns a
 * fully filled binding or throws, naming the first id it could not find. getRoot returns the outer
 * RelativeLayout, and because each field is set once in the private constructor, an instance
 * always holds all six views.
 */
package com.lorvitra.youliulanqithree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvitra.youliulanqithree.R;

public final class ActivityChangeWallpaperBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnConfirm;

    @NonNull
    public final ImageView btnDownload;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final ViewPager2 vpWallpaper;

    /**
     * Private, so every instance comes from bind, which has already null-checked each view.
     */
    private ActivityChangeWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnConfirm,
            @NonNull ImageView btnDownload, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBottom,
            @NonNull RelativeLayout layoutTitle, @NonNull ViewPager2 vpWallpaper) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDownload = btnDownload;
        this.ivBack = ivBack;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.vpWallpaper = vpWallpaper;
    }

    @NonNull
    public static ActivityChangeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent, so the inflated root gets no parent-based layout parameters
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates with attach set to false even when attachToParent is true, then adds the
        // view by hand, while the parent still supplies layout parameters. A true flag with a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_change_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeWallpaperBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out here with id still holding that id. For example, if
        // btn_confirm is found but btn_download is not, the exception below names btn_download.
        missingId: {
            id = R.id.btn_confirm;
            ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_download;
            ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.vp_wallpaper;
            ViewPager2 vpWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (vpWallpaper == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityChangeWallpaperBinding((RelativeLayout) rootView, btnConfirm,
                    btnDownload, ivBack, layoutBottom, layoutTitle, vpWallpaper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
