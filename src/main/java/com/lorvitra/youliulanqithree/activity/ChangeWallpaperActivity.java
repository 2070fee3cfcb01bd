/*
 * init fills the pager and sets up the listeners, and onPageSelected keeps selectedIndex on the
 * page being shown. saveWallpaperToAlbum reads that index to pick the image that a DeferredTask
 * saves on a new thread.
 */
package com.lorvitra.youliulanqithree.activity;

import androidx.core.content.res.DeferredTask;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adapter.WallpaperAdapter;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityChangeWallpaperBinding;

import java.util.ArrayList;

/**
 * The wallpaper chooser: the wallpapers as pages, the current one marked. Confirm returns the
 * chosen one as bg_res_id; download saves the shown one to the album.
 */
public class ChangeWallpaperActivity extends BaseBindActivity<ActivityChangeWallpaperBinding> {
    /**
     * Used as DeferredTask's kind; any value other than 3 selects the save branch.
     */
    public static final int REQ_SAVE_SCREEN_CROP = 1001;
    /**
     * Array order is page order: page i shows wallpaperResIds[i].
     */
    public final int[] wallpaperResIds = {R.mipmap.bjone, R.mipmap.bjthree};
    public int selectedIndex;
    public WallpaperAdapter adapter;

    @Override
    public void init() {
        // Without the extra, -1 matches no id, so selectedIndex stays 0 and the first page is
        // shown.
        int currentRes = getIntent().getIntExtra("current_bg_res", -1);
        adapter = new WallpaperAdapter();
        adapter.wallpapers = new ArrayList<>();
        for (int i = 0; i < wallpaperResIds.length; i++) {
            adapter.wallpapers.add(wallpaperResIds[i]);
            if (wallpaperResIds[i] == currentRes) {
                selectedIndex = i;
            }
        }
        // The adapter receives the resource id, not the index.
        adapter.selectedWallpaper = currentRes;
        mBinding.vpWallpaper.setAdapter(adapter);
        mBinding.vpWallpaper.setPageTransformer(new PageScaleTransformer());
        // false jumps straight to the page without a scroll animation.
        mBinding.vpWallpaper.setCurrentItem(selectedIndex, false);
        mBinding.vpWallpaper.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectWallpaper();
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.btnDownload.setOnClickListener(new WallpaperClickListener(this, 0));
        mBinding.btnConfirm.setOnClickListener(new WallpaperClickListener(this, 2));
    }

    /** The page shown becomes the chosen wallpaper. */
    public void selectWallpaper() {
        selectedIndex = mBinding.vpWallpaper.getCurrentItem();
    }

    /** Saves the shown wallpaper off the main thread; the result is toasted. */
    public static void saveWallpaperToAlbum(ChangeWallpaperActivity activity) {
        // The resource id of the shown page becomes the task's value. With selectedIndex 1, the
        // saved image is R.mipmap.bjthree.
        new Thread(new DeferredTask(activity.wallpaperResIds[activity.selectedIndex], REQ_SAVE_SCREEN_CROP, activity)).start();
    }
}
