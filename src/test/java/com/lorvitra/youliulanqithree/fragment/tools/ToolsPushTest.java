/*
 * Robolectric tests that attach ToolsFragment to a SearchDetailActivity and check it against the
 * StandInServer from TestSupport. They cover the groupByType request and its parameters, the
 * loading dialog, the grouped list and the WebActivity a tool opens, then the empty, error-code
 * and server-down replies. The third test follows the push path: consent on StartActivity starts
 * JWebSocketClientService, which opens a socket whose path carries LCAppcation.oaid, sends a
 * heartbeat, logs pushed text, reconnects after the server drops it and releases its wake lock on
 * destroy. Results arrive off the main thread, so the tests poll with await instead of asserting
 * at once.
 */
package com.lorvitra.youliulanqithree.fragment.tools;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static com.lorvitra.youliulanqithree.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.service.JWebSocketClientService;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.StartActivity;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ToolsPushTest {
    /**
     * A fresh server per test; tests set its tools reply, its down flag and its push connections
     * to steer what the app receives.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    /**
     * commitNow runs the transaction at once, so the fragment has built its views and sent its
     * request before this returns. Each call adds one more fragment on top of any earlier ones in
     * the same host.
     */
    private ToolsFragment showTools(SearchDetailActivity host) {
        ToolsFragment fragment = new ToolsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void toolsLoadInGroupsAndOpenInTheWebPage() throws Exception {
        SearchDetailActivity host = Robolectric.buildActivity(SearchDetailActivity.class).setup().get();
        ToolsFragment fragment = showTools(host);
        // The newest dialog right after attaching is the loading dialog, and it must still be
        // showing while the reply is pending.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Two top-level rows are the two groups in the server's reply; the dialog is checked only
        // after they arrive, because it closes on the reply.
        await(() -> fragment.adapter.getData().size() == 2);
        assertFalse(progress.isShowing());
        // get(0) is the first groupByType request the server received in this test.
        StandInServer.Received request = server.requests("/h5/api/tools/groupByType").get(0);
        assertEquals(LCAppcation.channelName, request.params.get("platform"));
        assertTrue(request.params.containsKey("weishiAppId"));

        // Row 0 is the first group, whose inner rv list holds that group's tools; index 1 in that
        // list is the tool clicked.
        View group = row(fragment.recyclerView, 0);
        assertEquals("常用工具", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        View tool = row(group.findViewById(R.id.rv), 1);
        tool.performClick();
        // A tool click starts WebActivity with the tool's name as title and its link as url.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("单位换算", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8087/h5/tools/unit", page.getStringExtra("url"));
    }

    @Test
    public void emptyListOtherCodesAndFailures() throws Exception {
        SearchDetailActivity host = Robolectric.buildActivity(SearchDetailActivity.class).setup().get();
        // A code-200 reply without a data field leaves only the adapter's empty view, so the item
        // count is 1.
        server.tools = new JSONObject().put("code", 200).put("msg", "ok");
        ToolsFragment empty = showTools(host);
        await(() -> empty.adapter.hasEmptyView() && empty.adapter.getItemCount() == 1);

        // Any other code shows the reply's msg as a toast.
        server.tools = new JSONObject().put("code", 500).put("msg", "服务繁忙");
        showTools(host);
        await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // The toast count reaches 2 only after the 500 toast and one toast for the failed request,
        // which shows that the empty reply toasted nothing. The loading dialog must also close on
        // failure, and the list stays empty.
        server.down = true;
        ToolsFragment failed = showTools(host);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, failed.adapter.getData().size());
    }

    @Test
    public void pushServiceStartsAfterConsentConnectsBeatsAndReconnects() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Confirming the consent dialog starts the rest of the setup; until then neither oaid nor
        // clientId is set.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> LCAppcation.oaid != null && LCAppcation.instance.clientId != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JWebSocketClientService.class.getName(), started.getComponent().getClassName());
        // The push client id is expected to be the oaid itself.
        assertEquals(LCAppcation.oaid, LCAppcation.instance.clientId);

        // Robolectric only records the service start, so the test builds the service from that
        // intent and runs create and onStartCommand itself.
        ServiceController<JWebSocketClientService> controller = Robolectric.buildService(JWebSocketClientService.class, started).create().startCommand(0, 1);
        JWebSocketClientService service = controller.get();
        // The server records each socket open as "open " plus its path, so this checks that the
        // path ends in the oaid.
        await(() -> server.pushMessages.contains("open /webSocketServers/" + LCAppcation.oaid) && service.client.isOpen());

        // 45 seconds of main-looper time give exactly one heartbeat log under the websocket tag,
        // and the server must receive the type 1 frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals(1, ShadowLog.getLogsForTag("websocket").stream().filter(l -> l.msg.equals("心跳传输")).count());
        await(() -> server.pushMessages.contains("{\"type\": \"1\"}"));
        server.pushToAll("hello");
        await(() -> ShadowLog.getLogsForTag("websocket").stream().anyMatch(l -> l.msg.contains("hello")));

        // After the server drops the socket, pushMessages is cleared and the looper is advanced
        // another 45 seconds, so a new open with the same path shows that the service reconnects
        // on its own.
        server.closePushConnections();
        await(() -> !service.client.isOpen());
        server.pushMessages.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        await(() -> server.pushMessages.contains("open /webSocketServers/" + LCAppcation.oaid));
        // Destroying the service must release its wake lock.
        controller.destroy();
        assertFalse(service.wakeLock.isHeld());
        start.finish();
    }
}
