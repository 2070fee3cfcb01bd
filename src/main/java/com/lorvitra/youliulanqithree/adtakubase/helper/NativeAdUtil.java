/*
 * Shows one native ad from the AnyThink SDK inside a given ATNativeView container, reusing a
 * cached ad or requesting a new one. initNative is the entry point: if the app disables the ad
 * type it hides the container; otherwise it creates the ATNative loader once, then shows a ready
 * ad or starts a load whose success callback shows it. showAd replaces any earlier NativeAd,
 * attaches event, dislike and (for some self-rendered ads) download listeners, then renders and
 * prepares the container. mNativeAd and mATNativeView are the shared state between showing,
 * closing and onDestroy.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtaku.base.BaseActivity;
import com.lorvitra.youliulanqithree.adtaku.util.SDKUtil;
import com.lorvitra.youliulanqithree.adtaku.util.SelfRenderViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原生广告帮助类
 */

public class NativeAdUtil extends BaseAdUtil {

    private static final String TAG = "NativeAdUtil";
    /**
     * 加载配置
     */
    private ATNative mATNative;
    /**
     * 父 context
     */
    private Activity mActivity;
    /**
     * 父 fragment
     */
    private Fragment mFragment;
    /**
     * 要显示的view
     */
    private ATNativeView mATNativeView;

    /**
     * 自渲染view
     */
    private View mSelfRenderView;
    /**
     * The ad currently rendered in the container; null until the first successful showAd, and
     * destroyed when a newer ad replaces it.
     */
    private NativeAd mNativeAd;

    /**
     * The activity builds the SDK loader, supplies the screen-width fallback and runs
     * download-status updates on its UI thread.
     */
    public NativeAdUtil(Activity activity, ATNativeView atNativeView, View selfRenderView) {
        mActivity = activity;
        mATNativeView = atNativeView;
        mSelfRenderView = selfRenderView;
    }

