/*
 * Each initPage call starts DPSdk again with the given Application and a new DpStartListener.
 */
package com.lorvitra.youliulanqithree.csj;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;

/**
 * Starts the DP content SDK; isTeenage is the stored teen mode, read at start.
 */
public class DPHolder {
    public static boolean isTeenage;

    public static void initPage(Application application) {
        DPSdk.start(application, new DpStartListener());
    }
}
