/*
 * Base fragment that inflates its view binding by reflection from the subclass's generic type
 * argument, then builds ad helpers according to which marker interfaces the subclass implements.
 * initView runs initAd before the subclass's init, so init can call the initBanner, initInsert,
 * initNative and initRewardedVideo forwarders. Those forwarders do nothing when the matching
 * helper was never built. initAd reads views through mBinding unless the subclass supplies them
 * through the FindId interfaces, so getViewBind must have run first. onDestroy undoes all of this:
 * it unregisters from the event bus, drops the binding, and destroys and clears each helper.
 */
package com.lorvitra.youliulanqithree.adtakubase.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.calbevik.common.base.BaseFragment;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adtakubase.helper.BannerAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.helper.InsertAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.helper.NativeAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.helper.RewardedVideoAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.inter.IEventBus;
import com.lorvitra.youliulanqithree.adtakubase.inter.banner.IAdBannerFindIdView;
import com.lorvitra.youliulanqithree.adtakubase.inter.banner.IAdBannerView;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.adtakubase.inter.nativ.IAdNativeFindIdView;
import com.lorvitra.youliulanqithree.adtakubase.inter.nativ.IAdNativeView;
import com.lorvitra.youliulanqithree.adtakubase.inter.reward.IAdRewardVideoView;
import com.lorvitra.youliulanqithree.adtakubase.util.DisplayUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseBindFragment<VB extends ViewBinding> extends BaseFragment  {

    /**
     * Set by getViewBind from the subclass's binding class, and set back to null in onDestroy.
     */
    protected VB mBinding;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;
    private RewardedVideoAdUtil mRewardedVideoUtil;
    private BannerAdUtil mBannerAdUtil;

    /**
     * 展示 banner 广告, 无 id 方式示例
     */
    public void initBanner(AppAdEnum appAdEnum) {
        // Uses the full window width. The height of 0 is passed on unchanged to the banner helper
        // as its height extra.
        initBanner(appAdEnum,DisplayUtil.getWindowWidth(), 0);
    }

    /**
     * 展示 banner 广告, 无 id 方式示例
     */
    public void initBanner(AppAdEnum appAdEnum,int width, int height) {
        // This is a silent no-op when the fragment does not implement IAdBannerView, or when
        // initAd has not run yet or onDestroy has already cleared the helper.
        if (mBannerAdUtil != null) {
            mBannerAdUtil.initBanner(appAdEnum,width, height);
        }
    }

    private void initAd() {
        //注册事件总线
        if (this instanceof IEventBus) {
            // Paired with the unregister in onDestroy, so the subscription lasts from initView
            // until destroy.
            EventBus.getDefault().register(this);
        }
        //激励视频广告
        if (this instanceof IAdRewardVideoView) {
            // The null checks keep a helper from being rebuilt if initView runs again. The first
            // instance, with its first views, stays in use.
            if (mRewardedVideoUtil == null) {
                mRewardedVideoUtil = new RewardedVideoAdUtil(this);
            }
        }

        //插屏广告
        if (this instanceof IAdInsertView) {
            if (mInsertAdUtil == null) {
                mInsertAdUtil = new InsertAdUtil(this);
            }
        }

        //banner广告
        if (this instanceof IAdBannerView) {
            FrameLayout bannerFrameLayout = null;
            if (this instanceof IAdBannerFindIdView) {
                // The FindId variant lets the subclass hand over any container. Otherwise the
                // layout needs a FrameLayout with id fl_banner_ad. A missing id gives a null
                // container to the helper.
                bannerFrameLayout = ((IAdBannerFindIdView) this).getBannerFrameLayout();
            } else {
                bannerFrameLayout = (FrameLayout) mBinding.getRoot().findViewById(R.id.fl_banner_ad);
            }
            if (mBannerAdUtil == null) {
                mBannerAdUtil = new BannerAdUtil(this, bannerFrameLayout);
            }
        }

        //原生广告
        if (this instanceof IAdNativeView) {
            if (mNativeAdUtil == null) {
                ATNativeView atNativeView = null;
                View selfRenderView = null;
                if (this instanceof IAdNativeFindIdView) {
                    IAdNativeFindIdView iAdNativeFindIdView = (IAdNativeFindIdView) this;
                    atNativeView = iAdNativeFindIdView.getATNativeView();
                    selfRenderView = iAdNativeFindIdView.getSelfRenderView();
                } else {
                    // The view with id native_ad_view must really be an ATNativeView, or this cast
                    // throws ClassCastException.
                    atNativeView = (ATNativeView) mBinding.getRoot().findViewById(R.id.native_ad_view);
                    selfRenderView = mBinding.getRoot().findViewById(R.id.native_selfrender_view);
                }
                mNativeAdUtil = new NativeAdUtil(this, atNativeView,selfRenderView);
            }
        }


    }
    /**
     * Reads the first type argument of the direct generic superclass. For example, a class X
     * extends BaseBindFragment<FooBinding> yields FooBinding.class. The static
     * FooBinding.inflate(inflater, container, false) is then invoked with a null receiver, and
     * false leaves attaching to the caller. A subclass of such a subclass has a non-parameterized
     * superclass, so the ParameterizedType cast fails.
     */
    public View getViewBind(LayoutInflater inflater, @Nullable ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        Class mClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method method = mClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            method.setAccessible(true);
            mBinding = (VB) method.invoke(null, inflater, container, false);
            return mBinding.getRoot();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /**
     * Layout comes from the binding, not from setLayout.
     */
    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return getViewBind(inflater, container);
    }

    /**
     * Subclass hook. It runs after initAd, so ad helpers already exist when it executes.
     */
    public abstract void init();

    @Override
    public void initClick() {

    }

    @Override
    public void initData() {

    }

    /**
     * 展示插屏广告, 无 id 方式示例
     */
    public void initInsert(AppAdEnum aae) {
        if (mInsertAdUtil != null) {
            mInsertAdUtil.initInsert(aae);
        }
    }

    /**
     * 展示原生广告, 无 id 方式示例
     */
    public void initNative(AppAdEnum aae) {
        if (mNativeAdUtil != null) {
            mNativeAdUtil.initNative(aae);
        }
    }

    /**
     * 展示激励视频广告, 无 id 方式示例
     */
    public void initRewardedVideo(AppAdEnum aae) {
        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.initRewardedVideo(aae);
        }
    }

    /**
     * The order matters: helpers are built before init so that the subclass's ad calls reach a
     * non-null helper.
     */
    @Override
    public void initView() {
        initAd();
        init();
    }

    /**
     * Helpers are destroyed and then nulled, so any later initBanner, initInsert, initNative or
     * initRewardedVideo call does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (null != mBinding) {
            mBinding = null;
        }

        if (mRewardedVideoUtil != null) {
            mRewardedVideoUtil.onDestroy();
            mRewardedVideoUtil = null;
        }

        if (mInsertAdUtil != null) {
            mInsertAdUtil.onDestroy();
            mInsertAdUtil = null;
        }

        if (mBannerAdUtil != null) {
            mBannerAdUtil.onDestroy();
            mBannerAdUtil = null;
        }

        if (mNativeAdUtil != null) {
            mNativeAdUtil.onDestroy();
            mNativeAdUtil = null;
        }
    }

    /**
     * 0 because the view comes from the reflected binding in inflateView.
     */
    @Override
    public int setLayout() {
        return 0;
    }
}
