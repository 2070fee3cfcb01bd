/*
 * Shows a tabbed news list, where a tab index selects the same entry in CATEGORY_NAMES,
 * CATEGORY_URLS and the three tab id arrays. selectTab restyles the tabs and either replays a list
 * from pageCache or fetches the tab's URL. NewsListCallback parses the JSON rows into HomeNewsItem
 * objects, caches them under that index and shows them only if the tab is still selected. The
 * static helpers clean each field: fixEncoding keeps the most readable decoding, stripHtml
 * flattens markup to single-spaced text, and normalizeDateTime spaces out glued timestamps. UI
 * work is skipped whenever isViewActive is false.
 */
package com.lorvitra.youliulanqithree.fragment.home;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.inputmethod.CallbackAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.HttpBuiler;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.net.Url;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.bean.HomeNewsItem;
import com.lorvitra.youliulanqithree.fragment.Adapter.HomeNewsAdapter;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialTabClickListener;

import okhttp3.Call;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class HomeFragment extends BaseFragment {

    /**
     * Matches a string that is only a timestamp: date, optional whitespace, hours and minutes, and
     * optional seconds. Descriptions that match are dropped.
     */
    public static final Pattern DATE_PATTERN =
            Pattern.compile("^\\d{4}-\\d{2}-\\d{2}\\s*\\d{2}:\\d{2}(:\\d{2})?$");
    public static final Charset GB18030_CHARSET = Charset.forName("GB18030");
    /**
     * The name fills the search hint and replaces an empty item source; all five arrays here have
     * five entries.
     */
    public static final String[] CATEGORY_NAMES = new String[]{
            "\u70ed\u95e8",
            "\u8d22\u7ecf",
            "\u793e\u4f1a",
            "\u79d1\u6280",
            "\u5a31\u4e50"
    };
    public static final String[] CATEGORY_URLS = new String[]{
            Url.NEWS + "/system/yule/list",
            Url.NEWS + "/system/caijing/all",
            Url.NEWS + "/system/shehui/list",
            Url.NEWS + "/system/keji/list",
            Url.NEWS + "/system/yule/list"
    };

    public final int[] tabIds = {R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
    public final int[] tabTitleIds = {R.id.tv_tab_0, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4};
    public final int[] tabIndicatorIds = {R.id.view_tab_0, R.id.view_tab_1, R.id.view_tab_2, R.id.view_tab_3, R.id.view_tab_4};
    /**
     * Maps a tab index to its parsed List of HomeNewsItem. Empty lists are stored too, but
     * selectTab and onResume treat them as missing and fetch again.
     */
    public final HashMap pageCache = new HashMap();

    public ImageView backButton;
    public TextView searchHint;
    public TextView[] tabTitles;
    public View[] tabIndicators;
    public ProgressBar progressBar;
    public RecyclerView newsList;
    public HomeNewsAdapter adapter;
    public int selectedTab;
    public boolean firstResume = true;

    public static String stripHtml(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Encoding is repaired before parsing. The legacy mode separates block tags with newlines,
        // which the next step turns into spaces.
        Spanned spanned = Html.fromHtml(fixEncoding(text), Html.FROM_HTML_MODE_LEGACY);
        // The longer phrase is removed first so its trailing '>' goes too; a literal &nbsp; that
        // survived parsing becomes a space.
        String result = spanned.toString()
                .replace("\u67e5\u770b\u66f4\u591a>", "")
                .replace("\u67e5\u770b\u66f4\u591a", "")
                .replace("&nbsp;", " ")
                .replace("\n", " ")
                .replace("\r", " ")
                .trim();
        // A space, two line breaks and a space leave four spaces, which shrink to two on the first
        // pass and to one on the second.
        while (result.contains("  ")) {
            result = result.replace("  ", " ");
        }
        return result;
    }

    // Re-decodes text that may have been read as ISO-8859-1 and keeps the most readable variant.
    public static String fixEncoding(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Each variant encodes the chars as ISO-8859-1 bytes, where any char above U+00FF becomes
        // '?'. For two CJK chars the original scores 6, while both variants decode "??" and score
        // -14, so the original is kept.
        String naiveUtf8 = convertText(text, StandardCharsets.ISO_8859_1, StandardCharsets.UTF_8);
        String naiveGb = convertText(text, StandardCharsets.ISO_8859_1, GB18030_CHARSET);
        String best = text;
        // Only a strictly higher score wins, so ties keep the original, and GB18030 must beat the
        // earlier winner.
        if (textQuality(naiveUtf8) > textQuality(best)) {
            best = naiveUtf8;
        }
        if (textQuality(naiveGb) > textQuality(best)) {
            best = naiveGb;
        }
        return best;
    }

    private static String convertText(String source, Charset fromCharset, Charset toCharset) {
        try {
            return new String(source.getBytes(fromCharset), toCharset);
        } catch (Exception ignored) {
            return source;
        }
    }

    public static String normalizeDateTime(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String result = source.replace("T", " ").trim();
        // Adds the missing space when date and time are glued together, so YYYY-MM-DDhh:mm becomes
        // YYYY-MM-DD hh:mm.
        return result.replaceAll("(\\d{4}-\\d{2}-\\d{2})(\\d{2}:\\d{2}(:\\d{2})?)", "$1 $2");
    }

    // Scores readability: CJK and alphanumerics count up, question marks and replacement chars count down.
    public static int textQuality(String text) {
        if (TextUtils.isEmpty(text)) {
            // Returning MIN_VALUE means an empty candidate can never be strictly greater than
            // another score in fixEncoding.
            return Integer.MIN_VALUE;
        }
        int score = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // This range is the CJK Unified Ideographs block; for example "ab?" scores 1 + 1 - 4 =
            // -2.
            if (ch >= 0x4E00 && ch <= 0x9FFF) {
                score += 3;
            } else if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || Character.isDigit(ch)) {
                score += 1;
            } else if (ch == '?' || ch == '\uFFFD') {
                score -= 4;
            }
        }
        // Adjacent question marks cost a further 6 on top of 4 each.
        if (text.contains("??")) {
            score -= 6;
        }
        return score;
    }

    @Override
    public final int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public final void initView() {
        backButton = (ImageView) fvbi(R.id.iv_back);
        searchHint = (TextView) fvbi(R.id.tv_search_hint);
        progressBar = (ProgressBar) fvbi(R.id.progress_bar);
        newsList = (RecyclerView) fvbi(R.id.rv_news);
        newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeNewsAdapter(getActivity());
        newsList.setAdapter(adapter);

        // Filled in matching order so that index i in selectTab styles the title and indicator of
        // the same tab.
        tabTitles = new TextView[tabTitleIds.length];
        tabIndicators = new View[tabIndicatorIds.length];
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabTitles[i] = (TextView) fvbi(tabTitleIds[i]);
            tabIndicators[i] = fvbi(tabIndicatorIds[i]);
        }
        NovSdk.service().requestCategoryList(new CategoryListCallback(this));
    }

    @Override
    public final void initClick() {
        // Index 0 finishes the activity; 1 and 2 both open the search screen, from the hint or
        // from its parent row.
        backButton.setOnClickListener(new HomeClickListener(this, 0));
        searchHint.setOnClickListener(new HomeClickListener(this, 1));
        if (searchHint.getParent() instanceof View) {
            ((View) searchHint.getParent()).setOnClickListener(new HomeClickListener(this, 2));
        }

        for (int i = 0; i < tabIds.length; i++) {
            fvbi(tabIds[i]).setOnClickListener(new SpecialTabClickListener(this, i, 2));
        }
        adapter.listener = new CallbackAdapter(this, 0);
    }

    @Override
    public final void initData() {
        // Relies on initView having filled tabTitles and tabIndicators, since selectTab loops over
        // both.
        selectTab(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!firstResume) {
            return;
        }
        // The flag is cleared before the view checks, so this block runs at most once even if the
        // view was inactive then.
        firstResume = false;
        if (!isViewActive() || adapter == null) {
            return;
        }
        // Redraws a non-empty cached list. The tab is fetched again only when nothing usable is
        // cached and the adapter is empty.
        List cached = (List) pageCache.get(Integer.valueOf(selectedTab));
        if (cached != null && !cached.isEmpty()) {
            showNews(cached);
        } else if (adapter.items.size() == 0) {
            selectTab(selectedTab);
        }
    }

    /**
     * index is expected in 0 to 4; beyond that, the CATEGORY_URLS or CATEGORY_NAMES lookup throws.
     */
    public final void selectTab(int index) {
        selectedTab = index;
        for (int i = 0; i < tabTitles.length; i++) {
            boolean selected = i == index;
            tabTitles[i].setTextColor(getResources().getColor(selected ? R.color.black : R.color.text_tab));
            tabTitles[i].setTextSize(selected ? 16 : 15);
            tabTitles[i].setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        List cached = (List) pageCache.get(Integer.valueOf(index));
        if (cached != null && !cached.isEmpty()) {
            showNews(cached);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // NewsListCallback hides the spinner on error or response. It keeps index, so a response
        // arriving after a tab switch is cached under its own tab but not shown.
        HttpBuiler.paramsBuilder(CATEGORY_URLS[index], new HashMap()).build().execute(new NewsListCallback(this, new JsonGenericsSerializator(), index));
    }

    public final void showNews(List source) {
        if (!isViewActive()) {
            return;
        }
        // Built from the selected category name plus a fixed suffix; HomeClickListener sends this
        // text as the search keyword.
        searchHint.setText(CATEGORY_NAMES[selectedTab] + "\u8d44\u8baf");
        // Copying first keeps the data when source is adapter.items itself, which clear() would
        // otherwise empty.
        ArrayList copy = new ArrayList(source);
        ArrayList items = adapter.items;
        items.clear();
        items.addAll(copy);
        adapter.notifyDataSetChanged();
    }

    public final boolean isViewActive() {
        // Checked by showNews and the callbacks so that results arriving after the screen has
        // closed touch no views.
        return isAdded() && !isDetached() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }

    static class CategoryListCallback implements INovCallback {

        public final HomeFragment fragment;

        public CategoryListCallback (HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onError(DJXError error) {
            if (!fragment.isViewActive()) return;
            String msg = error.msg;
        }

        @Override
        public final void onSuccess(Object data, DJXOthers others) {
            List list = (List) data;
            if (!fragment.isViewActive()) return;
            String.valueOf(list);
        }
    }

    static class NewsListCallback extends GenericsCallback<String> {

        public final HomeFragment fragment;
        public final int position;

        public NewsListCallback(HomeFragment fragment, JsonGenericsSerializator callback, int position) {
            super(callback);
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void onError(Call call, Exception e, int i) {
            // Nothing is cached on error, so selecting the tab again retries the request.
            if (!fragment.isViewActive()) return;
            fragment.progressBar.setVisibility(View.GONE);
            ToastUtil.showLongToast("\u65b0\u95fb\u52a0\u8f7d\u5931\u8d25");
        }

        @Override
        public void onResponse(String response, int id) {
            if (!fragment.isViewActive()) return;
            fragment.progressBar.setVisibility(View.GONE);
            ArrayList list = new ArrayList();
            try {
                // The whole body is re-decoded before parsing; each field is then cleaned by
                // stripHtml.
                JSONObject root = new JSONObject(HomeFragment.fixEncoding(response));
                JSONArray rows = root.optJSONArray("rows");
                if (rows != null) {
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        if (row != null) {
                            HomeNewsItem item = new HomeNewsItem();
                            item.setTitle(HomeFragment.stripHtml(row.optString("title")));
                            String description = HomeFragment.stripHtml(row.optString("description"));
                            // The description is dropped when it is empty, only a timestamp per
                            // DATE_PATTERN after normalizing, or equal to one fixed phrase.
                            if (TextUtils.isEmpty(description) || HomeFragment.DATE_PATTERN.matcher(HomeFragment.normalizeDateTime(description)).matches() || "\u67e5\u770b\u8be6\u60c5".equals(description)) {
                                description = "";
                            }
                            item.setDescription(description);
                            item.setSource(HomeFragment.stripHtml(row.optString("source")));

                            String publishTime = HomeFragment.normalizeDateTime(HomeFragment.stripHtml(row.optString("ctime")));
                            // createTime is used only when ctime cleans up to an empty string.
                            if (TextUtils.isEmpty(publishTime)) {
                                publishTime = HomeFragment.normalizeDateTime(HomeFragment.stripHtml(row.optString("createTime")));
                            }
                            item.setPublishTime(publishTime);

                            String imageUrl = HomeFragment.stripHtml(row.optString("picUrl"));
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = "";
                            } else if (imageUrl.startsWith("//")) {
                                imageUrl = "https:".concat(imageUrl);
                            }
                            item.setImageUrl(imageUrl);

                            String targetUrl = HomeFragment.stripHtml(row.optString("url"));
                            if (TextUtils.isEmpty(targetUrl)) {
                                targetUrl = "";
                            } else if (targetUrl.startsWith("//")) {
                                targetUrl = "https:".concat(targetUrl);
                            }
                            item.setTargetUrl(targetUrl);

                            item.setSourceHighlight(false);
                            if (TextUtils.isEmpty(item.getSource())) {
                                // Rows without a source show the tab's category name.
                                item.setSource(HomeFragment.CATEGORY_NAMES[position]);
                            }
                            list.add(item);
                        }
                    }
                }
            } catch (Exception exception) {
                // Items added before the failure are kept, and they are still cached and shown
                // below.
                ToastUtil.showLongToast("\u65b0\u95fb\u89e3\u6790\u5931\u8d25");
            }
            // The list is cached even if it is empty or the user has moved on; it is shown only
            // when that tab is still selected.
            fragment.pageCache.put(Integer.valueOf(position), list);
            if (fragment.selectedTab == position) {
                fragment.showNews(list);
            }
        }
    }
}
