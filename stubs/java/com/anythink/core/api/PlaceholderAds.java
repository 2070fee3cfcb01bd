// Stand-in for the AnyThink (TopOn) ad SDK, which no reachable registry serves: it fills every request at once with one placeholder ad.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's fill: one placeholder ad a placement. A placement is ready while an ad was loaded
 * for it and not yet shown.
 */
public final class PlaceholderAds {
    private static final Map<String, Integer> loaded = new HashMap<>();

    public static void load(String placementId) {
        loaded.put(placementId, 1);
    }

    public static boolean isReady(String placementId) {
        return loaded.containsKey(placementId);
    }

    /** Takes the loaded ad for showing, or null when none is loaded. */
    public static ATAdInfo take(String placementId) {
        return loaded.remove(placementId) == null ? null : info(placementId);
    }

    /** The loaded, not yet shown ads of a placement: none or one. */
    public static List<ATAdInfo> caches(String placementId) {
        List<ATAdInfo> caches = new ArrayList<>();
        if (isReady(placementId)) {
            caches.add(info(placementId));
        }
        return caches;
    }

    public static ATAdInfo info(String placementId) {
        return new ATAdInfo(placementId, 12.5, 0.0125);
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(200);
        return view;
    }
}
