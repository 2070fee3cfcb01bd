/*
 * Drives StartActivity under Robolectric through its consent dialog and checks what happens next.
 * Agreeing sends the device-info, ad-config and report requests, stores consent and opens
 * MainActivity after a delay. Quitting finishes without any request, and a failing server still
 * ends on MainActivity. Each test gets a freshly reset server from TestSupport, and
 * TestSupport.await pumps the main looper while background requests finish. Later starts inside
 * one test depend on the consent flag saved by the earlier start, so the order of steps within a
 * test matters.
 */
package com.lorvitra.youliulanqithree;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calbevik.common.activity.WebActivity;

import com.calbevik.common.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Replaced before every test by setUp, so recorded requests and switches such as down never
     * carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void agreeStartsSdksSendsRequestsAndOpensMainScreen() throws Exception {
        // The teenage flag goes into MMKV before the activity exists, so the later
        // DPHolder.isTeenage assertion shows the flag was read during SDK start after consent.
        com.lorvitra.youliulanqithree.adtakubase.mmkv.MMKVUtils.getInstance().putBoolean("isTeenage", true);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        // setup() shows the consent dialog, so the latest dialog is that one; its title text must
        // name the app.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_title);
        assertTrue(text.getText().toString().contains(activity.getString(R.string.app_name)));

        // Confirming starts background requests; await returns only once the report call is
        // recorded and configJson has been filled from the ad-config response.
        dialog.findViewById(R.id.btn_confirm).performClick();
        await(() -> server.requests("/h5/api/report").size() == 1
                && LCAppcation.instance.configJson != null);
        assertEquals(1, server.requests("/h5/api/deviceInfo").size());
        // The oaid sent to ad config must equal the one the app holds, and it is expected to be 40
        // characters long.
        assertEquals(LCAppcation.oaid, server.requests("/h5/api/adConfig").get(0).params.get("oaid"));
        assertEquals(40, LCAppcation.oaid.length());
        assertEquals(2, new JSONObject(LCAppcation.instance.configJson).getInt("reviewStatus"));
        assertTrue((Boolean) SPUtils.getPreference(false, "isAgree"));
        assertTrue(com.lorvitra.youliulanqithree.csj.DPHolder.isTeenage);

        // MainActivity is started from a delayed post, so five seconds of looper time are run
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentLinksOpenAgreementsAndQuitAsksAgainNextStart() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_title);
        // The title carries exactly two clickable spans, user agreement first and privacy policy
        // second; each opens WebActivity with its own linkFlag extra.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("UserAgreement", user.getStringExtra("linkFlag"));
        links[1].onClick(text);
        assertEquals("PrivacyPolicy", shadowOf(activity).getNextStartedActivity().getStringExtra("linkFlag"));

        // Quitting finishes without saving consent, so a second start shows the dialog again, and
        // no request ever reaches the server.
        dialog.findViewById(R.id.tv_quit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void serverDownStillOpensMainScreenAndNextStartSkipsConsent() {
        // With the server down the requests fail, but consent is still saved, configJson stays
        // null and the delayed jump to MainActivity still happens.
        server.down = true;
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> (Boolean) SPUtils.getPreference(false, "isAgree"));
        assertNull(LCAppcation.instance.configJson);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.down = false;
        // After the reset, getLatestDialog is null unless the new start shows a dialog, so null
        // proves the saved consent skipped it; with the server back, config loads without a click.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        await(() -> LCAppcation.instance.configJson != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Clearing configJson makes the next start load it again; tearing the activity down before
        // the delay elapses means no MainActivity is started.
        LCAppcation.instance.configJson = null;
        ActivityController<StartActivity> left = Robolectric.buildActivity(StartActivity.class).setup();
        await(() -> LCAppcation.instance.configJson != null);
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void deviceChecksReportBlockTypesAndTurnAdsOff() throws Exception {
        // The server flags developer, USB-debugging and VPN modes, and the device's development
        // setting is turned on as well.
        server.deviceInfo.put("developerMode", 1).put("developerUsbMode", 1).put("vpnMode", 1);
        Settings.Global.putInt(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The deviceMode preference turns true once the device checks are done, so waiting on it
        // makes the deviceBlock request available.
        await(() -> (Boolean) SPUtils.getPreference(false, "deviceMode"));
        JSONObject block = new JSONObject(server.requests("/h5/api/deviceBlock").get(0).body);
        // The block report lists a single block type, carries the app's oaid, and ads are switched
        // off both globally and per slot.
        assertEquals("[\"4\"]", block.getJSONArray("blockType").toString());
        assertEquals(LCAppcation.oaid, block.getString("oaid"));
        assertFalse(LCAppcation.instance.isAdEnabled());
        assertFalse(LCAppcation.instance.isAdTypeEnabled(AppAdEnum.AD_INTERSTITIAL_TAB1));
        activity.finish();
    }
}
