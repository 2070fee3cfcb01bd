/*
 * Browser page that loads the URL from the extra_url intent extra into a WebView and records where
 * it goes. The WebView client and chrome callbacks keep currentUrl up to date. The static helpers
 * read currentUrl to save the page as a tab, favorite it, copy it or hand it to MainActivity.
 * Finished loads are added to history unless incognito mode is on or the URL matches the last one
 * recorded. The helpers take the activity as an argument and rely on its binding and WebView still
 * existing; destroyed stops progress callbacks from touching views after onDestroy.
 */
package com.lorvitra.youliulanqithree.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.IncognitoConfirmCallback;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityNewsDetailBinding;
import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

public class NewsDetailActivity extends BaseBindActivity<ActivityNewsDetailBinding> {
    public BrowserBottomMenuDialog bottomMenuDialog;
    /**
     * Address of the page shown: null until a URL arrives, then updated on link clicks and on
     * every progress callback.
     */
    public String currentUrl;
    /**
     * Last URL written to history, used to skip repeat writes for the same page.
     */
    public String lastHistoryUrl;
    /**
     * Set first in onDestroy so late progress callbacks return before touching views.
     */
    public boolean destroyed = false;

    @Override
    public final boolean isUseFullScreenMode() { return false; }
    
    @Override
    public final int getStatusBarColor() { return getResources().getColor(android.R.color.white); }

    @Override
    public final void init() {
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
        
        currentUrl = getIntent().getStringExtra("extra_url");
        // The WebView is configured before loading so its clients and settings apply to the first
        // page.
        configureWebView();
        
        // A missing or empty extra leaves the WebView blank, and the nav buttons then show their
        // inactive look.
        if (currentUrl != null && !currentUrl.isEmpty()) {
            mBinding.webview1.loadUrl(currentUrl);
        }
        updateNavButtons();
        mBinding.ivBack.setOnClickListener(new NewsDetailClickListener(this, 0));
        mBinding.ivForward.setOnClickListener(new NewsDetailClickListener(this, 1));
        mBinding.ivAdd.setOnClickListener(new NewsDetailClickListener(this, 2));
        mBinding.ivCopy.setOnClickListener(new NewsDetailClickListener(this, 3));
        mBinding.ivMenu.setOnClickListener(new NewsDetailClickListener(this, 4));
    }

    public static void addToSavedTabs(NewsDetailActivity activity) {
        String url = activity.currentUrl;
        if (url != null && !url.isEmpty()) {
            // In incognito mode nothing is stored, but the saved-tabs screen still opens;
            // otherwise a null page title is stored as an empty string.
            if (activity.isIncognitoModeEnabled()) {
                ToastUtil.showLongToast("无痕浏览中不记录页面");
                activity.toClass(SavedTabsActivity.class);
            } else {
                TabsPageStore.saveTab(20, "saved_tabs_json",
                        activity.mBinding.webview1.getTitle() == null ? "" : activity.mBinding.webview1.getTitle(),
                        activity.currentUrl);
                activity.toClass(SavedTabsActivity.class);
            }
        } else {
            ToastUtil.showLongToast("页面未加载");
        }
    }

    public static void goBackOrFinish(NewsDetailActivity activity) {
        // Back moves through the WebView history first and closes the activity only when no
        // history is left.
        if (activity.mBinding.webview1.canGoBack()) {
            activity.mBinding.webview1.goBack();
        } else {
            activity.finish();
        }
    }

    public static void goForward(NewsDetailActivity activity) {
        if (activity.mBinding.webview1.canGoForward()) activity.mBinding.webview1.goForward();
    }

