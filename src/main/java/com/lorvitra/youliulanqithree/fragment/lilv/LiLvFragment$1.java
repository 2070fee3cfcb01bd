package com.lorvitra.youliulanqithree.fragment.lilv;

import android.content.Intent;
import android.widget.PopupWindow;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.ChangeWallpaperActivity;
import com.lorvitra.youliulanqithree.dialog.PageSettingDialog;

/**
 * Routes PageSettingDialog callbacks back into the fragment.
 */
class LiLvFragment$1 implements PageSettingDialog.OnSettingChangeListener {
    public final LiLvFragment fragment;

    public LiLvFragment$1(LiLvFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Persists the wallpaper flag "bg_enabled" and then reapplies the wallpaper.
     */
    @Override
    public final void onBackgroundSwitchChanged(boolean enabled) {
        this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", 0).edit().putBoolean("bg_enabled", enabled).apply();
        this.fragment.refreshWallpaper();
    }

    @Override
    public final void onEditBackground() {
        Intent intent = new Intent(this.fragment.requireContext(), ChangeWallpaperActivity.class);
        int currentRes = this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", 0).getInt("current_bg_res_id", R.mipmap.bjone);
        boolean bgEnabled = this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", 0).getBoolean("bg_enabled", false);
        // 未启用背景或为默认背景时传 -1
        if (bgEnabled && currentRes != R.mipmap.llqbj) {
            intent.putExtra("current_bg_res", currentRes);
        } else {
            intent.putExtra("current_bg_res", -1);
        }

        // Launching through the fragment's launcher means a RESULT_OK return refreshes the
        // wallpaper. The popup is dismissed after the launch.
        this.fragment.activityResultLauncher.launch(intent);
        PopupWindow popupWindow = this.fragment.settingDialog.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * Shows or hides the quick-entry section (0 is VISIBLE, 8 is GONE) and mirrors the state on
     * the dialog's quick switch. The choice lives only in the field and is not written to
     * preferences.
     */
    @Override
    public final void onQuickSwitchChanged(boolean visible) {
        this.fragment.quickSectionVisible = visible;
        if (this.fragment.quickSectionView != null) {
            this.fragment.quickSectionView.setVisibility(visible ? 0 : 8);
        }

        PageSettingDialog settingDialog = this.fragment.settingDialog;
        if (settingDialog != null) {
            settingDialog.quickSwitchOn = visible;
            settingDialog.quickSwitch.setImageResource(visible ? R.mipmap.yunxudakai : R.mipmap.ztan);
        }

    }
}
