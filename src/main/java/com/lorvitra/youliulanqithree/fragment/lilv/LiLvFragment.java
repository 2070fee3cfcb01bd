/*
 * Builds the browsing home page: it binds the search box, quick action buttons and menu icon,
 * keeps the page background in step with the wallpaper preferences, and owns the settings popup.
 * Wallpaper state lives in the private "wallpaper_prefs" file under "bg_enabled" and
 * "current_bg_res_id"; refreshWallpaper reads both and pushes the result to the background image,
 * MainActivity's navigation bar and the popup's switch. initView fills the view fields and creates
 * the popup, initClick wires each entry to a FragmentClickListener action, and
 * SettingChangeListener feeds popup changes back into the fragment.
 */
package com.lorvitra.youliulanqithree.fragment.lilv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.inputmethod.CallbackAdapter;

import com.calbevik.common.base.BaseFragment;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.ChangeWallpaperActivity;
import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;
import com.lorvitra.youliulanqithree.dialog.PageSettingDialog;

/**
 * 浏览页主界面 Fragment
 * 负责首页搜索框与顶部快捷入口的布局联动，并托管设置弹窗。
 */
public class LiLvFragment extends BaseFragment {

    /**
     * 搜索结果详情页入口。
     */
    public final void openSearchDetail() {
        // The keyword is trimmed, so a box holding only spaces passes an empty keyword; if the
        // view is not a TextView no keyword extra is put at all.
        Bundle bundle = new Bundle();
        View etSearchKeyword = fvbi(R.id.et_search_keyword);
        if (etSearchKeyword instanceof TextView) {
            bundle.putString("extra_initial_keyword",
                    ((TextView) etSearchKeyword).getText().toString().trim());
        }
        toClass(SearchDetailActivity.class, bundle);
    }

    /** 主页面设置弹窗控制器。 */
    public PageSettingDialog settingDialog;
    /** 顶部快捷入口区域，用于承载快速操作按钮。 */
    public View quickSectionView;
    /** 当前快捷入口区域是否展示。 */
    public boolean quickSectionVisible = true;

    /**
     * 合并所有入口点击事件处理。
     */
    @Override
    public final void initClick() {
        // Each lookup is null-checked, so a layout lacking one of these views still binds the
        // rest.
        View historyButton = fvbi(R.id.layout_action_history);
        View incognitoButton = fvbi(R.id.layout_action_incognito);
        View bookshelfButton = fvbi(R.id.layout_action_bookshelf);
        View searchBox = fvbi(R.id.layout_search_box);
        View searchAction = fvbi(R.id.iv_search_action);
        View etSearchKeyword = fvbi(R.id.et_search_keyword);

        if (historyButton != null) {
            historyButton.setOnClickListener(new FragmentClickListener(this, 0));
        }
        if (incognitoButton != null) {
            incognitoButton.setOnClickListener(new FragmentClickListener(this, 1));
        }
        if (bookshelfButton != null) {
            bookshelfButton.setOnClickListener(new FragmentClickListener(this, 2));
        }
        if (etSearchKeyword != null) {
            etSearchKeyword.setOnClickListener(new FragmentClickListener(this, 3));
            // With focus disabled, a tap fires the click listener at once instead of first taking
            // focus and raising the keyboard, so the keyword is entered on the search detail
            // screen.
            etSearchKeyword.setFocusable(false);
            etSearchKeyword.setFocusableInTouchMode(false);
        }
        if (searchBox != null) {
            searchBox.setOnClickListener(new FragmentClickListener(this, 4));
        }
        if (searchAction != null) {
            searchAction.setOnClickListener(new FragmentClickListener(this, 5));
        }
        // menuIcon is assigned in initView; if this runs before initView, the icon gets no
        // listener.
        if (menuIcon != null) {
            menuIcon.setOnClickListener(new FragmentClickListener(this, 6));
        }
    }

    @Override
    public final void initData() {
        // 主页无需额外拉取数据。
    }

