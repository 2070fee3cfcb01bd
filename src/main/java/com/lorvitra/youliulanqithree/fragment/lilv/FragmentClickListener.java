/*
 * Routes taps on the browsing page's entry views to one fragment action, chosen by the integer
 * passed at construction. Action 0 opens the favorites and history screen, 1 asks to flip
 * incognito mode, and 2 reopens MainActivity on a given tab. Actions 3 to 5 open the search detail
 * screen with the typed keyword, and any other value shows the page settings popup under the menu
 * icon. LiLvFragment.initClick creates one instance per view, and onClick reads the fragment's
 * settingDialog and menuIcon fields at tap time, not at binding.
 */
package com.lorvitra.youliulanqithree.fragment.lilv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calbevik.common.base.BaseActivity;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;
import com.lorvitra.youliulanqithree.dialog.PageSettingClickListener;
import com.lorvitra.youliulanqithree.dialog.PageSettingDialog;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 5 falls to the settings popup
     * branch, as initClick does with 6.
     */
    public final int action;
    public final LiLvFragment fragment;

    public FragmentClickListener(LiLvFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.toClass(FavoriteHistoryActivity.class);
                return;
            case 1:
                // The incognito state accessors live on BaseActivity; in any other host, or when
                // detached and getActivity returns null, the tap does nothing.
                if (fragment.getActivity() instanceof BaseActivity) {
                    BaseActivity host = (BaseActivity) fragment.getActivity();
                    // The dialog is given the target state, the opposite of the current one, so
                    // confirming turns incognito off when it is on and on when it is off.
                    final boolean toEnabled = !host.isIncognitoModeEnabled();
                    IncognitoConfirmDialog dialog = new IncognitoConfirmDialog(host, toEnabled);
                    // Mode 0 makes the confirm step only set the flag, with no toast.
                    dialog.confirmListener = new IncognitoConfirmListener(host, toEnabled, 0);
                    dialog.show();
                }
                return;
            case 2:
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                    intent.putExtra("extra_default_tab_index", 2);
                    intent.putExtra("extra_special_tab_index", 0);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, drops
                    // activities above it and hands it the tab extras through onNewIntent rather
                    // than creating a second instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    fragment.startActivity(intent);
                }
                return;
            case 3:
                this.fragment.openSearchDetail();
                return;
            case 4:
                this.fragment.openSearchDetail();
                return;
            case 5:
                this.fragment.openSearchDetail();
                return;
            default:
                // The popup controller is built lazily if it does not exist yet; showSettingDialog
                // leaves it null when the fragment has no activity, which the next check covers.
                if (fragment.settingDialog == null) {
                    fragment.showSettingDialog();
                }
                if (fragment.settingDialog != null && (fragment.settingDialog.popupWindow == null || !fragment.settingDialog.popupWindow.isShowing())) {
                    PageSettingDialog pageSettingDialog = fragment.settingDialog;
                    ImageView imageView = fragment.menuIcon;
                    // 8 dp converted to pixels as the gap below the menu icon; at density 2.75
                    // that is round(22.0) = 22 px.
                    int verticalMargin = Math.round(8 * fragment.requireContext().getResources().getDisplayMetrics().density);
                    PopupWindow popupWindow = pageSettingDialog.popupWindow;
                    // Skipping an already open popup also keeps a second overlay from being
                    // stacked onto the decor view.
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        Context context = pageSettingDialog.context;
                        // 弹窗下方加半透明遮罩
                        if (context instanceof Activity) {
                            // The overlay fills the activity's decor view and
                            // fades from alpha 0 to 1 over 200 ms. Taps on it go to
                            // PageSettingClickListener action 3.
                            pageSettingDialog.viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                            pageSettingDialog.settingsView = new View(context);
                            pageSettingDialog.settingsView.setBackgroundColor(Color.parseColor("#80000000"));
                            pageSettingDialog.settingsView.setAlpha(0.0f);
                            pageSettingDialog.settingsView.setOnClickListener(new PageSettingClickListener(pageSettingDialog, 3));
                            pageSettingDialog.viewGroup.addView(pageSettingDialog.settingsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            pageSettingDialog.settingsView.animate().alpha(1.0f).setDuration(200L).start();
                        }
                        // Anchors the popup under the menu icon with no horizontal shift, after
                        // the overlay so the overlay sits beneath it.
                        popupWindow.showAsDropDown(imageView, 0, verticalMargin);
                    }
                }
                return;
        }
    }
}
