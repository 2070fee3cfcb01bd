/*
 * Loads and shows a rewarded video through the AnyThink SDK and reports the outcome to the host
 * fragment or activity through IAdRewardVideoView. initRewardedVideo records the ad type, reports
 * success with flag 0 straight away when that type is disabled, and otherwise resets the play-end
 * flag, creates the ad object once, and either shows a ready ad or loads one whose load callback
 * shows it. The reward is decided when the ad closes: if playback reached its end the host gets
 * rewardedSuccess with flag 1, otherwise rewardedFail with flag 0. mIsVideoPlayEnd is the per-show
 * state linking the play-end and close callbacks.
 */
package com.lorvitra.youliulanqithree.adtakubase.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.adtakubase.inter.reward.IAdRewardVideoView;

import java.util.HashMap;

/**
 * 激励视频广告帮助类
 */

public class RewardedVideoAdUtil extends BaseAdUtil {
    private static final String TAG = "RewardedVideoAdUtil";
    /**
     * Null until the first enabled initRewardedVideo; isAdReady treats null as not ready.
     */
    protected ATRewardVideoAd mRewardVideoAd;
    /**
     * Reset at the start of each initRewardedVideo, set when playback ends and read when the ad
     * closes.
     */
    private boolean mIsVideoPlayEnd;
    /**
     * 父 context
     */
    private Activity mActivity;
    /**
     * 父 fragment
     */
    private Fragment mFragment;
    /**
     * Passed back to the host in every success or fail callback.
     */
    private AppAdEnum mAppAdEnum;

    public RewardedVideoAdUtil(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * When a fragment is given it becomes the callback target instead of its activity.
     */
    public RewardedVideoAdUtil(Fragment mFragment) {
        this.mFragment = mFragment;
        this.mActivity = mFragment.getActivity();
    }

    /**
     * Uses the same scenario id that showAd enters.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder showBuilder = new ATShowConfig.Builder();
        showBuilder.scenarioId("reward_video_ad_show_1");
        showBuilder.showCustomExt("reward_video_ad_show_custom_ext");

        return showBuilder.build();
    }

    /**
     * 初始化广告配置
     */
    private void initRewardVideoAd() {
        // Only play start, play end, close and load callbacks have any effect; the rest are empty.
        mRewardVideoAd = new ATRewardVideoAd(mActivity, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                reportAdInfo(entity);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                markVideoPlayEndOf(RewardedVideoAdUtil.this);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorInfo, ATAdInfo entity) {
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // The outcome depends on playback reaching its end, not on onReward: closing
                // midway leaves the flag false and the host gets rewardedFail(0).
                if (isVideoPlayEndOf(RewardedVideoAdUtil.this)) {
                    rewardedSuccessOf(RewardedVideoAdUtil.this);
                } else {
                    rewardedFailOf(RewardedVideoAdUtil.this);
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }


            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // A finished load goes straight to showAd, which still rechecks readiness.
                showAdOf(RewardedVideoAdUtil.this);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

            }
        });
    }

    /**
     * 广告是否可用
     */
    private boolean isAdReady() {
        //检查广告是否准备好
        if (mRewardVideoAd == null) {
            return false;
        }
        // Readiness is checked by placement id through the static ATRewardVideoAutoAd call, not
        // through the mRewardVideoAd instance.
        return ATRewardVideoAutoAd.isAdReady("YOUR_REWARD_VIDEO_PLACEMENT_ID");
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        //设置开发者自己的激励验证用户userId
        StringBuilder CUSTOM_DATA = new StringBuilder("test_userdata_001_");
        // Custom data is the fixed prefix, then the placement id, then a trailing underscore.
        CUSTOM_DATA.append("YOUR_REWARD_VIDEO_PLACEMENT_ID");
        CUSTOM_DATA.append("_");
        // Set before load() so the user id and custom data go with the request.
        HashMap localExtraMap = new HashMap();
        localExtraMap.put("user_id", "test_userid_001");
        localExtraMap.put("user_custom_data", CUSTOM_DATA.toString());
        mRewardVideoAd.setLocalExtra(localExtraMap);
        //加载广告
        mRewardVideoAd.load();
    }

    private void showAd() {
        //开启广告场景
        ATRewardVideoAd.entryAdScenario("YOUR_REWARD_VIDEO_PLACEMENT_ID", "reward_video_ad_show_1");
        // If the ad is not ready nothing is shown and the host gets no callback.
        if (isAdReady()) {
            //广告能够正常显示
            mRewardVideoAd.show(mActivity, getATShowConfig());
        }
    }

    private static boolean isVideoPlayEndOf(RewardedVideoAdUtil rewardedVideoAdUtil) {
        return rewardedVideoAdUtil.mIsVideoPlayEnd;
    }

    private static void markVideoPlayEndOf(RewardedVideoAdUtil rewardedVideoAdUtil) {
        rewardedVideoAdUtil.mIsVideoPlayEnd = true;
    }

    private static void rewardedFailOf(RewardedVideoAdUtil rewardedVideoAdUtil) {
        rewardedVideoAdUtil.rewardedFail(0);

    }

    /**
     * The fragment takes precedence: when one is set but does not implement IAdRewardVideoView,
     * nobody is told, even if the activity implements it.
     */
    private void rewardedFail(int flag) {
        if (mFragment != null) {
            if (mFragment instanceof IAdRewardVideoView) {
                IAdRewardVideoView adRewardVideoView = (IAdRewardVideoView) mFragment;
                adRewardVideoView.rewardedFail(mAppAdEnum, flag);
            }
        } else {
            if (mActivity instanceof IAdRewardVideoView) {
                IAdRewardVideoView adRewardVideoView = (IAdRewardVideoView) mActivity;
                adRewardVideoView.rewardedFail(mAppAdEnum, flag);
            }
        }

    }

    private static void rewardedSuccessOf(RewardedVideoAdUtil rewardedVideoAdUtil) {
        rewardedVideoAdUtil.rewardedSuccess(1);
    }

    /**
     * Same routing as rewardedFail; the flag is 1 after a full play and 0 when the ad type is
     * disabled.
     */
    private void rewardedSuccess(int flag) {
        if (mFragment != null) {
            if (mFragment instanceof IAdRewardVideoView) {
                IAdRewardVideoView adRewardVideoView = (IAdRewardVideoView) mFragment;
                adRewardVideoView.rewardedSuccess(mAppAdEnum, flag);
            }
        } else {
            if (mActivity instanceof IAdRewardVideoView) {
                IAdRewardVideoView adRewardVideoView = (IAdRewardVideoView) mActivity;
                adRewardVideoView.rewardedSuccess(mAppAdEnum, flag);
            }
        }
    }

    private static void showAdOf(RewardedVideoAdUtil rewardedVideoAdUtil) {
        rewardedVideoAdUtil.showAd();
    }

    public void initRewardedVideo(AppAdEnum appAdEnum) {
        mAppAdEnum = appAdEnum;
        LCAppcation instance = LCAppcation.instance;
        if (!instance.isAdTypeEnabled(appAdEnum)) {
            // A disabled ad type counts as success with flag 0, so the host can tell it apart from
            // a played ad (flag 1).
            rewardedSuccess(0);
            return;
        }

        // Clearing the flag here stops an earlier finished playback from granting this show's
        // reward.
        mIsVideoPlayEnd = false;
        if (mRewardVideoAd == null) {
            //初始化广告配置
            initRewardVideoAd();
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
     * Nulls the listeners so no load, play or close callback reaches this helper or its host
     * afterwards.
     */
    public void onDestroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }
}
