/*
 * Shared test helpers: a freshly reset server for each test, the novel SDK started as the app
 * starts it, a row lookup that forces a RecyclerView layout, and await, which keeps running the
 * main looper while background threads finish. Tests call server() in setUp and await after any
 * action that triggers network work.
 */
package com.lorvitra.youliulanqithree;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.NovSdkConfig;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Helpers shared by the tests: the stand-in server and waiting for work off the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The running stand-in server, with its settings and records reset. */
    public static StandInServer server() throws Exception {
        // start gives the running server; reset then clears its recorded requests and its
        // settings, such as down, delayMillis and the canned responses.
        StandInServer server = StandInServer.start();
        server.reset();
        return server;
    }

    /** The novel SDK started as StartActivity.initSdks starts it after consent. */
    public static void startNovelSdk() {
        NovSdk.init(LCAppcation.instance, "SDK_Setting_5809328.json", new NovSdkConfig.Builder().build());
    }

    /** The list's row at a position, once the list has been laid out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates post before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 4000 size binds enough rows; findViewHolderForAdapterPosition returns
        // null for a row that was not laid out, so itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because background threads run in real time while the
        // shadowed looper does not advance on its own.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each pass runs the callbacks that background threads have posted to the main looper
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            SystemClock.sleep(0);
            try {
                // The short real sleep gives background threads time to progress between checks;
                // an interrupt becomes a test failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
