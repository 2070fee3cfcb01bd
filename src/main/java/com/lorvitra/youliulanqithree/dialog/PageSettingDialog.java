/*
 * Builds a small, non-focusable PopupWindow with two image switches and an edit-background text.
 * The initial switch images come from the quickSwitchOn and backgroundSwitchOn fields. Clicks go
 * to PageSettingClickListener instances that share this object, and dismissal goes to
 * PageSettingDismissListener. The class has no show method, so callers display the public
 * popupWindow themselves.
 */
package com.lorvitra.youliulanqithree.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitra.youliulanqithree.R;

public class PageSettingDialog {

    public interface OnSettingChangeListener {
        void onQuickSwitchChanged(boolean isOn);
        void onBackgroundSwitchChanged(boolean isOn);
        void onEditBackground();
    }

    public final ImageView quickSwitch;
    public final ImageView backgroundSwitch;

    public View settingsView;
    public ViewGroup viewGroup;

    public OnSettingChangeListener settingChangeListener;

    /**
     * These defaults are read once in the constructor to choose the switch images. Changing them
     * later does not redraw the images.
     */
    public boolean quickSwitchOn = true;
    public boolean backgroundSwitchOn = false;

    public final Context context;
    public final PopupWindow popupWindow;

    public PageSettingDialog(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_page_setting, null);
        // The popup is wrap-content in both dimensions and not focusable, so the window underneath
        // keeps key input.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not dismiss the popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        // 气泡消失监听
        popupWindow.setOnDismissListener(new PageSettingDismissListener(this));

        quickSwitch = contentView.findViewById(R.id.iv_switch_quick);
        backgroundSwitch = contentView.findViewById(R.id.iv_switch_bg);
        TextView tvEditBg = contentView.findViewById(R.id.tv_edit_bg);

        // For example, quickSwitchOn starts true and shows yunxudakai, while backgroundSwitchOn
        // starts false and shows ztan.
        quickSwitch.setImageResource(quickSwitchOn ? R.mipmap.yunxudakai : R.mipmap.ztan);
        backgroundSwitch.setImageResource(backgroundSwitchOn ? R.mipmap.yunxudakai : R.mipmap.ztan);

        // Tags 0, 1 and 2 distinguish the background switch, the quick switch and the
        // edit-background text.
        quickSwitch.setOnClickListener(new PageSettingClickListener(this, 1));
        backgroundSwitch.setOnClickListener(new PageSettingClickListener(this, 0));
        tvEditBg.setOnClickListener(new PageSettingClickListener(this, 2));

    }

}
