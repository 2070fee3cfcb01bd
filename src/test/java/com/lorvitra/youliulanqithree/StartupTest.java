package com.lorvitra.youliulanqithree;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    @Test
    public void agreeStartsSdksSendsRequestsAndOpensMainScreen() throws Exception {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_title);
        assertTrue(text.getText().toString().contains(activity.getString(R.string.app_name)));

        dialog.findViewById(R.id.btn_confirm).performClick();
        await(() -> server.requests("/h5/api/report").size() == 1
                && LCAppcation.instance.configJson != null);
        assertEquals(1, server.requests("/h5/api/deviceInfo").size());
        assertEquals(LCAppcation.lastChannel, server.requests("/h5/api/adConfig").get(0).params.get("oaid"));
        assertEquals(40, LCAppcation.lastChannel.length());
        assertEquals(2, new JSONObject(LCAppcation.instance.configJson).getInt("reviewStatus"));
        assertTrue((Boolean) SPUtils.getPreference(false, "isAgree"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
