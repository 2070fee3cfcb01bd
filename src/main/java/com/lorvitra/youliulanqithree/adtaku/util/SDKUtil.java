/*
 * init does nothing once the SDK reports that it is initialized. It passes the application
 * context, so the SDK is not given an activity.
 */
package com.lorvitra.youliulanqithree.adtaku.util;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * The ad SDK's start, once per process.
 */
public class SDKUtil {
    public static void init(Context context) {
        if (!ATSDK.isInitialized()) {
            ATSDK.init(context.getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
        }
    }

    public static void prepareForActivity(Activity activity) {
        init(activity);
    }
}
