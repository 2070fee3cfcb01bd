/*
 * Builds a full-screen PopupWindow bottom menu for the browser, gives each entry a click listener
 * carrying an action string, and fills in each entry's icon and label. The bookshelf entry appears
 * and gets a listener only when LCAppcation.instance.isReviewPassed() returns true at construction
 * time. show() anchors the popup to the hosting Activity's decor view at the bottom. It then posts
 * a task to the bottom panel, so the task runs after the panel is attached. Callers may set the
 * public menuActionListener field.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.R;

public class BrowserBottomMenuDialog {

    // ---- 视图 ----
    public final PopupWindow popupWindow;
    /**
     * This is the content panel inside the full-screen root. It gets its own click listener in the
     * constructor, separate from the scrim's, and show() posts its task to it.
     */
    public final View bottomPanel;

    // ---- 状态 ----
    public final Context context;

    // ---- 回调 ----
    public OnMenuActionListener menuActionListener;

    public interface OnMenuActionListener {
        void onMenuAction(String action);
    }

    public BrowserBottomMenuDialog(Context context) {
        this.context = context;
        // The review flag is read once. A later change takes effect only in a newly built menu.
        final boolean showBookshelfEntry = LCAppcation.instance.isReviewPassed();

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_browser_bottom_menu, null);

        // The fourth argument makes the popup focusable. MATCH_PARENT in both dimensions lets the
        // scrim cover the whole screen behind the bottom panel.
        popupWindow = new PopupWindow(root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // A non-null background lets PopupWindow handle outside touches. Transparent keeps the
        // inflated layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Disabling clipping lets the window extend past the screen bounds. Attaching in decor
        // lays it out against the parent's decor frame.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAttachedInDecor(true);

        bottomPanel = root.findViewById(R.id.layout_bottom_panel);

        // 根据开关控制书架入口显隐
        View bsLayout = root.findViewById(R.id.layout_action_bookshelf);
        // Layouts without a bookshelf item are tolerated; the visibility step is simply skipped.
        if (bsLayout != null) {
            bsLayout.setVisibility(showBookshelfEntry ? View.VISIBLE : View.GONE);
        }

        // ---- 点击事件绑定 ----
        bindMenuAction(root, R.id.layout_action_history, "history");
        // The listener is bound only when the entry is visible, so a hidden bookshelf item never
        // carries an action.
        if (showBookshelfEntry) {
            bindMenuAction(root, R.id.layout_action_bookshelf, "bookshelf");
        }
        bindMenuAction(root, R.id.layout_action_window, "window");
        bindMenuAction(root, R.id.layout_action_eye, "eye");
        bindMenuAction(root, R.id.layout_action_favorite_url, "favorite_url");
        bindMenuAction(root, R.id.layout_action_night, "night");
        bindMenuAction(root, R.id.layout_action_incognito, "incognito");
        bindMenuAction(root, R.id.layout_action_refresh, "refresh");
        bindMenuAction(root, R.id.layout_action_exit, "exit");
        // The setting entry gets an action but no bindMenuItem call, so its look comes from the
        // layout alone.
        bindMenuAction(root, R.id.iv_menu_setting, "setting");

        // ---- 绑定菜单项数据（图标+名称） ----
        bindMenuItem("收藏/历史", root, R.id.layout_action_history, R.mipmap.lssc);
        if (showBookshelfEntry) {
            bindMenuItem("书架", root, R.id.layout_action_bookshelf, R.mipmap.sj);
        }
        bindMenuItem("窗口", root, R.id.layout_action_window, R.mipmap.chuangko);
        bindMenuItem("护眼模式", root, R.id.layout_action_eye, R.mipmap.huyan);
        bindMenuItem("收藏网址", root, R.id.layout_action_favorite_url, R.mipmap.shouchanglj);
        bindMenuItem("夜间模式", root, R.id.layout_action_night, R.mipmap.yjms);
        bindMenuItem("无痕浏览", root, R.id.layout_action_incognito, R.mipmap.whlla);
        bindMenuItem("刷新", root, R.id.layout_action_refresh, R.mipmap.shux);
        bindMenuItem("退出", root, R.id.layout_action_exit, R.mipmap.tuichu);

        // ---- 遮罩点击 ----
        View scrimView = root.findViewById(R.id.view_scrim);
        // The scrim listener receives this dialog and tag 0.
        scrimView.setOnClickListener(new PopClickListener(this, 0));

        // ---- 面板点击 ----
        bottomPanel.setOnClickListener(new com.bytedance.sdk.nov.core.reader.end.ClickConsumer(1));
    }

    /**
     * 绑定菜单项的图标和名称
     */
    public static void bindMenuItem(String label, View root, int layoutId, int iconResId) {
        // A missing layout id returns silently. The item must contain iv_action_icon and
        // tv_action_label, since those two lookups are not null-checked.
        LinearLayout item = root.findViewById(layoutId);
        if (item == null) return;
        ImageView iv = item.findViewById(R.id.iv_action_icon);
        TextView tv = item.findViewById(R.id.tv_action_label);
        iv.setImageResource(iconResId);
        tv.setText(label);
    }

    /**
     * Each entry gets its own listener built from tag 3, this dialog and the action string. A
     * missing id leaves nothing bound.
     */
    public final void bindMenuAction(View root, int layoutId, String action) {
        View item = root.findViewById(layoutId);
        if (item == null) return;
        item.setOnClickListener(new com.bytedance.sdk.nov.core.reader.impl.widget.RowClickListener(3, this, action));
    }

    /**
     * 显示菜单
     */
    public final void show() {
        // This guard keeps a second show() call from re-adding the popup or posting the panel task
        // twice.
        if (popupWindow.isShowing()) return;
        // With a non-Activity context there is no decor view to anchor to, so nothing is shown.
        if (context instanceof Activity) {
            // showAtLocation(parent, gravity, x, y)
            Activity activity = (Activity) context;
            View rootView = activity.getWindow().getDecorView();
            // Because the popup is MATCH_PARENT, bottom gravity with offsets 0,0 places it over
            // the whole decor.
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            if (bottomPanel != null) {
                // post defers the task until the newly shown panel has been attached and laid out.
                bottomPanel.post(new androidx.lifecycle.MenuPanelTask(this, 19));
            }
        }
    }

}
