/*
 * Robolectric tests for the Wode tab and the pages it leads to: the tab tiles in MainActivity,
 * BrowserBottomMenuDialog, MenuPageActivity and its teenage-mode password popup, and the
 * agreement, feedback, ad-complaint and refund pages. setUp gets a fresh StandInServer, starts the
 * novel SDK and sets configJson. Screens read that config when they are built, so a test that
 * needs other flags overwrites it before building its activity. The helpers pop, find, submit and
 * tap handle a popup that is a separate window rather than a Dialog, and a submit button that
 * ignores quick repeat taps.
 */
package com.lorvitra.youliulanqithree.fragment.wode;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;
import com.lorvitra.youliulanqithree.activity.MenuPageActivity;
import com.lorvitra.youliulanqithree.activity.SavedTabsActivity;
import com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils;
import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.startNovelSdk();
        // Default config: ads off, complaint switch off and reviewStatus 2, under which the
        // bookshelf tile is shown.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":2}";
    }

    /**
     * Each call takes one recorded intent off the activity's queue, so calls must follow the
     * clicks in the same order.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuTabTilesAct() {
        // Tab index 3 opens MainActivity on the Wode tab; idle() runs the queued main-thread work
        // so the fragment is visible before the checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_default_tab_index", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.woDeFragment.isVisible());
        View tab = main.woDeFragment.getView();
        assertEquals("收藏/历史", ((TextView) tab.findViewById(R.id.layout_action_history).findViewById(R.id.tv_action_label)).getText().toString());
        tab.findViewById(R.id.layout_action_history).performClick();
        assertEquals(FavoriteHistoryActivity.class.getName(), next(main));
        tab.findViewById(R.id.layout_action_window).performClick();
        assertEquals(SavedTabsActivity.class.getName(), next(main));
        tab.findViewById(R.id.layout_action_bookshelf).performClick();
        // Only the extra is checked here: the bookshelf tile starts an activity with tab index 2.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("extra_default_tab_index", -1));
        tab.findViewById(R.id.iv_menu_setting).performClick();
        assertEquals(MenuPageActivity.class.getName(), next(main));
        tab.findViewById(R.id.layout_action_eye).performClick();
        assertEquals("护眼模式已开启", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.layout_action_night).performClick();
        assertEquals("夜间模式已开启", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.layout_action_refresh).performClick();
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.layout_action_download).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // Incognito asks first; the mode is on and toasted only after tv_dialog_confirm is
        // clicked.
        tab.findViewById(R.id.layout_action_incognito).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(main.isIncognitoModeEnabled());
        assertEquals("无痕浏览已开启", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.layout_action_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bottomMenuDialogScrimClosesAndBookshelfFollowsReview() {
        // visible() attaches the activity's window, which the popup needs before it can show.
        MenuPageActivity host = Robolectric.buildActivity(MenuPageActivity.class).setup().visible().get();
        BrowserBottomMenuDialog dialog = new BrowserBottomMenuDialog(host);
        View content = dialog.popupWindow.getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.layout_action_bookshelf).getVisibility());
        // A second show call while the popup is already showing must leave it showing.
        dialog.show();
        dialog.show();
        assertTrue(dialog.popupWindow.isShowing());
        // A tap on the bottom panel itself keeps the popup open; only the scrim around it closes
        // it.
        dialog.bottomPanel.performClick();
        assertTrue(dialog.popupWindow.isShowing());
        content.findViewById(R.id.view_scrim).performClick();
        assertFalse(dialog.popupWindow.isShowing());

        // The dialog reads reviewStatus when it is built, so a new dialog is needed to see
        // reviewStatus 1 hide the bookshelf tile.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"reviewStatus\":1}";
        BrowserBottomMenuDialog hidden = new BrowserBottomMenuDialog(host);
        assertEquals(View.GONE, hidden.popupWindow.getContentView().findViewById(R.id.layout_action_bookshelf).getVisibility());
    }

    @Test
    public void settingsPageShowsVersionAndOpensRows() {
        // With ads on and this mix of native and interstitial flags, opening the page must show no
        // dialog at all.
        LCAppcation.instance.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_native_wdym\":1,\"ad_interstitial_wdym\":0}";
        MenuPageActivity page = Robolectric.buildActivity(MenuPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V1.0.2", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Each row starts its own page, checked in click order.
        page.findViewById(R.id.line_ysgl).performClick();
        assertEquals(AgreementActivity.class.getName(), next(page));
        page.findViewById(R.id.line_yjfk).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(page));
        page.findViewById(R.id.line_txtk).performClick();
        assertEquals(ComplaintActivity.class.getName(), next(page));
    }

    /** The password popup on screen: the newest window holding tv_submit. */
    private static View pop(MenuPageActivity page) {
        // Advances the looper 300 ms first, so a popup shown after a delay has appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View found = null;
        ShadowWindowManagerImpl windows = Shadow.extract(page.getSystemService(Context.WINDOW_SERVICE));
        // The popup is not a Dialog, so every window the shadow window manager holds is scanned. A
        // later window with tv_submit replaces an earlier match, which makes the newest popup win,
        // and null comes back when none matches.
        for (View root : windows.getViews()) {
            if (find(root, R.id.tv_submit) != null) {
                found = find(root, R.id.base_popup_content_root);
            }
        }
        return found;
    }

    /** Finds a view by id walking the tree (a popup's decor does not search its children). */
    private static View find(View view, int id) {
        // Depth-first search with children in index order; the first match wins.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void submit(View pop, String password) {
        ((EditText) pop.findViewById(R.id.et_password)).setText(password);
        pop.findViewById(R.id.tv_submit).performClick();
        // Idling after the click lets the popup's outcome (toast, next popup or stored value)
        // settle before the following asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String content(View pop) {
        return ((TextView) pop.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Taps a view whose listener ignores taps within 500 ms of the last one. */
    private static void tap(View view) {
        try {
            // A real sleep rather than looper time, just past the 500 ms window, so the listener
            // accepts the click.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    @Test
    public void teenModeAsksForAPasswordAndRestoresTheSwitchWhenClosed() {
        MenuPageActivity page = Robolectric.buildActivity(MenuPageActivity.class).setup().visible().get();
        Switch teen = page.findViewById(R.id.switch_teenager);
        assertFalse(teen.isChecked());
        // With no password stored, switching on first asks to create one. Two digits are refused
        // with a toast, and 1234 is stored under teenagePsd; a second popup then asks for that
        // password to turn the mode on.
        teen.setChecked(true);
        View create = pop(page);
        assertEquals("开启青少年模式，需要先设置独立密码", content(create));
        submit(create, "12");
        assertEquals("请输入4位密码", ShadowToast.getTextOfLatestToast());
        submit(create, "1234");
        assertEquals("1234", MMKVUtils.getInstance().getString("teenagePsd"));
        View open = pop(page);
        assertEquals("输入密码后即可开启青少年模式", content(open));
        // A wrong password only toasts; the right one sets isTeenage and leaves the switch on.
        submit(open, "9999");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        submit(open, "1234");
        assertEquals("青少年模式开启成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MMKVUtils.getInstance().getBoolean("isTeenage"));
        assertTrue(teen.isChecked());

        // Switching off asks for the password, and closing the popup with iv_close puts the switch
        // back on and keeps isTeenage true.
        teen.setChecked(false);
        View close = pop(page);
        assertEquals("输入密码后即可关闭青少年模式", content(close));
        close.findViewById(R.id.iv_close).performClick();
        assertTrue(teen.isChecked());
        assertTrue(MMKVUtils.getInstance().getBoolean("isTeenage"));
    }

    @Test
    public void agreementsOpenTheirPagesAndBackCloses() {
        // This oaid is passed to WebActivity as an extra with each agreement link.
        LCAppcation.oaid = "device1";
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        page.findViewById(R.id.line_yfxy).performClick();
        Intent user = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        // linkFlag tells WebActivity which agreement to show.
        assertEquals("UserAgreement", user.getStringExtra("linkFlag"));
        assertEquals("device1", user.getStringExtra("oaid"));
        page.findViewById(R.id.line_ysxy).performClick();
        assertEquals("PrivacyPolicy", shadowOf(page).getNextStartedActivity().getStringExtra("linkFlag"));
        page.findViewById(R.id.line_gxqd).performClick();
        assertEquals("SDKAgreement", shadowOf(page).getNextStartedActivity().getStringExtra("linkFlag"));
        page.findViewById(R.id.line_sjgrxx).performClick();
        assertEquals(SharingInformationActivity.class.getName(), next(page));
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackChecksItsFieldsAndSendsToTheServer() throws Exception {
        // Without a type extra the general form opens, with the ad-problem row hidden.
        FeedBackActivity general = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) general.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, general.findViewById(R.id.line_type).getVisibility());
        // The checks run in order: content first, then contact. This first click needs no wait,
        // while later clicks use tap() to pass the 500 ms guard.
        general.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) general.findViewById(R.id.et_feedback)).setText("页面太慢");
        tap(general.findViewById(R.id.btn_submit));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) general.findViewById(R.id.et_phone)).setText("13800000000");
        tap(general.findViewById(R.id.btn_submit));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(general.isFinishing());
        // The body posted to the server carries the content, and general feedback sends no
        // adComplain key.
        JSONObject sent = new JSONObject(server.requests("/h5/api/feedback").get(0).body);
        assertEquals("页面太慢", sent.getString("feedbackContent"));
        assertFalse(sent.has("adComplain"));
    }

    @Test
    public void adComplaintNeedsAReasonAndTurnsAdsOff() throws Exception {
        // With ads and the complaint switch both on, type 1 opens the ad-complaint form.
        LCAppcation.instance.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":1}";
        FeedBackActivity ad = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals("广告问题反馈", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.line_type).getVisibility());
        ((EditText) ad.findViewById(R.id.et_feedback)).setText("广告太多");
        ((EditText) ad.findViewById(R.id.et_phone)).setText("13800000000");
        // Submitting without a chosen problem type is refused; as the form's first click, it needs
        // no wait.
        ad.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择广告问题", ShadowToast.getTextOfLatestToast());

        // tv_type opens a wheel dialog. Cancel keeps the placeholder text, while tapping item 2
        // and confirming writes that item's label into tv_type.
        ad.findViewById(R.id.tv_type).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_cancel).performClick();
        assertEquals("请选择", ((TextView) ad.findViewById(R.id.tv_type)).getText().toString());
        ad.findViewById(R.id.tv_type).performClick();
        wheel = ShadowDialog.getLatestDialog();
        android.view.ViewGroup items = wheel.findViewById(R.id.wheel_view);
        items.getChildAt(2).performClick();
        wheel.findViewById(R.id.tv_confirm).performClick();
        assertEquals("广告重复骚扰", ((TextView) ad.findViewById(R.id.tv_type)).getText().toString());

        // Starting from a countdown of 1, the asserts below expect complaintShown true, the
        // countdown back at 4 and ads off after the submission.
        LCAppcation.complaintCountdown = 1;
        tap(ad.findViewById(R.id.btn_submit));
        // The page finishes only after the server replies, so the test polls instead of asserting
        // at once.
        await(ad::isFinishing);
        assertEquals("广告重复骚扰", new JSONObject(server.requests("/h5/api/feedback").get(0).body).getString("adComplain"));
        assertTrue(LCAppcation.instance.complaintShown);
        assertEquals(4, LCAppcation.complaintCountdown);
        assertFalse(LCAppcation.instance.isAdEnabled());
    }

    @Test
    public void complaintAndRefundPages() {
        // The ad-problem row opens FeedBackActivity with type 1, the form tested above.
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        complaint.findViewById(R.id.line_ggwtfk).performClick();
        Intent feedback = shadowOf(complaint).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("type", 0));
        complaint.findViewById(R.id.line_ydhftk).performClick();
        assertEquals(InduceChargeActivity.class.getName(), next(complaint));

        InduceChargeActivity refund = Robolectric.buildActivity(InduceChargeActivity.class).setup().get();
        refund.findViewById(R.id.line_wx).performClick();
        Intent wx = shadowOf(refund).getNextStartedActivity();
        refund.findViewById(R.id.line_zfb).performClick();
        Intent zfb = shadowOf(refund).getNextStartedActivity();
        assertEquals(1, zfb.getIntExtra("type", 0));
        // Each recorded intent is fed to a new InduceChargeWxCfbActivity to check that the title
        // follows the type extra: line_wx gives the WeChat page and line_zfb, with type 1, the
        // Alipay page.
        InduceChargeWxCfbActivity wxPage = Robolectric.buildActivity(InduceChargeWxCfbActivity.class, wx).setup().get();
        assertEquals("微信退款", ((TextView) wxPage.findViewById(R.id.tv_title)).getText().toString());
        InduceChargeWxCfbActivity zfbPage = Robolectric.buildActivity(InduceChargeWxCfbActivity.class, zfb).setup().get();
        assertEquals("支付宝退款", ((TextView) zfbPage.findViewById(R.id.tv_title)).getText().toString());
        zfbPage.findViewById(R.id.tv_back).performClick();
        assertTrue(zfbPage.isFinishing());
    }
}
