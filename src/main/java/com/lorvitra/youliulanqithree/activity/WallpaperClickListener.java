/*
 * Handles three clicks on the wallpaper page, chosen by the fixed action code: 0 saves the
 * wallpaper to the album, 1 runs the activity's selectWallpaper, and any other code returns the
 * selected wallpaper's resource id to the caller under "bg_res_id" with RESULT_OK and closes the
 * page.
 */
package com.lorvitra.youliulanqithree.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {

    public final int actionCode;
    public final ChangeWallpaperActivity activity;

    public WallpaperClickListener(ChangeWallpaperActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionCode) {
            case 0:
                ChangeWallpaperActivity.saveWallpaperToAlbum(activity);
                break;
            case 1:
                activity.selectWallpaper();
                break;
            default:
                // 把当前选中的壁纸资源回传给调用方并关闭页面。
                Intent intent = new Intent();
                // selectedIndex must be a valid index into wallpaperResIds when this branch runs.
                intent.putExtra("bg_res_id", activity.wallpaperResIds[activity.selectedIndex]);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }
}
