/*
 * Search entry page: the user types a query or taps shortcut or history chips, and performSearch
 * turns the text into a URL and opens it in NewsDetailActivity. Shortcut chips insert text at the
 * cursor, while history chips fill the box and search at once. Unless incognito mode is on, each
 * search is normalized, moved to the front of a history list capped at 20 entries, and saved as a
 * JSON string array under "search_history_json". History chips are rebuilt from SearchHistoryStore
 * in init, after clearing, and on every resume.
 */
package com.lorvitra.youliulanqithree.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbevik.common.util.SPUtils;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.databinding.ActivitySearchDetailBinding;
import com.lorvitra.youliulanqithree.util.SearchHistoryStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * 搜索详情页。
 */
public class SearchDetailActivity extends BaseBindActivity<ActivitySearchDetailBinding> implements IAdInsertView {

    /**
     * Fragments shown as shortcut chips; tapping one inserts the text at the cursor instead of
     * replacing the query.
     */
    public static final List<String> SHORTCUT_KEYWORDS = Arrays.asList("https://", "www.", ".com", ".cn");

    /**
     * Converts dp to pixels with the current display metrics and truncates toward zero; for
     * example, 10 dp at density 2.75 gives 27 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * Overridden with an empty body, so this page applies no status bar inset to its root view.
     */
    @Override
    public final void applyStatusBarInset(View root) {
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
        initInsert(AppAdEnum.AD_INTERSTITIAL_SSYM);

        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSearchAction.setOnClickListener(v -> performSearch());
        // Clears the stored history and rebuilds the chips at once, so the empty-history text
        // appears without waiting for a resume.
        mBinding.ivClearHistory.setOnClickListener(v -> {
            SearchHistoryStore.clearHistory();
            loadHistoryChips();
        });

        // Returning true consumes the search action; other editor actions return false so their
        // default handling still runs.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this));

        // An optional starting keyword goes into the box with the cursor at its end; a null or
        // empty extra leaves the box untouched.
        String initialKeyword = getIntent().getStringExtra("extra_initial_keyword");
        if (!TextUtils.isEmpty(initialKeyword)) {
            mBinding.etSearch.setText(initialKeyword);
            mBinding.etSearch.setSelection(mBinding.etSearch.getText().length());
        }

        // 捷径词点击后插入到光标处；历史词点击后回填并直接搜索。
        mBinding.layoutShortcutContainer.removeAllViews();
        for (String item : SHORTCUT_KEYWORDS) {
            // Each listener captures its own item, so every chip inserts its own fragment.
            mBinding.layoutShortcutContainer.addView(createChipView(item, v -> insertAtCursor(this, item)));
        }

        loadHistoryChips();
        // 到详情页后自动唤起键盘。
        mBinding.etSearch.requestFocus();
        // Focus is requested first because showSoftInput targets the search box; the keyboard call
        // itself is posted 200 ms later on the view's queue.
        mBinding.etSearch.postDelayed(() -> showKeyboard(this), 200);
    }

    /**
     * Rebuilds the history chips from storage and switches the scroll area, clear button and empty
     * text together: with no history, only the empty text is visible.
     */
    public final void loadHistoryChips() {
        ArrayList<String> historyList = SearchHistoryStore.loadHistory();
        mBinding.layoutHistoryContainer.removeAllViews();
        boolean hasHistory = !historyList.isEmpty();
        mBinding.layoutHistoryScroll.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        mBinding.ivClearHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        mBinding.tvHistoryEmpty.setVisibility(hasHistory ? View.GONE : View.VISIBLE);
        for (String item : historyList) {
            mBinding.layoutHistoryContainer.addView(createChipView(item, v -> fillSearchBox(this, item)));
        }
    }

