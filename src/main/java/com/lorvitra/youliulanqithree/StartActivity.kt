/*
 * Launch screen that gates SDK setup on the user's agreement and then hands off to MainActivity.
 * setView reads the app label and channel, then either shows FristDialog or, once isAgree is
 * stored, calls initSdks directly. initSdks sets up the SDKs and asks Umeng for the OAID;
 * OaidListener then sends the requests whose ad-config reply calls startSplash. startSplash stores
 * isAgree, may load a splash ad sized to most of the screen, and posts a five-second delayed start
 * of MainActivity on handler. onDestroy detaches the ad listeners and clears that handler.
 */
package com.lorvitra.youliulanqithree

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calbevik.common.base.BaseActivity
import com.calbevik.common.util.SPUtils
import com.umeng.commonsdk.UMConfigure
import com.lorvitra.youliulanqithree.adtaku.util.SDKUtil
import com.lorvitra.youliulanqithree.csj.CsjCustomController
import com.lorvitra.youliulanqithree.csj.CsjStartCallback
import com.lorvitra.youliulanqithree.csj.DJXPrivacyController
import com.lorvitra.youliulanqithree.csj.DJXRouterImpl
import com.lorvitra.youliulanqithree.csj.NovPrivacyController
import com.lorvitra.youliulanqithree.dialog.FristDialog
import com.lorvitra.youliulanqithree.adtaku.base.BaseActivity as AdBaseActivity

class StartActivity : BaseActivity() {

    /**
     * Set only by startSplash, and only when splash mode is above 0. It stays null otherwise, and
     * onDestroy's cleanup then skips it.
     */
    var splashAd: ATSplashAd? = null

    /**
     * Holds the hand-off to MainActivity posted in startSplash; onDestroy removes it.
     */
    val handler = Handler()

    override fun setLayout(): Int {
        return R.layout.activity_start
    }

    override fun setData() {

    }

    override fun setView() {
        // The app's display label, later sent as appName and passed to TTAdConfig.appName.
        LCAppcation.appName = applicationInfo.loadLabel(LCAppcation.instance.packageManager).toString()
        // The "Umeng" fallback applies only to NameNotFoundException.
        LCAppcation.channelName = try {
            packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            "Umeng"
        }

        // isAgree is written only in startSplash, so a user who accepts but leaves before that
        // point sees the dialog again on the next launch.
        if (!(SPUtils.getPreference(false, "isAgree") as Boolean)) {
            val dialog = FristDialog(this)
            dialog.dialog?.show()
            // Quit finishes this activity; sure runs initSdks.
            dialog.listener = StartDialogClickListener(this, dialog)
        } else {
            initSdks()
        }
    }

    override fun setClick() {

    }

    fun initSdks() {
        NovSdk.init(
            LCAppcation.instance,
            "SDK_Setting_5809328.json",
            NovSdkConfig.Builder()
                .debug(false)
                .newUser(true)
                .build().apply {
                    setPrivacyController(NovPrivacyController())
                }
        )
        TTAdSdk.init(
            LCAppcation.instance,
            TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID").appName(LCAppcation.appName)
                .titleBarTheme(1)
                .allowShowNotify(true).supportMultiProcess(true)
                .useMediation(true).debug(false)
                .customController(CsjCustomController()).build()
        )
        // CsjStartCallback is given SdkInitCallback, whose success starts DJXSdk and sets up
        // DPHolder.
        TTAdSdk.start(CsjStartCallback(SdkInitCallback()))
        DJXSdk.init(
            LCAppcation.instance,
            "SDK_Setting_5809328.json",
            DJXSdkConfig.Builder().debug(true).newUser(false).build().apply {
                setPrivacyController(DJXPrivacyController())
                setRouter(DJXRouterImpl())
            }
        )
        // Startup continues in OaidListener, which sets the id and sends the requests that lead to
        // startSplash.
        UMConfigure.getOaid(this@StartActivity, OaidListener(this))
    }

