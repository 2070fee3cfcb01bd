/*
 * Builds an AnyThink ATBannerView, puts it into a host FrameLayout, configures its show scenario
 * and size extras, and loads it. The order is fixed: construct with the container, then call
 * initBanner. initBanner checks the app's ad-type switch, stores the size and runs initBannerAd.
 * initBannerAd creates the view, adds it, configures it and loads it. The listener shows the
 * container when an ad shows, hides both view and container on close, and sends each shown ad to
 * reportAdInfo. onDestroy empties the container and destroys the current banner view.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtaku.base.BaseActivity;
import com.lorvitra.youliulanqithree.adtaku.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 1. 加入广告布局
 * 2. 配置广告ID,初始化默认参数
 * 3. 加载广告
 */
public class BannerAdUtil extends BaseAdUtil {
    private static final String TAG = "BannerAdUtil";
    /**
     * When built from a fragment this is taken from getActivity at construction, which is null if
     * the fragment is not attached yet.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private FrameLayout mFlBanner;
    private ATBannerView mBannerView;
    /**
     * Written by initBanner just before loading, then sent as the key_width and key_height local
     * extras.
     */
    private int mBannerWidth;
    private int mBannerHeight;

    public BannerAdUtil(Activity activity, FrameLayout flBanner) {
        this.mActivity = activity;
        this.mFlBanner = flBanner;
    }

    public BannerAdUtil(Fragment fragment, FrameLayout flBanner) {
        this.mFragment = fragment;
        this.mActivity = fragment.getActivity();
        this.mFlBanner = flBanner;
    }

    /**
     * 加入广告布局
     */
    private void addBannerViewToContainer() {
        if (mFlBanner != null && mBannerView != null) {
            // The banner fills the container's width and copies the container's own layout-param
            // height. For example, a container declared 60dp tall gives the banner 60dp, and
            // wrap_content stays wrap_content. The container must already have layout params, or
            // getLayoutParams() returns null here.
            mFlBanner.addView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mFlBanner.getLayoutParams().height));
        }
    }

    /**
     * 构建ShowConfig对象
     *
     * @return ShowConfig对象
     */
    private ATShowConfig getBannerATShowConfig() {
        // The scenario id matches the one passed to entryAdScenario in initBannerAd.
        ATShowConfig.Builder showConfigBuilder = new ATShowConfig.Builder();
        showConfigBuilder.scenarioId("banner_ad_show_1");
        showConfigBuilder.showCustomExt("banner_ad_show_custom_ext");
        return showConfigBuilder.build();
    }

    /**
     * 初始化BannerView
     */
    private void initBannerView() {
        // A new view is created on each initBanner call, and mBannerView then refers to the newest
        // one.
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            /**
             * 自动刷新广告失败事件
             * @param adError 错误信息
             */
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

            /**
             * 自动刷新广告事件
             * @param aTAdInfo 广告信息类
             */
            @Override
            public void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
                Log.i(TAG, "onBannerAutoRefreshed:" + aTAdInfo.toString());

            }

            /**
             * 广告点击事件
             * @param aTAdInfo 广告信息类
             */
            @Override
            public void onBannerClicked(ATAdInfo aTAdInfo) {
                Log.i(TAG, "onBannerClicked:" + aTAdInfo.toString());

            }

            /**
             * 广告关闭事件
             * @param aTAdInfo 广告信息类
             */
            @Override
            public void onBannerClose(ATAdInfo aTAdInfo) {
                // Hides the whole slot. Only a later onBannerShow or loadBannerAd makes the
                // container visible again.
                mBannerView.setVisibility(View.GONE);
                mFlBanner.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + aTAdInfo.toString());
            }

            /**
             * 广告加载失败
             * @param adError 失败信息类
             */
            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            /**
             * 广告加载完成事件
             */
            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");

            }

            /**
             * 广告展示事件
             * @param aTAdInfo 广告信息类
             */
            @Override
            public void onBannerShow(ATAdInfo aTAdInfo) {
                Log.i(TAG, "onBannerShow:" + aTAdInfo.toString());
                mFlBanner.setVisibility(View.VISIBLE);
                // Each show reaches the shared report, which also advances the complaint
                // countdown.
                BannerAdUtil.reportAdInfo(aTAdInfo);
            }

            /**
             * Deeplink 回调
             * @param adInfo 广告信息类
             */
            @Override
            public void onDeeplinkCallback(boolean isCancel, ATAdInfo adInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isRefresh);
            }

            /**
             * 即将发起下载类广告
             *
             * @param activity Context
             * @param adInfo 广告信息类
             * @param networkConfirmInfo 二次确认框网络回调
             */
            @Override
            public void onDownloadConfirm(Context activity, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + adInfo.toString() + " networkConfirmInfo:" + networkConfirmInfo);
            }
        });
    }

    /**
     * The view must exist before it is added and configured, and the load comes last so it uses
     * the placement, scenario and show config set here.
     */
    private void initBannerAd() {
        initBannerView();
        addBannerViewToContainer();
        mBannerView.setPlacementId("");
        ATBannerView.entryAdScenario("", "banner_ad_show_1");
        mBannerView.setShowConfig(getBannerATShowConfig());
        loadBannerAd();
    }

    /**
     * 加载广告
     */
    private void loadBannerAd() {
        // Runs before every load, not once per helper.
        SDKUtil.init(mActivity);

        mBannerView.setVisibility(View.VISIBLE);
        // The container is made visible before any ad arrives and stays visible when the load
        // fails; only onBannerClose hides it.
        mFlBanner.setVisibility(View.VISIBLE);
        // 设置广告请求的额外参数
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", mBannerWidth);
        localParams.put("key_height", mBannerHeight);
        mBannerView.setLocalExtra(localParams);
        //设置自渲染
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(mActivity));
        mBannerView.loadAd();
    }

    /**
     * 外部调用初始化
     * @param appAdEnum
     * @param mBannerWidth 宽
     * @param mBannerHeight 高
     */
    public void initBanner(AppAdEnum appAdEnum,int mBannerWidth, int mBannerHeight) {
        // A disabled ad type returns before any state changes, so size fields and views stay
        // untouched.
        if (!LCAppcation.instance.isAdTypeEnabled(appAdEnum)) {
            return;
        }
        //设置banner广告尺寸
        this.mBannerWidth = mBannerWidth;
        this.mBannerHeight = mBannerHeight;
        initBannerAd();
    }

    /**
     * Both null checks let this run even when initBanner never did. removeAllViews clears every
     * banner view ever added, while destroy reaches only the latest one.
     */
    public void onDestroy() {
        if (mFlBanner != null) {
            mFlBanner.removeAllViews();
        }

        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }
}
