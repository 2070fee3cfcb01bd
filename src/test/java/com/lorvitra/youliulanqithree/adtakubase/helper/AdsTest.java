/*
 * Checks the ad layer driven by configJson: adOpen is the master switch and each ad_* key turns
 * one slot on or off. Interstitial, native, banner, rewarded-video and splash ads are shown
 * through test activities and a hosted fragment. Every impression is sent to reportAdInfo, which
 * also counts down to the complaint dialog. setUp dismisses any complaint dialog left on the
 * static BaseAdUtil.commonDialog, resets the countdown to 4 and fixes the oaid, so each test
 * starts from the same static state.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.StartActivity;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.activity.MenuPageActivity;
import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;
import com.lorvitra.youliulanqithree.adtakubase.fragment.BaseBindFragment;
import com.lorvitra.youliulanqithree.adtakubase.inter.IEventBus;
import com.lorvitra.youliulanqithree.adtakubase.inter.banner.IAdBannerFindIdView;
import com.lorvitra.youliulanqithree.adtakubase.inter.banner.IAdBannerView;
import com.lorvitra.youliulanqithree.adtakubase.inter.reward.IAdRewardVideoView;
import com.lorvitra.youliulanqithree.bean.EventBusBean;
import com.lorvitra.youliulanqithree.databinding.EmptyViewBinding;
import com.lorvitra.youliulanqithree.fragment.wode.FeedBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.startNovelSdk();
        if (BaseAdUtil.commonDialog != null && BaseAdUtil.commonDialog.dialog != null) {
            BaseAdUtil.commonDialog.dialog.dismiss();
        }
        LCAppcation.complaintCountdown = 4;
        LCAppcation.oaid = "device1";
    }

    /**
     * The ad code reads LCAppcation.instance.configJson, so replacing the string switches slots at
     * once for screens built afterwards.
     */
    private static void config(String json) {
        LCAppcation.instance.configJson = json;
    }

    /**
     * The ad dialog is recognised by the first child of its content being a TextView that reads
     * "Ad"; a missing or hidden latest dialog counts as no ad.
     */
    private static boolean adShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        View view = dialog.getWindow().getDecorView();
        return view.findViewById(android.R.id.content) != null
                && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof TextView
                && "Ad".contentEquals(((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText());
    }

    @Test
    public void interstitialShowsWhenItsSlotIsOnAndIsReported() throws Exception {
        // Both the master switch and the search-page interstitial slot are on, so the search page
        // shows the ad after two seconds of looper time.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_interstitial_ssym\":1}");
        SearchDetailActivity search = Robolectric.buildActivity(SearchDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(adShowing());
        await(() -> server.requests("/h5/api/reportAdInfo").size() == 1);
        JSONObject report = new JSONObject(server.requests("/h5/api/reportAdInfo").get(0).body);
        assertEquals("device1", report.getString("oaid"));
        assertEquals(LCAppcation.channelName, report.getString("platform"));
        // The report carries ecpm 12.5 and publisherRevenue 0.0125, which is 12.5 divided by 1000,
        // the revenue of one impression.
        assertEquals("12.5", report.getString("ecpm"));
        assertEquals("0.0125", report.getString("publisherRevenue"));
        assertTrue(report.getString("aTAdInfo").contains("YOUR_INTERSTITIAL_PLACEMENT_ID"));
        search.finish();

        // Dialogs are reset so earlier ads don't count. A slot set to 0 shows nothing, and adOpen
        // 0 shows nothing even with the slot on.
        ShadowDialog.reset();
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_interstitial_ssym\":0}");
        Robolectric.buildActivity(SearchDetailActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(adShowing());
        config("{\"adOpen\":0,\"ad_interstitial_ssym\":1}");
        Robolectric.buildActivity(SearchDetailActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(adShowing());
    }

    @Test
    public void tabSwitchesUseTheirSlotShiftedPastAHiddenNovelTab() {
        // reviewStatus 1 hides the novel tab, so tab slots shift by one. Nothing shows at start
        // because tab1 is off, and selecting tab index 2 uses ad_interstitial_tab4, which is on,
        // instead of tab3.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"reviewStatus\":1,\"ad_interstitial_tab1\":0,"
                + "\"ad_interstitial_tab3\":0,\"ad_interstitial_tab4\":1,\"ad_native_tab1\":1,\"ad_native_tab4\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(adShowing());
        main.selectTab(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(adShowing());
    }

    @Test
    public void tabNativeAdShowsOnlyOnATabWhoseSlotIsOn() {
        // The native slot follows the selected tab: tab1 is off, so it is hidden at start, tab
        // index 1 uses tab2 and shows the ad, and returning to tab 0 hides it again.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"reviewStatus\":2,\"ad_native_tab1\":0,\"ad_native_tab2\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View slot = main.findViewById(R.id.native_ad_view);
        assertEquals(View.GONE, slot.getVisibility());
        main.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("Ad", ((TextView) main.findViewById(R.id.native_ad_title)).getText().toString());
        await(() -> server.requests("/h5/api/reportAdInfo").size() == 1);
        main.selectTab(0);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void nativeAdRendersIntoTheSelfRenderViewAndItsCloseHidesIt() throws Exception {
        // The self-render view becomes the container's only child with a title and call-to-action.
        // Close hides the container and removes the view, and with the slot off the container is
        // hidden from the start.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_native_wdym\":1}");
        MenuPageActivity page = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = page.findViewById(R.id.native_ad_view);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(page.findViewById(R.id.native_selfrender_view), container.getChildAt(0));
        assertEquals("Ad", ((TextView) page.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("开始下载", ((TextView) page.findViewById(R.id.native_ad_cta)).getText().toString());
        await(() -> server.requests("/h5/api/reportAdInfo").size() == 1);
        page.findViewById(R.id.native_ad_close).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());

        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_native_wdym\":0}");
        MenuPageActivity off = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        assertEquals(View.GONE, off.findViewById(R.id.native_ad_view).getVisibility());
    }

    @Test
    public void complaintCountdownOpensTheDialogOnTheScreenInFront() {
        // With complaints on, each report lowers the countdown from 4; after three it is 1 with no
        // dialog, and the fourth opens the dialog on the front screen. Cancel resets the count to
        // 4, while confirm opens FeedBackActivity with type 1.
        config("{\"adOpen\":1,\"ad_complaint_switch\":1}");
        MenuPageActivity front = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        com.anythink.core.api.ATAdInfo info = new com.anythink.core.api.ATAdInfo("p", 1, 0.001);
        for (int i = 0; i < 3; i++) {
            BaseAdUtil.reportAdInfo(info);
        }
        assertEquals(1, LCAppcation.complaintCountdown);
        assertNull(BaseAdUtil.commonDialog);
        BaseAdUtil.reportAdInfo(info);
        Dialog dialog = BaseAdUtil.commonDialog.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, LCAppcation.complaintCountdown);

        LCAppcation.complaintCountdown = 1;
        BaseAdUtil.reportAdInfo(info);
        BaseAdUtil.commonDialog.dialog.findViewById(R.id.btn_confirm).performClick();
        Intent feedback = shadowOf(front).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("type", 0));

        // With the complaint switch off, reporting leaves the countdown untouched.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0}");
        LCAppcation.complaintCountdown = 4;
        BaseAdUtil.reportAdInfo(info);
        assertEquals(4, LCAppcation.complaintCountdown);
    }

    @Test
    public void splashAdIsLoadedWhenASplashSlotIsOn() throws Exception {
        // The splash slot comes from the server's ad config, so it only takes effect after consent
        // triggers the config request; the splash ad is then loaded and the start screen finishes.
        server.adConfig.put("ad_splash_first", 1).put("ad_splash_second", 0).put("ad_complaint_switch", 0);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> controller.get().getSplashAd() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    /** A screen part with banner and rewarded-video ads, on EventBus, as the app's fragments would be. */
    public static class AdFragment extends BaseBindFragment<EmptyViewBinding>
            implements IAdBannerView, IAdBannerFindIdView, IAdRewardVideoView, IEventBus {
        /**
         * Created only when the base asks for a banner container, and added under the binding root
         * at full width and 200 pixels high.
         */
        FrameLayout banner;
        /**
         * Each rewarded-video outcome is logged as "success" or "fail", then the slot, then the
         * flag.
         */
        final List<String> rewards = new ArrayList<>();
        final List<EventBusBean> events = new ArrayList<>();

        @Override
        public FrameLayout getBannerFrameLayout() {
            banner = new FrameLayout(mBinding.getRoot().getContext());
            mBinding.getRoot().addView(banner, new ViewGroup.LayoutParams(-1, 200));
            return banner;
        }

        @Override
        public void init() {
        }

        @Override
        public void rewardedSuccess(AppAdEnum appAdEnum, int flag) {
            rewards.add("success " + appAdEnum + " " + flag);
        }

        @Override
        public void rewardedFail(AppAdEnum appAdEnum, int flag) {
            rewards.add("fail " + appAdEnum + " " + flag);
        }

        /**
         * Events arrive only while the fragment is attached; the test checks that none come after
         * removal.
         */
        @Subscribe
        public void onEvent(EventBusBean bean) {
            events.add(bean);
        }
    }

    /**
     * commitNow attaches the fragment at once, so its view and bindings exist before the test uses
     * them.
     */
    private static AdFragment host() {
        MenuPageActivity activity = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        AdFragment fragment = new AdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fragmentBaseTakesItsBindingsViewAndShowsBannerAndRewardedVideo() {
        // Banner slot tab5 is on; rewarded slot tab1 is off and tab2 is on.
        config("{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_native_tab5\":1,\"ad_native_tab1\":0,\"ad_native_tab2\":1}");
        AdFragment fragment = host();
        assertTrue(fragment.getView() instanceof android.widget.LinearLayout);
        EventBus.getDefault().post(new EventBusBean(1));
        assertEquals(1, fragment.events.size());

        // The banner fills its frame; the first child of the banner view acts as close and hides
        // the frame.
        fragment.initBanner(AppAdEnum.AD_NATIVE_TAB5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.banner.getVisibility());
        ViewGroup bannerView = (ViewGroup) fragment.banner.getChildAt(0);
        bannerView.getChildAt(0).performClick();
        assertEquals(View.GONE, fragment.banner.getVisibility());

        // With the slot off, the reward is granted at once with flag 0 and no video is shown.
        fragment.initRewardedVideo(AppAdEnum.AD_NATIVE_TAB1);
        assertEquals("success AD_NATIVE_TAB1 0", fragment.rewards.get(0));
        // With the slot on, a video dialog plays. Closing it after PLAY_MILLIS gives success with
        // flag 1, and closing it early gives fail with flag 0.
        fragment.initRewardedVideo(AppAdEnum.AD_NATIVE_TAB2);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAd.PLAY_MILLIS));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success AD_NATIVE_TAB2 1", fragment.rewards.get(1));
        fragment.initRewardedVideo(AppAdEnum.AD_NATIVE_TAB2);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail AD_NATIVE_TAB2 0", fragment.rewards.get(2));

        // Once the fragment is removed, the second post is not delivered and the event count stays
        // at 1.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        EventBus.getDefault().post(new EventBusBean(2));
        assertEquals(1, fragment.events.size());
    }
}