    /**
     * Builds a single-line chip 32 dp tall with 10 dp spacing on the right, at least 52 dp wide
     * with 14 dp side padding, that runs the given listener on tap.
     */
    public final TextView createChipView(String text, View.OnClickListener onClickListener) {
        TextView chipView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(32)
        );
        layoutParams.rightMargin = dpToPx(10);
        chipView.setLayoutParams(layoutParams);
        chipView.setMinWidth(dpToPx(52));
        chipView.setPadding(dpToPx(14), 0, dpToPx(14), 0);
        chipView.setGravity(Gravity.CENTER);
        chipView.setBackgroundResource(R.drawable.bg_search_detail_chip);
        chipView.setText(text);
        chipView.setTextColor(0xFF4B5563);
        chipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        chipView.setSingleLine(true);
        chipView.setOnClickListener(onClickListener);
        return chipView;
    }

    public static void fillSearchBox(SearchDetailActivity activity, String text) {
        // 回填关键词并把光标移到末尾，然后直接发起搜索。
        activity.mBinding.etSearch.setText(text);
        activity.mBinding.etSearch.setSelection(activity.mBinding.etSearch.getText().length());
        activity.performSearch();
    }

    public static void insertAtCursor(SearchDetailActivity activity, String text) {
        // 在当前光标处插入文本，并把光标移到插入内容之后。
        int start = Math.max(activity.mBinding.etSearch.getSelectionStart(), 0);
        activity.mBinding.etSearch.getText().insert(start, text);
        // For example, inserting ".com" at offset 3 leaves the cursor at 7.
        activity.mBinding.etSearch.setSelection(text.length() + start);
    }

    /**
     * Rejects an empty trimmed query with a toast; otherwise it records the query in history
     * unless incognito, maps it to a URL and opens the detail page with it under "extra_url".
     */
    public final void performSearch() {
        String query = String.valueOf(mBinding.etSearch.getText()).trim();
        if (TextUtils.isEmpty(query)) {
            ToastUtil.showLongToast("请输入搜索内容");
            return;
        }
        if (!isIncognitoModeEnabled()) {
            int historyLimit = 20;
            // 隐身模式下只跳转结果页，不把当前词再写回搜索历史。
            String normalizedQuery = SearchHistoryStore.normalizeQuery(query);
            if (!TextUtils.isEmpty(normalizedQuery)) {
                // Works on a copy of the loaded list, so removals and insertions happen on this
                // new list.
                ArrayList<String> historyList = new ArrayList<>(SearchHistoryStore.loadHistory());
                // Walks backward so that removing an index does not skip the next entry; every
                // case-insensitive duplicate is dropped, so a repeated query moves to the front
                // instead of appearing twice.
                for (int i = historyList.size() - 1; i >= 0; i--) {
                    if (normalizedQuery.equalsIgnoreCase(historyList.get(i))) {
                        historyList.remove(i);
                    }
                }
                // 历史词统一归一化后，再写回 JSON 字符串历史数组。
                historyList.add(0, normalizedQuery);
                // Trims from the tail, so when 20 entries are stored, a new query pushes out the
                // oldest one.
                while (historyList.size() > historyLimit) {
                    historyList.remove(historyList.size() - 1);
                }
                JSONArray historyArray = new JSONArray();
                for (String item : historyList) {
                    String normalizedHistoryItem = SearchHistoryStore.normalizeQuery(item);
                    // Entries that normalize to an empty string are left out of the saved array.
                    if (!TextUtils.isEmpty(normalizedHistoryItem)) {
                        historyArray.put(normalizedHistoryItem);
                    }
                }
                SPUtils.putPreference(historyArray.toString(), "search_history_json");
            }
        }

        Bundle bundle = new Bundle();
        String url = query;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (url.startsWith("www.")) {
                // 只判断常见域名形态，其他内容统一兜底到百度搜索。
                url = "https://" + url;
            } else if (!url.contains(" ") && url.contains(".")) {
                url = "https://" + url;
            } else {
                try {
                    // URLEncoder turns spaces into "+", so "a b" becomes "wd=a+b"; if encoding
                    // throws, the raw query is appended unencoded.
                    url = "https://www.baidu.com/s?wd=" + URLEncoder.encode(url, "UTF-8");
                } catch (Exception e) {
                    url = "https://www.baidu.com/s?wd=" + query;
                }
            }
        }
        bundle.putString("extra_url", url);
        toClass(NewsDetailActivity.class, bundle);
    }

    public static void showKeyboard(SearchDetailActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, no keyboard is shown and nothing else
        // happens.
        if (imm != null) {
            imm.showSoftInput(activity.mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // performSearch writes history and navigates without rebuilding the chips, so this reload
        // is what shows the new entry when the user comes back.
        loadHistoryChips();
    }

    /**
     * Dims the search action to 0.75 alpha while the box is empty and restores full opacity once
     * it has text; the other two callbacks do nothing.
     */
    static class SearchTextWatcher implements TextWatcher {
        public final SearchDetailActivity activity;

        public SearchTextWatcher(SearchDetailActivity searchDetailActivity) {
            this.activity=searchDetailActivity;
        }


        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            activity.mBinding.tvSearchAction.setAlpha(TextUtils.isEmpty(editable) ? 0.75f : 1f);
        }
    }
}
