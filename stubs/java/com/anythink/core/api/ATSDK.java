// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean initialized;

    /**
     * Credentials ignored; real SDK initializes with them.
     */
    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