    public static void handleMenuAction(NewsDetailActivity activity, String action) {
        if ("history".equals(action)) {
            activity.toClass(FavoriteHistoryActivity.class);
        } else if ("window".equals(action)) {
            activity.toClass(SavedTabsActivity.class);
        } else if ("bookshelf".equals(action)) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("extra_default_tab_index", 2);
            intent.putExtra("extra_special_tab_index", 0);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
            // activities above it, instead of stacking a new one; the two index extras go with it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else if ("eye".equals(action)) {
            activity.toggleEyeMode();
            ToastUtil.showLongToast(activity.isEyeModeEnabled() ? "护眼模式已开启" : "护眼模式已关闭");
        } else if ("night".equals(action)) {
            activity.toggleNightMode();
            ToastUtil.showLongToast(activity.isNightModeEnabled() ? "夜间模式已开启" : "夜间模式已关闭");
        } else if ("incognito".equals(action)) {
            // The target state is the opposite of the current one; this branch only shows the
            // dialog and leaves any change to the callback it passes.
            boolean enable = !activity.isIncognitoModeEnabled();
            IncognitoConfirmDialog dialog = new IncognitoConfirmDialog(activity, enable);
            dialog.confirmListener = new IncognitoConfirmCallback(activity, enable, 1);
            dialog.show();
        } else if ("refresh".equals(action)) {
            activity.mBinding.webview1.reload();
        } else if ("favorite_url".equals(action)) {
            String url = activity.currentUrl;
            if (url != null && !url.isEmpty()) {
                if (activity.isIncognitoModeEnabled()) {
                    ToastUtil.showLongToast("无痕浏览不保存收藏");
                } else {
                    TabsPageStore.saveTab(20, "favorite_urls_json",
                            activity.mBinding.webview1.getTitle() == null ? "" : activity.mBinding.webview1.getTitle(),
                            activity.currentUrl);
                    ToastUtil.showLongToast("已收藏网址");
                }
            }
        } else if ("exit".equals(action)) {
            activity.finish();
        } else if ("setting".equals(action)) {
            activity.toClass(MenuPageActivity.class);
        } else if ("download".equals(action)) {
            ToastUtil.showLongToast("暂未开放");
        } else {
            // Any other action copies the current link
            String url = activity.currentUrl;
            if (url != null && !url.isEmpty()) {
                // Nothing is copied when no URL is known or the clipboard service is unavailable.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("news_link", activity.currentUrl));
                    ToastUtil.showLongToast("Link copied");
                }
            }
        }
    }

    public static void saveAndOpenMain(NewsDetailActivity activity) {
        // With no URL this does nothing and the activity stays open.
        if (activity.currentUrl != null && !activity.currentUrl.isEmpty()) {
            // Incognito skips every write but still switches to MainActivity with index 1 and
            // closes this page.
            if (activity.isIncognitoModeEnabled()) {
                ToastUtil.showLongToast("无痕浏览中不记录页面");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("extra_default_tab_index", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            String title = activity.mBinding.webview1.getTitle() == null ? "" : activity.mBinding.webview1.getTitle();
            // The URL and title are stored through SPUtils and are also added to the
            // saved_tabs_json list before switching screens.
            SPUtils.putPreference(activity.currentUrl, "saved_page_url");
            SPUtils.putPreference(title, "saved_page_title");
            TabsPageStore.saveTab(20, "saved_tabs_json", title, activity.currentUrl);

            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("extra_default_tab_index", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public static void setIncognitoMode(NewsDetailActivity activity, boolean enabled) {
        activity.setIncognitoModeEnabled(enabled);
        ToastUtil.showLongToast(enabled ? "无痕浏览已开启" : "无痕浏览已关闭");
        // Turning incognito on wipes the WebView's back/forward history, its cache (disk files
        // included) and its form data; turning it off clears nothing.
        if (enabled) {
            activity.mBinding.webview1.clearHistory();
            activity.mBinding.webview1.clearCache(true);
            activity.mBinding.webview1.clearFormData();
        }
    }

    public final void configureWebView() {
        mBinding.webview1.setWebViewClient(new WebViewClient() {
            // Every link loads in this same WebView, and currentUrl is updated first so the
            // buttons and helpers see the new address.
            @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url; view.loadUrl(url); updateNavButtons(); return true;
            }
        });
        mBinding.webview1.setWebChromeClient(new WebChromeClient() {
            @Override public final void onProgressChanged(WebView webView, int newProgress) {
                if (destroyed) return;
                // The bar is hidden at 100; otherwise it is shown at the current value, so 40
                // shows a bar at 40.
                if (newProgress >= 100) mBinding.progressBar1.setVisibility(View.GONE);
                else {
                    mBinding.progressBar1.setVisibility(View.VISIBLE);
                    mBinding.progressBar1.setProgress(newProgress);
                }
                // currentUrl follows the WebView on each callback, which also covers back and
                // forward moves, since those do not pass through shouldOverrideUrlLoading.
                currentUrl = webView.getUrl();
                updateNavButtons();

                if (newProgress >= 100) {
                    String title = webView.getTitle();
                    String url = currentUrl;
                    // Only a change from the last recorded URL is saved, so several 100% callbacks
                    // for one page add one entry. Loading A, then B, then A again still records A
                    // twice, because only the previous URL is remembered.
                    if (url != null && !url.isEmpty() && !url.equals(lastHistoryUrl) && !isIncognitoModeEnabled()) {
                        lastHistoryUrl = url;
                        TabsPageStore.saveTab(100, "history_urls_json", title == null ? "" : title, url);
                    }
                }
            }
        });
        WebSettings ws = mBinding.webview1.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        // In incognito mode the cache is bypassed, and any stored history, cache and form data are
        // cleared before the first load.
        if (isIncognitoModeEnabled()) {
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mBinding.webview1.clearHistory();
            mBinding.webview1.clearCache(true);
            mBinding.webview1.clearFormData();
        }
    }

    @Override
    public final void onDestroy() {
        destroyed = true;
        // Loading is stopped and both clients are detached before destroy, so no callback runs on
        // a destroyed WebView; super.onDestroy comes last.
        if (mBinding.webview1 != null) {
            mBinding.webview1.stopLoading();
            mBinding.webview1.setWebViewClient(null);
            mBinding.webview1.setWebChromeClient(null);
            mBinding.webview1.destroy();
        }
        super.onDestroy();
    }

    public final void updateNavButtons() {
        boolean canBack = mBinding.webview1 != null && mBinding.webview1.canGoBack();
        // Each button gets the first tint at full opacity when the WebView can move that way,
        // otherwise the second tint at 0.65 opacity.
        mBinding.ivBack.setColorFilter(canBack ? 0xFF3293FC : 0xFF333333, PorterDuff.Mode.SRC_IN);
        mBinding.ivBack.setAlpha(canBack ? 1f : 0.65f);

        boolean canForward = mBinding.webview1 != null && mBinding.webview1.canGoForward();
        mBinding.ivForward.setColorFilter(canForward ? 0xFF3293FC : 0xFF333333, PorterDuff.Mode.SRC_IN);
        mBinding.ivForward.setAlpha(canForward ? 1f : 0.65f);
    }

}