    /**
     * The activity is read from the fragment once, here, so the fragment must already be attached
     * or mActivity stays null.
     */
    public NativeAdUtil(Fragment fragment, ATNativeView mNativeATNativeView, View selfRenderView) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mATNativeView = mNativeATNativeView;
        mSelfRenderView = selfRenderView;
    }

    /**
     * Does nothing before any ad has been shown; otherwise empties and hides the container before
     * destroying the ad.
     */
    private void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
        }
    }

    /**
     * 初始化原生广告
     */
    private void initATNativeAd() {
        // A successful load shows the ad only if the loader reports it ready; a failed load is
        // ignored, so the container keeps its current state.
        mATNative = new ATNative(mActivity, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (isAdReady()) {
                    showAd();
                }
            }

            @Override
            public void onNativeAdLoadFail(final AdError adError) {
            }
        });
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * 广告是否可以show
     */
    private boolean isAdReady() {
        // Readiness comes only from checkAdStatus; the cache list below is logged and never
        // changes the result.
        boolean isReady = mATNative.checkAdStatus().isReady();

        List<ATAdInfo> caches = mATNative.checkValidAdCaches();
        // A null cache list is logged as size 0.
        Log.i(TAG, "Valid Cahce size:" + (caches != null ? caches.size() : 0));
        if (caches != null) {
            for (ATAdInfo info : caches) {
                Log.i(TAG, "\nCahce detail:" + info);
            }
        }

        return isReady;
    }

    /**
     * 主动加载原生广告
     */
    private void loadAd() {

        int width;
        // 视图尚未测量时使用屏幕宽度
        if (mATNativeView.getWidth() != 0) {
            width = mATNativeView.getWidth();
        } else {
            width = mActivity.getResources().getDisplayMetrics().widthPixels;
        }
        SDKUtil.prepareForActivity(mActivity);
        Map<String, Object> localExMap = new HashMap<>();
        localExMap.put("key_width", width); //单位像素
        // Height is sent as WRAP_CONTENT (-2) rather than a pixel count.
        localExMap.put("key_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        mATNative.setLocalExtra(localExMap);
        //发起原生广告请求。
        mATNative.makeAdRequest();
    }

    private void printLogOnUI(final String msg) {
    }

    /**
     * 展示广告
     */
    private void showAd() {
        // Enters the same scenario id that getATShowConfig passes when fetching the ad.
        ATNative.entryAdScenario("YOUR_NATIVE_PLACEMENT_ID", "native_ad_show_1");
        //获取原生广告对象。
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        // A null result means nothing is cached; only the empty log call runs and the container is
        // left untouched.
        if (nativeAd != null) {
            // Only one NativeAd is kept; the previous one is destroyed before the field is
            // overwritten.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView ATNativeAdView, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Impressions are passed to the shared reporting in BaseAdUtil.
                    reportAdInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView ATNativeAdView, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }


                @Override
                public void onAdVideoStart(ATNativeAdView ATNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView ATNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView ATNativeAdView, int i) {
                    printLogOnUI("onAdVideoProgress");
                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView ATNativeAdView, ATAdInfo entity, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
                }
            });
            //原生广告Dislike回调
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Closing hides and clears the container and destroys the ad.
                    destroyAd();
                }
            });


            //清除已添加views
            mATNativeView.removeAllViews();
            // Declared outside the try so that the download check and prepare below can use what
            // binding filled in.
            ATNativePrepareExInfo natviePrepareInfo = null;
            try {
                //设置clickView区域
                natviePrepareInfo = new ATNativePrepareExInfo();
                // Express ads render their own views, so no self-render view is passed; for
                // self-rendered ads the material is first bound into mSelfRenderView, which fills
                // the click views in the prepare info.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(mActivity, mNativeAd.getAdMaterial(), mSelfRenderView, natviePrepareInfo);
                    //自渲染广告渲染
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // Rendering errors are only printed; the method still goes on to prepare and show
                // the container.
                e.printStackTrace();
            }

            // The download listener is attached only for self-rendered ads whose interaction type
            // is 1 and whose CTA view is a TextView, since every callback below rewrites that
            // view's text.
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 &&
                    natviePrepareInfo.getCtaView() != null && natviePrepareInfo.getCtaView() instanceof TextView) {
                final TextView ctaTextView = (TextView) natviePrepareInfo.getCtaView();
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, String fileName, final String appName) {

                        // Each download callback posts to the activity's UI thread so the TextView
                        // is changed on the main thread whatever thread the callback arrives on.
                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // While downloading (start and update), the button offers to
                                // pause.
                                ctaTextView.setText("暂停下载");

                                printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, String fileName, final String appName) {


                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");

                                printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, String fileName, final String appName) {

                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A paused download offers resume, a failed one offers to start
                                // again.
                                ctaTextView.setText("恢复下载");
                                printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo atAdInfo, final long totalBytes, final long currBytes, String fileName, final String appName) {

                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo atAdInfo, final long totalBytes, String fileName, final String appName) {

                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A finished download offers install, and an installed app offers
                                // to open it.
                                ctaTextView.setText("立即安装");
                                printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onInstalled(ATAdInfo atAdInfo, String fileName, final String appName) {
                        getActivityOf(NativeAdUtil.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                printLogOnUI("onInstalled appName:" + appName);
                            }
                        });
                    }
                });
            }

            // Prepare comes after rendering so it works on the finished container, using the click
            // views collected during binding.
            mNativeAd.prepare(mATNativeView, natviePrepareInfo);

            // The container becomes visible only once the ad is prepared; destroyAd is what sets
            // it back to GONE.
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * Gives the anonymous listener classes the activity held by this helper.
     */
    private Activity getActivityOf(NativeAdUtil nativeAdUtil) {
        return nativeAdUtil.mActivity;
    }

    /**
     * The scenario id must match the one entered in showAd.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder showBuilder = new ATShowConfig.Builder();
        showBuilder.scenarioId("native_ad_show_1");
        showBuilder.showCustomExt("native_ad_show_custom_ext");

        return showBuilder.build();
    }

    /**
     * Entry point for callers. A disabled ad type hides the container and returns before any SDK
     * object is made; later calls reuse the existing loader.
     */
    public void initNative(AppAdEnum appAdEnum) {
        LCAppcation instance = LCAppcation.instance;
        if (!instance.isAdTypeEnabled(appAdEnum)) {
            if (mATNativeView != null) {
                mATNativeView.setVisibility(View.GONE);
            }
            return;
        }
        if (mATNative == null) {
            //初始化原生广告配置
            initATNativeAd();
        }

        if (isAdReady()) {
            //广告能够正常显示
            showAd();
        } else {
            //加载广告
            loadAd();
        }
    }

    /**
     * Destroys the shown ad, then, only if the loader was ever created, nulls its ad,
     * source-status and multiple-loaded listeners.
     */
    public void onDestroy() {
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

}
