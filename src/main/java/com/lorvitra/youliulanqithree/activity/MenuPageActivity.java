/*
 * Settings screen that shows the app version, sets up an interstitial ad slot and a native ad
 * slot, and holds the teenager-mode switch. The switch starts from the stored isTeenage flag. That
 * state is set through setTeenagerChecked before the listener is attached, so the initial state
 * opens no popup. showTeenagePsdDialog picks one of three TeenagePsdPop modes from the requested
 * state and from whether a teenagePsd password is stored.
 */
package com.lorvitra.youliulanqithree.activity;

import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.adtakubase.inter.nativ.IAdNativeView;
import com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils;
import com.lorvitra.youliulanqithree.databinding.ActivityMenuPageBinding;
import com.lorvitra.youliulanqithree.dialog.TeenagePsdPop;

public class MenuPageActivity extends BaseBindActivity<ActivityMenuPageBinding> implements IAdInsertView, IAdNativeView {
    public static final int DEFAULT_MODE = 0;
    // Set while the switch is changed from code so the listener shows no dialog
    public boolean updatingSwitch = false;

    public final void setTeenagerChecked(boolean checked) {
        // The flag is set only around the setChecked call, so a listener that setChecked runs
        // synchronously sees it set.
        updatingSwitch = true;
        mBinding.switchTeenager.setChecked(checked);
        updatingSwitch = false;
    }

    @Override
    public final boolean isUseFullScreenMode() { return true; }
    
    @Override
    public final int getStatusBarColor() { return getResources().getColor(android.R.color.white); }

    @Override
    public final void init() {
        mBinding.tvVersion.setText("V1.0.2");
        initInsert(AppAdEnum.AD_INTERSTITIAL_WDYM);
        initNative(AppAdEnum.AD_NATIVE_WDYM);
        
        setTeenagerChecked(MMKVUtils.getInstance().getBoolean("isTeenage"));
        
        mBinding.switchTeenager.setOnCheckedChangeListener(new MenuSwitchListener(this));
        mBinding.lineYsgl.setOnClickListener(new MenuNavigationListener(this, 0));
        mBinding.lineYjfk.setOnClickListener(new MenuNavigationListener(this, 1));
        mBinding.lineTxtk.setOnClickListener(new MenuNavigationListener(this, 2));
    }

    public static void showTeenagePsdDialog(MenuPageActivity activity, boolean enable) {
        if (activity.updatingSwitch) return;
        // Turning on with a non-empty stored password opens mode 1, turning on with a null or
        // empty one opens mode 0, and turning off opens mode 2; each popup is given the switch
        // view.
        if (enable) {
            String psd = MMKVUtils.getInstance().getString("teenagePsd");
            if (psd != null && !psd.isEmpty()) {
                new TeenagePsdPop(activity, 1, activity.mBinding.switchTeenager).showPopupWindow();
            } else {
                new TeenagePsdPop(activity, 0, activity.mBinding.switchTeenager).showPopupWindow();
            }
        } else {
            new TeenagePsdPop(activity, 2, activity.mBinding.switchTeenager).showPopupWindow();
        }
    }

}
