/*
 * Shows an AnyThink interstitial for one placement through the auto-load API. initInsert checks
 * the app's ad-type switch and registers the placement for auto loading. It then shows the ad at
 * once if it is ready, or schedules one delayed show. The listeners only log, except that each
 * shown ad goes to the shared reportAdInfo. onDestroy cancels a pending show and removes every
 * placement it registered.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtaku.base.BaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InsertAdUtil extends BaseAdUtil {
    private static final String TAG = "InsertAdUtil";
    /**
     * When built from a fragment this is taken from getActivity at construction, which is null if
     * the fragment is not attached yet.
     */
    private Activity mActivity;
    private Fragment mFragment;

    /**
     * Records placements registered for auto loading so onDestroy can remove them. Keys make
     * repeated registrations collapse to one entry, and the Boolean value is never read.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();

    /** Runs the delayed show of initInsert; onDestroy drops it. */
    private final Handler mHandler = new Handler();

    /**
     * Reports auto-load success or failure to the log only; it does not trigger a show.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());

        }

        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

    };

    /**
     * Runs on every initInsert, re-initialising auto load with no placement array and then adding
     * the placement explicitly.
     */
    private void initAutoLoad() {
        ATInterstitialAutoAd.init(mActivity, null, autoLoadListener);
        mAutoLoadPlacementIdMap.put("YOUR_INTERSTITIAL_PLACEMENT_ID", true);
        ATInterstitialAutoAd.addPlacementId( "YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    public InsertAdUtil(Activity activity) {
        this.mActivity = activity;
    }

    public InsertAdUtil(Fragment fragment) {
        this.mFragment = fragment;
        this.mActivity = this.mFragment.getActivity();
    }

    /**
     * Asks the auto-load cache whether the single placement has an ad ready now.
     */
    private boolean isAdReady(){
        return ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);

        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + adInfo.toString());

        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());

        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());

        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Every interstitial that shows reaches the shared report, which can also advance the
            // complaint countdown.
            InsertAdUtil.reportAdInfo(entity);
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());

        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());

        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }
    };

    /**
     * 展示插屏
     */
    private void showAd() {
        //创建广告Showconfig
          ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "interstitial_ad_show_1");
        // The scenario id matches the one entered just above, and the show config carries it to
        // the show call.
        ATShowConfig.Builder showConfigBuilder = new ATShowConfig.Builder();
        showConfigBuilder.scenarioId("interstitial_ad_show_1");
        showConfigBuilder.showCustomExt("interstitial_ad_show_custom_ext");

        // Shows on the host activity with logging events plus the revenue listener from
        // BaseActivity.
        ATInterstitialAutoAd.show(mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID", showConfigBuilder.build(), autoEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * 外部调用初始化
     */
    public void initInsert(AppAdEnum appAdEnum) {
        // A disabled ad type returns before auto load is registered and before any show is
        // scheduled.
        if (!LCAppcation.instance.isAdTypeEnabled(appAdEnum)) {
            return;
        }
        initAutoLoad();
        // A ready ad is shown at once. Otherwise one show attempt follows after 2000 ms, without
        // checking readiness again. mHandler uses the Looper of the thread that built this helper,
        // so that thread must have one.
        if ( isAdReady()){
            showAd();
        }else {
            mHandler.postDelayed(this::showAd, 2000);
        }
    }

    /**
     * Clearing the handler first stops a delayed show from firing after the host is gone. The loop
     * then removes each placement recorded by initAutoLoad.
     */
    public void onDestroy() {
        //资源回收
        mHandler.removeCallbacksAndMessages(null);
        Iterator<Map.Entry<String, Boolean>> it = mAutoLoadPlacementIdMap.entrySet().iterator();
        while (it.hasNext()) {
            ATInterstitialAutoAd.removePlacementId(it.next().getKey());
        }
    }
}
