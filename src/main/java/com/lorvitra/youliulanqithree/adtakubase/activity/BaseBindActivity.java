/*
 * setView inflates the binding, sets it as the content, builds the ad helpers and then calls init.
 * initInsert and initNative forward to helpers that exist only when the screen implements the
 * matching interface, and onDestroy releases those helpers.
 */
package com.lorvitra.youliulanqithree.adtakubase.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.calbevik.common.base.BaseActivity;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adtakubase.helper.InsertAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.helper.NativeAdUtil;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.adtakubase.inter.nativ.IAdNativeView;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose view is its binding VB, inflated by reflection as BaseBindFragment does. The ad
 * helpers come from the marker interfaces the screen implements; init() runs once all is set.
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends BaseActivity {
    protected VB mBinding;
    private InsertAdUtil mInsertAdUtil;
    private NativeAdUtil mNativeAdUtil;

    public abstract void init();

    @Override
    public int setLayout() {
        // No layout id is used; the content view comes from the binding in setView.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setView() {
        // Reads VB from the type argument of the direct superclass, so a screen must itself extend
        // BaseBindActivity<SomeBinding>. For ChangeWallpaperActivity, this finds
        // ActivityChangeWallpaperBinding and its static inflate(LayoutInflater, ViewGroup,
        // boolean).
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, getLayoutInflater(), null, false);
        } catch (ReflectiveOperationException e) {
            // A binding class without that inflate method makes the screen fail at start with a
            // RuntimeException.
            throw new RuntimeException(e);
        }
        // The content is set before initAd, whose findViewById calls need the inflated views.
        // initAd runs before init, so the subclass's init can already call initInsert or
        // initNative.
        setContentView(mBinding.getRoot());
        applyDefaultStatusBarInset();
        initAd();
        init();
    }

    private void initAd() {
        if (this instanceof IAdInsertView) {
            mInsertAdUtil = new InsertAdUtil(this);
        }
        if (this instanceof IAdNativeView) {
            ATNativeView atNativeView = findViewById(R.id.native_ad_view);
            View selfRenderView = findViewById(R.id.native_selfrender_view);
            mNativeAdUtil = new NativeAdUtil(this, atNativeView, selfRenderView);
        }
    }

    @Override
    public void setData() {
    }

    @Override
    public void setClick() {
    }

    public void initInsert(AppAdEnum appAdEnum) {
        // Does nothing unless the screen implements IAdInsertView, and does nothing after
        // onDestroy.
        if (mInsertAdUtil != null) {
            mInsertAdUtil.initInsert(appAdEnum);
        }
    }

    public void initNative(AppAdEnum appAdEnum) {
        if (mNativeAdUtil != null) {
            mNativeAdUtil.initNative(appAdEnum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInsertAdUtil != null) {
            mInsertAdUtil.onDestroy();
            // Setting the helpers to null makes later initInsert or initNative calls do nothing.
            mInsertAdUtil = null;
        }
        if (mNativeAdUtil != null) {
            mNativeAdUtil.onDestroy();
            mNativeAdUtil = null;
        }
    }
}
