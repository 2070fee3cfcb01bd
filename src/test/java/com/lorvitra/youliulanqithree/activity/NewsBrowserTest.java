/*
 * Tests the news home screen, the in-app browser page, the search page, and the favourites,
 * history and saved-tab lists together with the TabsPageStore and SearchHistoryStore they share.
 * setUp resets the server, starts the novel SDK and sets a config with ads off, so no ad flow
 * takes part. Data saved by one screen is read by the next, for example history written by
 * NewsDetailActivity and shown by FavoriteHistoryActivity. Incognito mode set through one activity
 * also affects activities built after it, so the order of steps matters. Lists are reached through
 * TestSupport.row, which forces a layout before a row is clicked.
 */
package com.lorvitra.youliulanqithree.activity;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static com.lorvitra.youliulanqithree.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.util.SPUtils;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.bean.HomeNewsItem;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;
import com.lorvitra.youliulanqithree.fragment.home.HomeFragment;
import com.lorvitra.youliulanqithree.fragment.tab.SavedTabsContentFragment;
import com.lorvitra.youliulanqithree.util.SearchHistoryStore;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsBrowserTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.startNovelSdk();
        // adOpen 0 turns ads off; reviewStatus 2 is the same value the startup test gets from a
        // live config.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":2}";
    }


    @Test
    public void homeNewsLoadsEachCategoryOnceAndOpensArticlesAndSearch() throws Exception {
        // Delaying responses by 500 ms keeps the progress bar visible long enough to assert it
        // before the news arrives.
        server.delayMillis = 500;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        assertEquals(View.VISIBLE, home.progressBar.getVisibility());
        // Each category yields six items. View types depend on position: 0 at the top, 1 at index
        // 3 and 2 at index 4.
        await(() -> home.adapter.getItemCount() == 6);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals("热门资讯", home.searchHint.getText().toString());
        assertEquals(0, home.adapter.getItemViewType(0));
        assertEquals(1, home.adapter.getItemViewType(3));
        assertEquals(2, home.adapter.getItemViewType(4));

        HomeNewsItem first = home.adapter.items.get(0);
        assertEquals("娱乐新闻第1条：今日要闻", first.getTitle());
        assertEquals("2026-12-01 09:11:00", first.getPublishTime());
        assertEquals("https://news.example.invalid/yule/1.html", first.getTargetUrl());
        // A missing description becomes an empty string, and the second item's source reads the
        // hot-news label.
        assertEquals("", home.adapter.items.get(1).getDescription());
        assertEquals("热门", home.adapter.items.get(1).getSource());
        assertEquals("2026-12-03 10:00:00", home.adapter.items.get(2).getPublishTime());
        assertEquals("https://img.example.invalid/yule/4.png", home.adapter.items.get(3).getImageUrl());

        main.findViewById(R.id.tab_1).performClick();
        // Tab 1 loads another category; await waits for six items whose first title carries that
        // category's prefix. The tapped tab turns bold and its indicator shows.
        await(() -> home.adapter.getItemCount() == 6 && home.adapter.items.get(0).getTitle().startsWith("财经"));
        assertEquals("财经资讯", home.searchHint.getText().toString());
        assertEquals(Typeface.BOLD, home.tabTitles[1].getTypeface().getStyle());
        assertEquals(View.VISIBLE, home.tabIndicators[1].getVisibility());
        assertEquals(View.INVISIBLE, home.tabIndicators[0].getVisibility());
        // Switching back to tab 0 must come from the cached list: the first title changes at once
        // and the request count stays the same.
        int requests = server.received.size();
        main.findViewById(R.id.tab_0).performClick();
        assertTrue(home.adapter.items.get(0).getTitle().startsWith("娱乐"));
        assertEquals(requests, server.received.size());

        // A row click opens NewsDetailActivity with the item's target URL in extra_url; the search
        // hint opens SearchDetailActivity and the back button finishes MainActivity.
        row(home.newsList, 0).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.example.invalid/yule/1.html", article.getStringExtra("extra_url"));
        home.searchHint.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), search.getComponent().getClassName());
        home.backButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newsFailuresAreToasted() throws Exception {
        // An unparseable body for the caijing category produces the parse-failure toast. With the
        // server down, tab 2 gives the load-failure toast, and the progress bar is hidden in both
        // cases.
        server.news.put("caijing", "not json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        await(() -> home.adapter.getItemCount() == 6);
        main.findViewById(R.id.tab_1).performClick();
        await(() -> "新闻解析失败".equals(ShadowToast.getTextOfLatestToast()));
        server.down = true;
        main.findViewById(R.id.tab_2).performClick();
        await(() -> "新闻加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.progressBar.getVisibility());
    }

    @Test
    public void encodingAndDateRulesOfTheNewsList() throws Exception {
        String text = "中文标题";
        // This builds the usual mojibake by decoding UTF-8 bytes as ISO-8859-1; fixEncoding must
        // restore the text and leave already correct text unchanged.
        String misread = new String(text.getBytes("UTF-8"), "ISO-8859-1");
        assertEquals(text, HomeFragment.fixEncoding(misread));
        assertEquals(text, HomeFragment.fixEncoding(text));
        // stripHtml drops tags and the trailing read-more marker, collapses runs of spaces to one
        // and trims, so the input gives "a b"; null gives an empty string.
        assertEquals("a b", HomeFragment.stripHtml("<p><b>a</b>   b</p>查看更多>"));
        assertEquals("", HomeFragment.stripHtml(null));
    }

    /**
     * With a null url the extra is left out, which lets tests build a page that never loaded
     * anything.
     */
    private static NewsDetailActivity page(String url) {
        Intent intent = new Intent();
        if (url != null) {
            intent.putExtra("extra_url", url);
        }
        return Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void browserPageLoadsAndRecordsHistoryOncePerUrl() {
        NewsDetailActivity activity = page("http://127.0.0.1:8087/a");
        WebView web = activity.findViewById(R.id.webview1);
        assertEquals("http://127.0.0.1:8087/a", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        // History is written only at progress 100, and a second 100 for the same URL does not add
        // a duplicate, so the list holds exactly one entry.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        assertTrue(TabsPageStore.loadTabs("history_urls_json").isEmpty());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        ArrayList<SavedTabItem> history = TabsPageStore.loadTabs("history_urls_json");
        assertEquals(1, history.size());
        assertEquals("http://127.0.0.1:8087/a", history.get(0).getUrl());

        // Incognito set on one page applies to the next page built: that page uses LOAD_NO_CACHE
        // and adds nothing to history.
        activity.setIncognitoModeEnabled(true);
        NewsDetailActivity secret = page("http://127.0.0.1:8087/b");
        WebView secretWeb = secret.findViewById(R.id.webview1);
        assertEquals(WebSettings.LOAD_NO_CACHE, secretWeb.getSettings().getCacheMode());
        shadowOf(secretWeb).getWebChromeClient().onProgressChanged(secretWeb, 100);
        assertEquals(1, TabsPageStore.loadTabs("history_urls_json").size());
    }

    @Test
    public void backForwardAndSavingPages() {
        NewsDetailActivity activity = page("http://127.0.0.1:8087/a");
        WebView web = activity.findViewById(R.id.webview1);
        // With back possible and forward not, the arrows show alpha 1 and 0.65. Back then calls
        // goBack on the WebView instead of finishing the page.
        shadowOf(web).setCanGoBack(true);
        activity.updateNavButtons();
        assertEquals(1f, activity.findViewById(R.id.iv_back).getAlpha(), 0f);
        assertEquals(0.65f, activity.findViewById(R.id.iv_forward).getAlpha(), 0f);
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Copy opens SavedTabsActivity. Add saves the current page under saved_tabs_json and opens
        // the main screen on tab index 1.
        activity.findViewById(R.id.iv_copy).performClick();
        assertEquals(SavedTabsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_add).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, main.getIntExtra("extra_default_tab_index", -1));
        assertEquals(1, TabsPageStore.loadTabs("saved_tabs_json").size());

        // A page without a URL toasts that nothing is loaded on copy, and starts nothing on add.
        NewsDetailActivity empty = page(null);
        empty.findViewById(R.id.iv_copy).performClick();
        assertEquals("页面未加载", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.iv_add).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());

        // In incognito, add only toasts that the page is not recorded; the saved-tab count stays
        // at 1.
        empty.setIncognitoModeEnabled(true);
        NewsDetailActivity secret = page("http://127.0.0.1:8087/c");
        secret.findViewById(R.id.iv_add).performClick();
        assertEquals("无痕浏览中不记录页面", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TabsPageStore.loadTabs("saved_tabs_json").size());
    }

    @Test
    public void browserMenuActions() {
        NewsDetailActivity activity = page("http://127.0.0.1:8087/a");
        activity.findViewById(R.id.iv_menu).performClick();
        // The menu's content view is kept and reused each time the menu opens, so one reference
        // serves every later click.
        View menu = activity.bottomMenuDialog.popupWindow.getContentView();
        menu.findViewById(R.id.layout_action_favorite_url).performClick();
        assertEquals("已收藏网址", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:8087/a", ((SavedTabItem) TabsPageStore.loadTabs("favorite_urls_json").get(0)).getUrl());
        activity.findViewById(R.id.iv_menu).performClick();
        menu.findViewById(R.id.layout_action_window).performClick();
        assertEquals(SavedTabsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_menu).performClick();
        menu.findViewById(R.id.layout_action_bookshelf).performClick();
        // Bookshelf opens the main screen on tab index 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_default_tab_index", -1));

        WebView web = activity.findViewById(R.id.webview1);
        // A history entry is pushed so that clearing can be seen: confirming the incognito dialog
        // empties the back-forward list and shows the enabled toast.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:8087/a");
        activity.findViewById(R.id.iv_menu).performClick();
        menu.findViewById(R.id.layout_action_incognito).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(activity.isIncognitoModeEnabled());
        assertEquals(0, web.copyBackForwardList().getSize());
        assertEquals("无痕浏览已开启", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_menu).performClick();
        // Once incognito is on, favouriting is refused with a toast instead of saving.
        menu.findViewById(R.id.layout_action_favorite_url).performClick();
        assertEquals("无痕浏览不保存收藏", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_menu).performClick();
        menu.findViewById(R.id.layout_action_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchPageFillsKeywordsKeepsHistoryAndBuildsAddresses() {
        Intent intent = new Intent().putExtra("extra_initial_keyword", "news");
        SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        assertEquals("news", box.getText().toString());
        // The initial keyword is filled in with the cursor at its end; 4 is the length of "news".
        assertEquals(4, box.getSelectionStart());
        LinearLayout shortcuts = activity.findViewById(R.id.layout_shortcut_container);
        // The third shortcut fills in a bare domain, and the search action turns it into an https
        // address.
        shortcuts.getChildAt(2).performClick();
        assertEquals("news.com", box.getText().toString());
        activity.findViewById(R.id.tv_search_action).performClick();
        assertEquals("https://news.com", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_url"));

        // Each case pairs input with the expected address: a full URL stays as typed, a bare
        // domain gets https added, text containing a space becomes a search URL with a URL-encoded
        // query (space as +), and letter case is kept.
        String[][] cases = {{"http://a.b/c", "http://a.b/c"}, {"www.qq.com", "https://www.qq.com"},
                {"天气 预报", "https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94+%E9%A2%84%E6%8A%A5"}, {"NEWS.COM", "https://NEWS.COM"}};
        for (String[] c : cases) {
            box.setText(c[0]);
            activity.performSearch();
            assertEquals(c[1], shadowOf(activity).getNextStartedActivity().getStringExtra("extra_url"));
        }
        // Five searches leave four history entries, with the most recent first.
        ArrayList history = SearchHistoryStore.loadHistory();
        assertEquals("NEWS.COM", history.get(0));
        assertEquals(4, history.size());

        box.setText("");
        // An empty box dims the action to alpha 0.75; searching then starts nothing and asks for
        // input.
        assertEquals(0.75f, activity.findViewById(R.id.tv_search_action).getAlpha(), 0f);
        activity.performSearch();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Chip 1 is the second newest entry, the spaced query, and clicking it opens its search
        // address again.
        activity.loadHistoryChips();
        LinearLayout chips = activity.findViewById(R.id.layout_history_container);
        chips.getChildAt(1).performClick();
        assertEquals("https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94+%E9%A2%84%E6%8A%A5",
                shadowOf(activity).getNextStartedActivity().getStringExtra("extra_url"));
        // Clearing empties the store and shows the empty label.
        activity.findViewById(R.id.iv_clear_history).performClick();
        assertTrue(SearchHistoryStore.loadHistory().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_history_empty).getVisibility());

        // Searches made in incognito are not added to history.
        activity.setIncognitoModeEnabled(true);
        box.setText("secret");
        activity.performSearch();
        assertTrue(SearchHistoryStore.loadHistory().isEmpty());
    }

    @Test
    public void favouritesAndHistoryListsOpenAndDeleteRows() {
        // The first argument of saveTab is the cap for that key. The favourites tab is shown
        // first, so the list starts with one row.
        TabsPageStore.saveTab(20, "favorite_urls_json", "Fav", "http://f.example/");
        TabsPageStore.saveTab(100, "history_urls_json", "H1", "http://h1.example/");
        TabsPageStore.saveTab(100, "history_urls_json", "H2", "http://h2.example/");
        FavoriteHistoryActivity activity = Robolectric.buildActivity(FavoriteHistoryActivity.class).setup().get();
        assertEquals(1, activity.adapter.getItemCount());
        activity.findViewById(R.id.tv_history).performClick();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(activity.getColor(R.color.black), ((TextView) activity.findViewById(R.id.tv_history)).getCurrentTextColor());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // History lists the newest entry first, so row 0 is H2; its delete button removes it from
        // the store.
        row(list, 0).performClick();
        assertEquals("http://h2.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_url"));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, TabsPageStore.loadTabs("history_urls_json").size());
        activity.findViewById(R.id.tv_favorite).performClick();
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting the only favourite shows the empty layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void savedTabsOpenCloseAndDelete() {
        // An empty title is replaced by the URL's host, and the newest entry comes first, so "Two"
        // is row 0 and row 1 is titled one.example.
        TabsPageStore.saveTab(20, "saved_tabs_json", "", "http://one.example/x");
        TabsPageStore.saveTab(20, "saved_tabs_json", "Two", "http://two.example/");
        SavedTabsActivity activity = Robolectric.buildActivity(SavedTabsActivity.class).setup().get();
        SavedTabsContentFragment fragment = (SavedTabsContentFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_saved_tabs_container);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("one.example", fragment.adapter.items.get(1).getTitle());
        row(fragment.recyclerView, 0).performClick();
        assertEquals("http://two.example/", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_url"));
        // Closing a card removes it. Bottom delete clears the rest and shows the empty view, and a
        // second delete only toasts that nothing is left.
        row(fragment.recyclerView, 0).findViewById(R.id.tv_card_close).performClick();
        assertEquals(1, fragment.adapter.getItemCount());
        activity.findViewById(R.id.iv_bottom_delete).performClick();
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        activity.findViewById(R.id.iv_bottom_delete).performClick();
        assertEquals("暂无可删除页面", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_bottom_add).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_default_tab_index", -1));
    }

    @Test
    public void savedTabStoreKeepsNewestFirstOnePerUrlAndItsCap() {
        // With cap 3, four saves keep t3, t2 and t1. Saving x/2 again drops its old entry and puts
        // it first, leaving again, t3, t1.
        for (int i = 0; i < 4; i++) {
            TabsPageStore.saveTab(3, "k", "t" + i, "http://x/" + i);
        }
        TabsPageStore.saveTab(3, "k", "again", "http://x/2");
        ArrayList<SavedTabItem> tabs = TabsPageStore.loadTabs("k");
        assertEquals(3, tabs.size());
        assertEquals("again", tabs.get(0).getTitle());
        assertEquals("http://x/3", tabs.get(1).getUrl());
        // A URL with no host resolves to the home-page title, and a null title falls back to the
        // host.
        assertEquals("浏览器首页", TabsPageStore.resolveTitle("", "no host"));
        assertEquals("one.example", TabsPageStore.resolveTitle(null, "http://one.example/x"));
        assertEquals("", SPUtils.getPreference("", "nothing"));
    }
}
