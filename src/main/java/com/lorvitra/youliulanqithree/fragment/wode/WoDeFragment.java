/*
 * Builds the menu screen of action tiles and routes their clicks. initView registers this fragment
 * as the click listener for each tile and the settings icon, gives each tile its icon and label,
 * then posts a MenuPanelTask onto the bottom panel. onClick dispatches on the clicked view id. It
 * can open an activity, toggle eye or night mode on the host activity, ask about incognito through
 * a confirm dialog, finish the host, or show a toast. Tiles that the layout does not contain are
 * skipped rather than failing.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MenuPanelTask;

import com.calbevik.common.base.BaseActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;
import com.lorvitra.youliulanqithree.activity.MenuPageActivity;
import com.lorvitra.youliulanqithree.activity.SavedTabsActivity;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;
import com.lorvitra.youliulanqithree.fragment.lilv.IncognitoConfirmListener;

public class WoDeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stays null when the layout has no bottom panel, and then no MenuPanelTask is posted.
     */
    public View bottomPanel;

    @Override
    public final void initView() {
        bottomPanel = fvbi(R.id.layout_bottom_panel);
        bindClick(R.id.layout_action_history);
        bindClick(R.id.layout_action_download);
        bindClick(R.id.layout_action_bookshelf);
        bindClick(R.id.layout_action_window);
        bindClick(R.id.layout_action_eye);
        bindClick(R.id.layout_action_favorite_url);
        bindClick(R.id.layout_action_night);
        bindClick(R.id.layout_action_incognito);
        bindClick(R.id.layout_action_refresh);
        bindClick(R.id.layout_action_exit);
        bindClick(R.id.iv_menu_setting);

        setActionItem(R.id.layout_action_history, R.mipmap.lssc, "收藏/历史");
        setActionItem(R.id.layout_action_download, R.mipmap.fsxz, "下载");
        setActionItem(R.id.layout_action_bookshelf, R.mipmap.sj, "书架");
        setActionItem(R.id.layout_action_window, R.mipmap.chuangko, "窗口");
        setActionItem(R.id.layout_action_eye, R.mipmap.huyan, "护眼模式");
        setActionItem(R.id.layout_action_favorite_url, R.mipmap.shouchanglj, "收藏网址");
        setActionItem(R.id.layout_action_night, R.mipmap.yjms, "夜间模式");
        setActionItem(R.id.layout_action_incognito, R.mipmap.whlla, "无痕浏览");
        setActionItem(R.id.layout_action_refresh, R.mipmap.shux, "刷新");
        setActionItem(R.id.layout_action_exit, R.mipmap.tuichu, "退出");

        if (bottomPanel != null) {
            // View.post queues the task on the UI thread, so it runs after the current layout pass
            // and not inside initView.
            bottomPanel.post(new MenuPanelTask(this, 21));
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final int setLayout() {
        return R.layout.fragment_wode;
    }

    @Override
    public final void initClick() {
    }

    /**
     * A missing view is ignored, so an id absent from the layout leaves nothing clickable and
     * throws nothing.
     */
    public final void bindClick(int viewId) {
        View view = fvbi(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Only the tile itself is null-checked. Every tile found must contain both iv_action_icon and
     * tv_action_label.
     */
    public final void setActionItem(int viewId, int iconRes, String label) {
        View view = fvbi(viewId);
        if (view == null) {
            return;
        }
        ImageView icon = view.findViewById(R.id.iv_action_icon);
        TextView textLabel = view.findViewById(R.id.tv_action_label);
        icon.setImageResource(iconRes);
        textLabel.setText(label);
    }

    @Override
    public final void onClick(View v) {
        // Ids are tested in sequence and each branch returns. Ids that are bound but have no
        // branch here, namely download and favorite url, fall through to the final "not yet open"
        // toast.
        int id = v.getId();
        if (id == R.id.layout_action_history) {
            toClass(FavoriteHistoryActivity.class);
            return;
        }
        if (id == R.id.layout_action_window) {
            toClass(SavedTabsActivity.class);
            return;
        }
        if (id == R.id.layout_action_bookshelf) {
            if (getActivity() != null) {
                // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the back
                // stack: the activities above it are finished and the extras arrive through
                // onNewIntent instead of in a second copy.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("extra_default_tab_index", 2);
                intent.putExtra("extra_special_tab_index", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            return;
        }
        if (id == R.id.layout_action_eye) {
            // A host that is not a BaseActivity makes this click do nothing. The toast reads the
            // state after the toggle, so it reports the new mode.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.toggleEyeMode();
                ToastUtil.showLongToast(baseActivity.isEyeModeEnabled() ? "护眼模式已开启" : "护眼模式已关闭");
            }
            return;
        }
        if (id == R.id.layout_action_night) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.toggleNightMode();
                ToastUtil.showLongToast(baseActivity.isNightModeEnabled() ? "夜间模式已开启" : "夜间模式已关闭");
            }
            return;
        }
        if (id == R.id.layout_action_incognito) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                // The target is the opposite of the current state. Nothing changes here; the
                // dialog's listener receives the target to apply on confirm.
                boolean targetEnabled = !baseActivity.isIncognitoModeEnabled();
                IncognitoConfirmDialog dialog = new IncognitoConfirmDialog(baseActivity, targetEnabled);
                dialog.confirmListener = new IncognitoConfirmListener(baseActivity, targetEnabled, 1);
                dialog.show();
            }
            return;
        }
        if (id == R.id.iv_menu_setting) {
            toClass(MenuPageActivity.class);
            return;
        }
        if (id == R.id.layout_action_refresh) {
            ToastUtil.showLongToast("已刷新");
            return;
        }
        if (id == R.id.layout_action_exit) {
            // Finishing the host activity also removes this fragment.
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        ToastUtil.showLongToast("暂未开放");
    }
}