    override fun onDestroy() {
        // The ad keeps none of the listeners set in startSplash after this screen is gone.
        splashAd?.apply {
            setAdListener(null)
            setAdDownloadListener(null)
            setAdSourceStatusListener(null)
            setAdMultipleLoadedListener(null)
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val defaultMode = 0
        fun startSplash(activity: StartActivity) {
            // Reached from BaseAdCallback once the ad-config request ends, whatever its result.
            SDKUtil.init(activity.applicationContext)
            SPUtils.putPreference(true, "isAgree")
            // A splash mode of 0 or below skips the ad, but the MainActivity hand-off is still
            // posted.
            if (LCAppcation.instance.getSplashMode() > 0) {
                val oc = activity.resources.configuration
                val displayMetrics = activity.resources.displayMetrics
                var width: Int
                var height: Int

                // The 0.85 factor trims the long side: portrait 1080×2400 gives 1080×2040, and
                // landscape 2400×1080 gives 2040×1080.
                if (oc.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = (displayMetrics.widthPixels * 0.85).toInt()
                    height = displayMetrics.heightPixels
                } else {
                    // 竖屏或Square Screen Mode
                    width = displayMetrics.widthPixels
                    height = (displayMetrics.heightPixels * 0.85).toInt()
                }

                activity.splashAd = ATSplashAd(activity, "YOUR_SPLASH_PLACEMENT_ID", ATSplashExListenerImpl(), 5000)
                activity.splashAd?.let { ad ->
                    val extra = HashMap<String, Any>()
                    // The computed size reaches the ad SDK as local extras under key_width and
                    // key_height.
                    extra["key_width"] = width
                    extra["key_height"] = height
                    ad.setLocalExtra(extra)

                    ad.setAdSourceStatusListener(AdBaseActivity.ATAdSourceStatusListenerImpl())
                    ad.setAdRevenueListener(AdBaseActivity.AdRevenueListenerImpl())

                    ad.setNativeAdCustomRender(AdBaseActivity.NativeAdCustomRender(activity))
                    // loadAd only starts loading. The readiness and cache checks right after it
                    // just log state, and nothing here calls show.
                    ad.loadAd()
                    if (ad.checkAdStatus().isReady) {
                        Log.i("StartActivity", "SplashAd is ready to show.")
                    } else {
                        Log.i("StartActivity", "SplashAd isn't ready to show.")
                    }
                    val atAdInfoList = ad.checkValidAdCaches()
                    // A null cache list is logged as size 0.
                    Log.i("StartActivity", "Valid Cahce size:" + (atAdInfoList?.size ?: 0))
                    atAdInfoList?.forEach {
                        Log.i("StartActivity", "\nCahce detail:$it")
                    }
                }
            }

            // Leaving the screen first cancels the hand-off, in onDestroy.
            activity.handler.postDelayed({
                // Runs five seconds after startSplash whatever the ad's state. It then finishes
                // this screen, so back does not return to it.
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }, 5 * 1000L)
        }
    }

    /**
     * Logs every callback under the "StartActivity" tag. None of them moves on to MainActivity,
     * which is left to the delayed hand-off.
     */
    class ATSplashExListenerImpl : ATSplashExListener {
        override fun onDeeplinkCallback(
            adInfo: ATAdInfo,
            isSuccess: Boolean
        ) {
            Log.i("StartActivity", "onDeeplinkCallback---------：$adInfo isSuccess = $isSuccess")
        }

        override fun onDownloadConfirm(
            activity: Context,
            adInfo: ATAdInfo,
            innerConfirmInfo: ATNetworkConfirmInfo
        ) {
            Log.i("StartActivity", "onDownloadConfirm--------- entity = $adInfo")
        }

        override fun onAdClick(entity: ATAdInfo) {
            Log.i("StartActivity", "onAdClick---------:$entity")
        }

        override fun onAdDismiss(entity: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            Log.i("StartActivity", "onAdDismiss---------:$entity")
        }

        override fun onNoAdError(error: AdError) {
            Log.i("StartActivity", "onNoAdError---------:${error.fullErrorInfo}")
        }

        override fun onAdLoadTimeout() {
            Log.i("StartActivity", "onAdLoadTimeout---------")
        }

        override fun onAdLoaded(isTimeout: Boolean) {
            Log.i(
                "StartActivity", "onAdLoaded---------isTimeout:" + isTimeout
            )
        }

        override fun onAdShow(entity: ATAdInfo) {
            Log.i("StartActivity", "onAdShow---------:$entity")
        }
    }
}