    /**
     * 不追加状态栏顶部内边距。
     */
    @Override
    public final void applyStatusBarInset(View root) {
        // Intentionally empty.
    }

    /**
     * Anchor for the settings popup; set in initView and read by FragmentClickListener at tap
     * time.
     */
    public ImageView menuIcon;
    /**
     * Page background image, set only by refreshWallpaper.
     */
    public ImageView searchBgImageView;

    @Override
    public final void initView() {
        quickSectionView = fvbi(R.id.layout_quick_section);
        View bookshelfButton = fvbi(R.id.layout_action_bookshelf);
        menuIcon = (ImageView) fvbi(R.id.iv_menu);
        searchBgImageView = (ImageView) fvbi(R.id.iv_search_bg);

        SharedPreferences prefs = requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
        // Seeds the wallpaper choice with bjone on first run; an existing choice is never
        // overwritten.
        if (!prefs.contains("current_bg_res_id")) {
            prefs.edit().putInt("current_bg_res_id", R.mipmap.bjone).apply();
        }

        if (bookshelfButton != null) {
            // The bookshelf entry shows only when the application's isReviewPassed returns true;
            // otherwise GONE also removes it from layout.
            bookshelfButton.setVisibility(LCAppcation.instance.isReviewPassed() ? View.VISIBLE : View.GONE);
        }

        if (menuIcon != null) {
            ViewGroup.LayoutParams layoutParams = menuIcon.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // 状态栏高度
                Context context = requireContext();
                // Looks up the platform's status_bar_height dimension by name; an id of 0 means
                // not found, and the height is then taken as 0.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = identifier <= 0 ? 0 : context.getResources().getDimensionPixelSize(identifier);
                int extraTopSpacing = Math.round(8 * requireContext().getResources().getDisplayMetrics().density);
                // For example, a 72 px status bar at density 3 gives 72 + round(24.0) = 96 px; the
                // layout params are reassigned only when the margin differs, avoiding a needless
                // relayout.
                int safeTopMargin = statusBarHeight + extraTopSpacing;
                if (marginLayoutParams.topMargin != safeTopMargin) {
                    marginLayoutParams.topMargin = safeTopMargin;
                    menuIcon.setLayoutParams(marginLayoutParams);
                }
            }
        }

