/*
 * Main screen with a bottom navigation bar whose tabs each show one of up to four fragments, all
 * added once in init and then shown or hidden by selectTab. Whether the special tab exists depends
 * on LCAppcation's review status. That status fixes the fragments list as either home, lilv,
 * special, wode or home, lilv, wode, and every requested tab index is checked against that layout.
 * Each tab switch also requests an interstitial and a native ad from adEnumList, recolours the
 * labels, moves the selected icon and refreshes the bar background. Tabs are chosen by taps or by
 * the index carried in the launching or new intent.
 */
package com.lorvitra.youliulanqithree;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.DeferredTask;
import androidx.core.view.inputmethod.CallbackAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.commonsdk.UMConfigure;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.adtakubase.inter.nativ.IAdNativeView;
import com.lorvitra.youliulanqithree.databinding.ActivityMainBinding;
import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;
import com.lorvitra.youliulanqithree.fragment.home.HomeFragment;
import com.lorvitra.youliulanqithree.fragment.lilv.LiLvFragment;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialFragment;
import com.lorvitra.youliulanqithree.fragment.wode.WoDeFragment;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends BaseBindActivity<ActivityMainBinding> implements View.OnClickListener, IAdInsertView, IAdNativeView {
    public static final Logger logger = LoggerFactory.getLogger(MainActivity.class);
    public HomeFragment homeFragment;
    public LiLvFragment lilvFragment;
    /**
     * Holds four interstitial keys followed by four native keys, so the native slot for ad index i
     * sits at i + 4.
     */
    public final ArrayList<AppAdEnum> adEnumList = new ArrayList<>();
    /**
     * Holds a position in fragments, not a view id; updateNavBackground tests it for 1.
     */
    public int currentTab = 0;
    public boolean wallpaperEnabled = false;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ImageView selectedTabIcon;
    public BrowserBottomMenuDialog bottomMenuDialog;
    public SpecialFragment specialFragment;
    public WoDeFragment woDeFragment;
    /**
     * Set from LCAppcation.isReviewPassed in init. When it is false, the special fragment is never
     * added and wode moves down from position 3 to 2.
     */
    public boolean specialTabShown;

    /**
     * Because the field is static, the 500 ms tap debounce in onClick is shared by all instances
     * of this activity.
     */
    public static long lastClickTime = 0;

    @Override
    public final void init() {
        // preInit runs before init with the same app key and channel, and logging is turned off
        // afterwards.
        UMConfigure.preInit(this.getApplication(),"YOUR_UMENG_APPKEY",LCAppcation.channelName);
        UMConfigure.init(this.getApplication(),"YOUR_UMENG_APPKEY",LCAppcation.channelName, UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(false);

        specialTabShown = LCAppcation.instance.isReviewPassed();
        if (mBinding != null && mBinding.include != null) {
            mBinding.include.tabNavigationBottomSpecail.setVisibility(specialTabShown ? View.VISIBLE : View.GONE);
        }
        mBinding.include.tabNavigationBottomRili.setOnClickListener(this);
        mBinding.include.tabNavigationBottomLilv.setOnClickListener(this);
        mBinding.include.tabNavigationBottomSpecail.setOnClickListener(this);
        mBinding.include.tabNavigationBottomWode.setOnClickListener(this);
        mBinding.include.imgRili.setSelected(true);
        mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.tab_select));
        // Remembered so the next tab switch can clear this icon's selected state.
        selectedTabIcon = mBinding.include.imgRili;


        homeFragment = new HomeFragment();
        lilvFragment = new LiLvFragment();
        specialFragment = new SpecialFragment();
        woDeFragment = new WoDeFragment();

        fragments.add(homeFragment);
        fragments.add(lilvFragment);
        if (specialTabShown) {
            fragments.add(specialFragment);
        }
        fragments.add(woDeFragment);

        // The guard stops a second init call from appending the keys again, which would break the
        // i + 4 offset.
        if (adEnumList.isEmpty()) {
            adEnumList.add(AppAdEnum.AD_INTERSTITIAL_TAB1);
            adEnumList.add(AppAdEnum.AD_INTERSTITIAL_TAB2);
            adEnumList.add(AppAdEnum.AD_INTERSTITIAL_TAB3);
            adEnumList.add(AppAdEnum.AD_INTERSTITIAL_TAB4);
            adEnumList.add(AppAdEnum.AD_NATIVE_TAB1);
            adEnumList.add(AppAdEnum.AD_NATIVE_TAB2);
            adEnumList.add(AppAdEnum.AD_NATIVE_TAB3);
            adEnumList.add(AppAdEnum.AD_NATIVE_TAB4);
        }

        wallpaperEnabled = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE).getBoolean("bg_enabled", false);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // Tab fragments restored after a recreation are removed, so only the new copies stay.
        for (String tag : new String[]{"tab_home", "tab_search", "tab_special", "tab_menu"}) {
            Fragment restored = manager.findFragmentByTag(tag);
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        // Every tab starts hidden, and selectTab later shows exactly one of them.
        transaction.add(R.id.content_container, homeFragment, "tab_home").hide(homeFragment);
        transaction.add(R.id.content_container, lilvFragment, "tab_search").hide(lilvFragment);
        if (specialTabShown) {
            transaction.add(R.id.content_container, specialFragment, "tab_special").hide(specialFragment);
        }
        transaction.add(R.id.content_container, woDeFragment, "tab_menu").hide(woDeFragment);
        // Committed synchronously so the fragments are attached before any tab is shown.
        transaction.commitNowAllowingStateLoss();

        int defaultTabIndex = getIntent().getIntExtra("extra_default_tab_index", 0);
        // Index 2 means the special tab, so it falls back to home when that tab is hidden, as does
        // any index past the end. For example, with three fragments both 2 and 3 become 0.
        if (defaultTabIndex >= 0 && ((!specialTabShown && defaultTabIndex == 2) || defaultTabIndex >= fragments.size())) {
            defaultTabIndex = 0;
        }

        int finalDefaultTabIndex = defaultTabIndex;
        // View.post queues the task on the container's message queue, so it runs after init has
        // returned.
        mBinding.contentContainer.post(new DeferredTask(finalDefaultTabIndex, 3, this));
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The wode button opens the bottom menu dialog instead of switching tabs and skips the
        // debounce. The dialog and its listener are created once and then reused.
        if (id == R.id.tab_navigation_bottom_wode) {
            if (bottomMenuDialog == null) {
                bottomMenuDialog = new BrowserBottomMenuDialog(this);
                bottomMenuDialog.menuActionListener = new CallbackAdapter(this, 15);
            }
            bottomMenuDialog.show();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Taps on the other tabs are ignored within 500 ms of the previous accepted one.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;
        selectTab(id);
    }
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new extras.
        setIntent(intent);
        if (intent == null) {
            return;
        }

        // The default here is -1, meaning no tab was requested, so the current tab is kept; only 0
        // or above leads to a switch.
        int requestedIndex = intent.getIntExtra("extra_default_tab_index", -1);
        if (requestedIndex >= 0
                && ((!specialTabShown && requestedIndex == 2)
                || requestedIndex >= fragments.size())) {
            requestedIndex = 0;
        }

        if (requestedIndex >= 0 && requestedIndex < fragments.size()) {
            selectTab(requestedIndex);
        }
        // Applied after the main tab switch, so one intent can open the special tab and pick its
        // inner tab.
        applySpecialTabIndex(intent);
    }
    /**
     * Picks an inner tab of the special fragment from "extra_special_tab_index". It does nothing
     * when the extra is absent or the special tab is hidden.
     */
    public final void applySpecialTabIndex(Intent intent) {
        if (intent == null || specialFragment == null || !specialTabShown) {
            return;
        }

        int tabIndex = intent.getIntExtra("extra_special_tab_index", -1);
        if (tabIndex >= 0) {
            // The value is clamped to 0..3, so 7 becomes 3, and it is stored even when it cannot
            // be applied yet.
            specialFragment.selectedTab = Math.max(0, Math.min(tabIndex, 3));
            // The inner tab is switched right away only once the fragment has its tab items.
            if (!specialFragment.tabItems.isEmpty()) {
                specialFragment.selectTab(specialFragment.selectedTab);
            }
        }
    }
    public final void selectTab(int tabIndex) {
        // tabIndex 可以是页签下标，也可以是底部导航按钮的 id
        int targetIndex;
        if (tabIndex == 0 || tabIndex == R.id.tab_navigation_bottom_rili) {
            targetIndex = 0;
        } else if (tabIndex == R.id.tab_navigation_bottom_lilv || tabIndex == 1) {
            targetIndex = 1;
        } else if (tabIndex == R.id.tab_navigation_bottom_specail || tabIndex == 2) {
            targetIndex = 2;
        } else if (tabIndex == R.id.tab_navigation_bottom_wode || tabIndex == 3 || tabIndex == 4) {
            // The wode tab sits at position 3 when the special tab is shown and at 2 without it; 4
            // is also accepted as an index for it.
            targetIndex = specialTabShown ? 3 : 2;
        } else if (tabIndex == (specialTabShown ? 3 : 2)) {
            targetIndex = specialTabShown ? 3 : 2;
        } else {
            return;
        }

        if (targetIndex < 0 || targetIndex >= fragments.size()) {
            return;
        }
        if (selectedTabIcon != null) {
            selectedTabIcon.setSelected(false);
        }
        currentTab = targetIndex;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        // Only the target fragment is shown, and every other one is hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                continue;
            }
            if (i == targetIndex) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();

        // 未显示专题页时跳过它的广告位
        int adIndex = targetIndex;
        if (!specialTabShown && targetIndex >= 2) {
            // Example: with the special tab hidden, wode is at position 2, so adIndex becomes 3.
            // Wode therefore always uses AD_INTERSTITIAL_TAB4 and, at 3 + 4 = 7, AD_NATIVE_TAB4.
            adIndex = targetIndex + 1;
        }
        // Each switch hands one interstitial key and one native key to the ad interfaces this
        // activity implements.
        initInsert(adEnumList.get(adIndex));
        initNative(adEnumList.get(adIndex + 4));

        // All labels are first reset to the normal colour, so only the one set below stands out.
        mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.text_tab));
        mBinding.include.tvLilv.setTextColor(getResources().getColor(R.color.text_tab));
        mBinding.include.tvSpecail.setTextColor(getResources().getColor(R.color.text_tab));
        mBinding.include.tvWode.setTextColor(getResources().getColor(R.color.text_tab));

        switch (targetIndex) {
            case 0:
                mBinding.include.tvRili.setTextColor(getResources().getColor(R.color.tab_select));
                break;
            case 1:
                mBinding.include.tvLilv.setTextColor(getResources().getColor(R.color.tab_select));
                break;
            default:
                // With the special tab hidden, position 2 is the wode tab, so its label is
                // highlighted instead.
                if (targetIndex == 2) {
                    if (specialTabShown){
                        mBinding.include.tvSpecail.setTextColor(getResources().getColor(R.color.tab_select));
                    }else {
                        mBinding.include.tvWode.setTextColor(getResources().getColor(R.color.tab_select));
                    }
                } else {
                    mBinding.include.tvWode.setTextColor(getResources().getColor(R.color.tab_select));
                }
                break;
        }

        switch (targetIndex) {
            case 0:
                mBinding.include.imgRili.setSelected(true);
                selectedTabIcon = mBinding.include.imgRili;
                break;
            case 1:
                mBinding.include.imgLilv.setSelected(true);
                selectedTabIcon = mBinding.include.imgLilv;
                break;
            case 2:
                mBinding.include.imgSpecail.setSelected(true);
                selectedTabIcon = mBinding.include.imgSpecail;
                break;
            default:
                mBinding.include.imgWode.setSelected(true);
                selectedTabIcon = mBinding.include.imgWode;
                break;
        }

        updateNavBackground();
    }
    public final void updateNavBackground() {
        if (mBinding == null) return;
        // Only the lilv tab at position 1 with the wallpaper enabled gets the translucent
        // background, and then the top shadow is hidden. Every other case uses the white
        // background with the shadow shown.
        boolean useTranslucent = currentTab == 1 && wallpaperEnabled;
        int bgRes = useTranslucent ? R.drawable.bg_tab_translucent : R.drawable.bg_tab_white;
        if (mBinding != null && mBinding.include != null) {
            mBinding.include.getRoot().setBackgroundResource(bgRes);
            mBinding.include.navigationBottomRoot.setBackgroundResource(bgRes);
        }
        if (mBinding.bottomNavTopShadow != null) {
            mBinding.bottomNavTopShadow.setVisibility(useTranslucent ? View.GONE : View.VISIBLE);
        }
    }


}
