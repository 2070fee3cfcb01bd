/*
 * Robolectric tests for the shared base code: WebActivity's header inset, its eye and night
 * overlays and its URL building; toClass navigation; hiding the keyboard on an outside tap;
 * BaseFragment's first-show data load; SPUtils round trips with ToastUtil; and ImageLoaderManager
 * filling image views. Screens are built with Robolectric's activity controller, and the main
 * looper is drained before any assert that reads what a toggle changed.
 */
package com.calbevik.common;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;


import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.net.Url;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /**
     * Counts the drawables in the root's overlay through reflection, reading ViewOverlay's hidden
     * mOverlayViewGroup field and then that group's mDrawables list, because the overlay offers no
     * public count. The field names come from the platform's ViewOverlay internals, so this breaks
     * if an Android SDK renames them.
     */
    private static List<?> overlayDrawables(ViewGroup root) throws Exception {
        Object overlay = root.getOverlay();
        Field groupField = Class.forName("android.view.ViewOverlay").getDeclaredField("mOverlayViewGroup");
        groupField.setAccessible(true);
        Object group = groupField.get(overlay);
        Field drawables = group.getClass().getDeclaredField("mDrawables");
        drawables.setAccessible(true);
        return (List<?>) drawables.get(group);
    }

    @Test
    public void screenOpensBelowStatusBarAndTogglesEyeAndNightLayers() throws Exception {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:8087/page");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().visible().get();
        View header = activity.findViewById(R.id.web_header);
        // Positive top padding on the header shows that the screen made room for the status bar.
        assertTrue(header.getPaddingTop() > 0);

        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.toggleEyeMode();
        // Drains the main looper so nothing queued by the toggle is still pending when the overlay
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The eye setting is also stored under key_eye_mode_enabled, read here with a false
        // default.
        assertTrue((Boolean) SPUtils.getPreference(false, "key_eye_mode_enabled"));
        // Eye mode alone adds one overlay drawable; night mode adds a second, and turning both off
        // below brings the count back to 0.
        assertEquals(1, overlayDrawables(content).size());
        activity.toggleNightMode();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, overlayDrawables(content).size());
        activity.toggleEyeMode();
        activity.toggleNightMode();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, overlayDrawables(content).size());
    }

    @Test
    public void toClassPassesExtrasAndTapOutsideFieldHidesKeyboard() {
        SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class).setup().visible().get();
        Bundle bundle = new Bundle();
        bundle.putString("title", "t");
        // toClass must start WebActivity with the bundle's entries copied in as intent extras.
        activity.toClass(WebActivity.class, bundle);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t", started.getStringExtra("title"));

        EditText field = activity.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        field.getLocationInWindow(at);
        // The touch lands 5 px right of the field's left edge and 200 px below its bottom, so it
        // falls outside the field.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + field.getHeight() + 200, 0));
        // An outside tap must hide the keyboard and also turn off the field's cursor.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(field.isCursorVisible());
    }

    /** A fragment of the app's base that counts its initData calls. */
    public static class CountingFragment extends BaseFragment {
        /**
         * Counts initData calls so the test can see when BaseFragment loads its data.
         */
        int loads;

        @Override
        public int setLayout() {
            return R.layout.empty_view;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
            loads++;
        }

        @Override
        public void initClick() {
        }
    }

    @Test
    public void fragmentLoadsDataOnceWhenFirstShown() {
        SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // Added and hidden in one commit, so the fragment has never been shown yet.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).hide(fragment).commitNow();
        assertEquals(0, fragment.loads);
        // The first show triggers exactly one load.
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(1, fragment.loads);
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Hiding and then showing again does not load a second time.
        assertEquals(1, fragment.loads);
    }

    @Test
    public void preferencesKeepEachTypeAndToastShowsText() {
        // An activity is set up first so the application exists before SPUtils and ToastUtil run.
        Robolectric.buildActivity(SearchDetailActivity.class).setup();
        SPUtils.putPreference("v", "s");
        SPUtils.putPreference(7, "i");
        SPUtils.putPreference(true, "b");
        SPUtils.putPreference(1.5f, "f");
        SPUtils.putPreference(9L, "l");
        // getPreference takes the default first and the key second; each value comes back with the
        // type it was stored as.
        assertEquals("v", SPUtils.getPreference("", "s"));
        assertEquals(7, SPUtils.getPreference(0, "i"));
        assertEquals(true, SPUtils.getPreference(false, "b"));
        assertEquals(1.5f, SPUtils.getPreference(0f, "f"));
        assertEquals(9L, SPUtils.getPreference(0L, "l"));
        // A key that was never written gives back the default passed in.
        assertEquals(3, SPUtils.getPreference(3, "missing"));
        ToastUtil.showShortToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageLoadsUrlOrAgreementWithItsParameters() {
        Intent page = new Intent().putExtra("url", "http://127.0.0.1:8087/x").putExtra("title", "工具");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // With a url extra, that exact url is what the WebView loads.
        assertEquals("http://127.0.0.1:8087/x", shadowOf(web.webView).getLastLoadedUrl());

        // Without a url, linkFlag and the other extras build a query on Url.agreement.
        Intent agreement = new Intent().putExtra("linkFlag", "PrivacyPolicy").putExtra("channel", "Umeng")
                .putExtra("weishiAppId", "app").putExtra("oaid", "o1").putExtra("agreementTimeoutMode", 1);
        web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Url.agreement + "?linkFlag=PrivacyPolicy"));
        // Only the presence of each parameter is checked, not the order they appear in.
        assertTrue(url, url.contains("channel=Umeng") && url.contains("oaid=o1") && url.contains("agreementTimeoutMode=1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesLoadIntoViews() {
        SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class).setup().visible().get();
        String uri = "android.resource://" + activity.getPackageName() + "/" + R.mipmap.bjone;
        ImageView plain = new ImageView(activity);
        ImageView rounded = new ImageView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(plain, new ViewGroup.LayoutParams(120, 120));
        content.addView(rounded, new ViewGroup.LayoutParams(120, 120));
        // Measures and lays out the content at 1080 by 2000 so both image views have their 120 by
        // 120 size before loading.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 2000);
        ImageLoaderManager.loadImage(activity, uri, plain);
        ImageLoaderManager.loadRoundedImage(activity, uri, rounded, 8);
        // Loading does not finish within the calls above, so the test waits until both views hold
        // a drawable.
        await(() -> plain.getDrawable() != null && rounded.getDrawable() != null);
    }
}