        // The popup controller is created here so the first menu tap finds it; the quick section
        // is then applied from the in-memory flag, which outlives the view as long as the fragment
        // instance does.
        showSettingDialog();
        if (quickSectionView != null) {
            quickSectionView.setVisibility(quickSectionVisible ? View.VISIBLE : View.GONE);
        }
        refreshWallpaper();
    }

    /**
     * 创建并绑定主页设置弹窗的各项回调。
     */
    public final void showSettingDialog() {
        // requireContext would throw without an activity, so the existing controller is kept.
        if (getActivity() == null) {
            return;
        }
        // Each call replaces the previous controller; the quick switch is seeded from the field
        // and the background switch from bg_enabled, which defaults to false.
        settingDialog = new PageSettingDialog(requireContext());
        settingDialog.quickSwitchOn = quickSectionVisible;
        settingDialog.quickSwitch.setImageResource(quickSectionVisible ? R.mipmap.yunxudakai : R.mipmap.ztan);
        boolean bgEnabled = requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getBoolean("bg_enabled", false);
        settingDialog.backgroundSwitchOn = bgEnabled;
        settingDialog.backgroundSwitch.setImageResource(bgEnabled ? R.mipmap.yunxudakai : R.mipmap.ztan);
        settingDialog.settingChangeListener = new SettingChangeListener(this);
    }

    /**
     * Registered during field initialization, that is at construction, which meets the rule that
     * registerForActivityResult be called before the fragment is created;
     * SettingChangeListener.onEditBackground launches it.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new CallbackAdapter(this, 0)
            );

    public final void refreshWallpaper() {
        if (searchBgImageView != null) {
            boolean bgEnabled = requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getBoolean("bg_enabled", false);
            // With the background enabled the stored choice is shown, falling back to bjone; when
            // disabled, llqbj is shown whatever is stored.
            int resId = bgEnabled ? requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getInt("current_bg_res_id", R.mipmap.bjone) : R.mipmap.llqbj;
            searchBgImageView.setImageResource(resId);
        }
        // 同步更新导航栏的背景状态
        if (isAdded() && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.wallpaperEnabled = requireContext()
                    .getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                    .getBoolean("bg_enabled", false);
            mainActivity.updateNavBackground();
        }
        // 确保settingDialog可用时才更新其开关状态
        if (settingDialog != null) {
            // bg_enabled is read again here because the earlier read exists only inside the image
            // view check.
            boolean bgEnabled = requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getBoolean("bg_enabled", false);
            settingDialog.backgroundSwitchOn = bgEnabled;
            settingDialog.backgroundSwitch.setImageResource(bgEnabled ? R.mipmap.yunxudakai : R.mipmap.ztan);
        }
    }

    @Override
    public final int setLayout() {
        return R.layout.fragment_lilv;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on each resume picks up a wallpaper chosen on ChangeWallpaperActivity while
        // this page was covered.
        if (isAdded()) {
            refreshWallpaper();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 关闭设置弹窗。
        if (settingDialog != null && settingDialog.popupWindow != null
                && settingDialog.popupWindow.isShowing()) {
            // Only a popup that is currently showing is dismissed; the controller itself is kept
            // for the next menu tap.
            settingDialog.popupWindow.dismiss();
        }
    }

    /**
     * Receives the popup's three setting callbacks and applies each one to the owning fragment.
     */
    static class SettingChangeListener implements PageSettingDialog.OnSettingChangeListener {
        public final LiLvFragment fragment;

        public SettingChangeListener(LiLvFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Persists the wallpaper flag "bg_enabled" and then reapplies the wallpaper.
         */
        @Override
        public final void onBackgroundSwitchChanged(boolean enabled) {
            // apply writes to disk asynchronously, but the in-memory preference values change at
            // once, so refreshWallpaper right after already reads the new flag.
            this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).edit().putBoolean("bg_enabled", enabled).apply();
            this.fragment.refreshWallpaper();
        }

        @Override
        public final void onEditBackground() {
            Intent intent = new Intent(this.fragment.requireContext(), ChangeWallpaperActivity.class);
            int currentRes = this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getInt("current_bg_res_id", R.mipmap.bjone);
            boolean bgEnabled = this.fragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE).getBoolean("bg_enabled", false);
            // 未启用背景或为默认背景时传 -1
            if (bgEnabled && currentRes != R.mipmap.llqbj) {
                intent.putExtra("current_bg_res", currentRes);
            } else {
                intent.putExtra("current_bg_res", -1);
            }

            // The popup is closed after launching so it is not still open when the user returns
            // from the wallpaper screen.
            this.fragment.activityResultLauncher.launch(intent);
            PopupWindow popupWindow = this.fragment.settingDialog.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

        }

        /**
         * Shows or hides the quick-entry section and mirrors the state on
         * the dialog's quick switch. The choice lives only in the field and is not written to
         * preferences.
         */
        @Override
        public final void onQuickSwitchChanged(boolean visible) {
            this.fragment.quickSectionVisible = visible;
            if (this.fragment.quickSectionView != null) {
                this.fragment.quickSectionView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            PageSettingDialog settingDialog = this.fragment.settingDialog;
            // When no controller exists yet, the switch is seeded from quickSectionVisible the
            // next time showSettingDialog builds one.
            if (settingDialog != null) {
                settingDialog.quickSwitchOn = visible;
                settingDialog.quickSwitch.setImageResource(visible ? R.mipmap.yunxudakai : R.mipmap.ztan);
            }

        }
    }
}
