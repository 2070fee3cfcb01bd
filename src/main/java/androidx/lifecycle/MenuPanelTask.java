/*
 * Runs one posted UI step on target, cast to the type that its kind expects. An unmatched kind
 * does nothing, and a target of the wrong type throws ClassCastException.
 */
package androidx.lifecycle;

import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;
import com.lorvitra.youliulanqithree.dialog.PageSettingDialog;
import com.lorvitra.youliulanqithree.fragment.wode.WoDeFragment;

import android.view.View;

/**
 * Posted steps of the menus: kind 19 slides BrowserBottomMenuDialog's panel in, kind 21
 * WoDeFragment's; kind 20 ends PageSettingDialog's fade by removing its dimming overlay.
 */
public final class MenuPanelTask implements Runnable {
    public final Object target;
    public final int kind;

    public MenuPanelTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                slideIn(((BrowserBottomMenuDialog) target).bottomPanel);
                break;
            case 20:
                PageSettingDialog dialog = (PageSettingDialog) target;
                if (dialog.viewGroup != null && dialog.settingsView != null) {
                    dialog.viewGroup.removeView(dialog.settingsView);
                }
                // Cleared even when nothing was removed, so a second run finds no overlay and only
                // clears the field again.
                dialog.settingsView = null;
                break;
            case 21:
                slideIn(((WoDeFragment) target).bottomPanel);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the panel one full height below its resting position and animates it back to 0 over
     * 250 ms. For example, a 600 px panel starts at translationY 600. Before layout, getHeight is
     * 0 and the panel appears without a slide.
     */
    private static void slideIn(View panel) {
        panel.setTranslationY(panel.getHeight());
        panel.animate().translationY(0f).setDuration(250).start();
    }
}
