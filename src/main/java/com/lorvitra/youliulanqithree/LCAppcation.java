/*
 * Application object that publishes itself as a static singleton, tracks the resumed activity
 * through lifecycle callbacks and answers ad and review questions from the configuration JSON held
 * in configJson. Each check that reads the configuration parses the string afresh and treats a
 * parse error or a missing key as off. Ad checks are layered: isAdTypeEnabled first requires
 * isAdEnabled, and getSplashMode combines two isAdTypeEnabled results.
 */
package com.lorvitra.youliulanqithree;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LCAppcation extends CApplication {
    public static int agreementTimeoutMode = 0;
    public static String appName = "";
    public static LCAppcation instance;
    /**
     * While this is empty, isAdEnabled, isReviewPassed and isAdTypeEnabled all return false.
     */
    public String configJson; // 配置 JSON（广告开关、审核状态等）
    public boolean complaintShown = false;
    public int agreementTimeout = 0;
    public static String channelName = "Umeng";// 默认渠道名
    public static String oaid = null;
    public static int haveSimMode = 0;
    public static int vpnMode = 0;
    public static int developerMode = 0;
    public static int complaintCountdown = 4;
    public static int developerUsbMode = 0;

    public LCAppcation() {
        appId = "YOUR_APP_ID";
        o = 0;
    }
    public Activity currentActivity; // 当前在前台的页面

    @Override
    public final void onCreate() {
        super.onCreate();
        // LCAppcation.instance stays null until onCreate runs; MainActivity.init reads the review
        // status through it.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only when it is the same activity, so destroying a
                // background activity keeps the reference to the resumed one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 广告是否总开关开启
     */
    public final boolean isAdEnabled() {
        // A stored true for "deviceMode" turns ads off before the configuration is consulted.
        boolean deviceMode = (boolean) SPUtils.getPreference(false, "deviceMode");
        if (deviceMode) {
            return false;
        }
        if (TextUtils.isEmpty(configJson)) return false;
        // Once the complaint flow has been shown, ads stay off, but only while ad_complaint_switch
        // is 1.
        if (this.isComplaintSwitchOn() && complaintShown) {
            return false;
        }
        try {
            JSONObject obj = new JSONObject(configJson);
            // Only the integer 1 enables ads, so 0 or 2 gives false, and a missing key throws
            // JSONException, which also gives false.
            return obj.getInt("adOpen") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 广告投诉开关
     */
    public final boolean isComplaintSwitchOn() {
        try {
            JSONObject obj = new JSONObject(configJson);
            return obj.getInt("ad_complaint_switch") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 审核状态是否通过（reviewStatus == 2 视为通过）
     */
    public final boolean isReviewPassed() {
        if (TextUtils.isEmpty(configJson)) return false;
        try {
            JSONObject obj = new JSONObject(configJson);
            return obj.getInt("reviewStatus") == 2;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isAdTypeEnabled(AppAdEnum adType) {
        if (!isAdEnabled()) return false;
        if (TextUtils.isEmpty(configJson)) return false;
        try {
            JSONObject obj = new JSONObject(configJson);
            // Example: adOpen 1 with ad_native_tab1 1 turns AD_NATIVE_TAB1 on, while adOpen 0
            // turns every type off whatever its own flag.
            return  obj.getInt(adType.key) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开屏广告模式
     *
     * @return 0=不开屏, 1=单一开屏, 2=组合开屏
     */
    public final int getSplashMode() {
        boolean first = isAdTypeEnabled(AppAdEnum.AD_SPLASH_FIRST);
        boolean second = isAdTypeEnabled(AppAdEnum.AD_SPLASH_SECOND);
        // Example: first on and second off gives 1, and both off gives 0.
        if (first && second) return 2;
        return (first || second) ? 1 : 0;
    }

}
