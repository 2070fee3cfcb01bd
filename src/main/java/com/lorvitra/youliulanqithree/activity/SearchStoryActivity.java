/*
 * Novel search page: the trimmed keyword is sent to NovSdk's searchStory with the arguments true,
 * 1 and 20, and SearchResultCallback shows the results in a two-column grid. The callback keeps
 * only stories whose title contains the keyword exactly as typed, and shows the "no books" empty
 * text when nothing matches or the request fails. Because the callback can arrive after the page
 * is gone, onDestroy sets the destroyed flag, and both callback paths check it after logging and
 * before touching any view.
 */
package com.lorvitra.youliulanqithree.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.databinding.ActivitySearchStoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说搜索页。
 */
public class SearchStoryActivity extends BaseBindActivity<ActivitySearchStoryBinding> implements IAdInsertView {

    public static final int DEFAULT_INDEX = 0;

    public NovelStoryAdapter novelAdapter;
    /**
     * Set in onDestroy and read by SearchResultCallback; results that arrive after destruction
     * skip all view updates.
     */
    public boolean destroyed = false;

    @Override
    public final boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
        // 初始化搜索结果列表（2 列网格）
        mBinding.rvStory.setLayoutManager(new GridLayoutManager(this, 2));
        novelAdapter = new NovelStoryAdapter(this);
        mBinding.rvStory.setAdapter(novelAdapter);
        // 结果项点击监听
        novelAdapter.listener = new androidx.core.view.inputmethod.CallbackAdapter(this, 17);

        // 顶部返回 / 搜索按钮
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvSearch.setOnClickListener(v -> performSearch());
        // 点击搜索框背景弹出键盘
        mBinding.ivSearchBg.setOnClickListener(v -> showKeyboard(this));
        initInsert(AppAdEnum.AD_INTERSTITIAL_XSSS);

        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        // Starts dimmed because the box starts empty and the watcher only reacts to later edits.
        mBinding.tvSearch.setAlpha(0.75f);

        // 进入搜索页默认自动聚焦并弹出键盘。
        mBinding.etSearch.requestFocus();
        // Focus is requested first so the delayed showSoftInput call, run 200 ms later, targets
        // the search box.
        mBinding.etSearch.postDelayed(() -> showKeyboard(this), 200);
    }

    /** 拉起软键盘。 */
    public static void showKeyboard(SearchStoryActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 执行小说搜索请求，结果在回调中按标题匹配后刷新页面。 */
    public final void performSearch() {
        String keyword = String.valueOf(mBinding.etSearch.getText()).trim();
        // Empty input only shows a toast and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showLongToast("请输入小说名称");
            return;
        }
        Log.d("NovelSearch", "searchStory: start, keyword=" + keyword);
        // Hides the empty text before the request, so an earlier "no books" message does not stay
        // on screen while the search runs.
        mBinding.tvEmpty.setVisibility(View.GONE);

        // The callback gets the same trimmed keyword that was sent, so filtering checks titles
        // against the searched text.
        NovSdk.service().searchStory(keyword, true, 1, 20, new SearchResultCallback(this, keyword));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    static class SearchTextWatcher implements TextWatcher {
        public final SearchStoryActivity activity;

        public SearchTextWatcher(SearchStoryActivity searchStoryActivity) {
            this.activity=searchStoryActivity;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // 用透明度表达当前是否可直接提交。
            activity.mBinding.tvSearch.setAlpha(TextUtils.isEmpty(editable) ? 0.75f : 1f);
        }
    }

    /**
     * Matching uses String.contains, so it is case-sensitive: the keyword "Sky" matches "Sky
     * Tower" but not "sky blue".
     */
    static class SearchResultCallback implements INovCallback<List<NovStory>> {
        public final SearchStoryActivity activity;

        public final String keyword;

        public SearchResultCallback(SearchStoryActivity searchStoryActivity, String keyword) {
            this.activity=searchStoryActivity;
            this.keyword=keyword;
        }

        @Override
        public final void onSuccess(List<NovStory> list, DJXOthers others) {
            String othersText = "null";
            // toString is guarded so a throwing implementation is logged as text instead of ending
            // the callback early.
            if (others != null) {
                try {
                    othersText = String.valueOf(others);
                } catch (Exception e) {
                    othersText = "value_toString_failed:" + e.getMessage();
                }
            }
            Log.d("NovelSearch",
                    new StringBuilder()
                            .append("searchStory: success, keyword=")
                            .append(keyword)
                            .append(", size=")
                            .append(list == null ? 0 : list.size())
                            .append(
                                    ", first=")
                            .append(
                                    (list == null || list.isEmpty() || list.get(0) == null)
                                            ? "null"
                                            : String.valueOf(list.get(0).getTitle()))
                            .append(", others=")
                            .append(othersText)
                            .toString());
            // Logging happens even after destruction; only the view updates below are skipped.
            if (activity.destroyed){
                return;
            }

            // 只保留标题包含关键词的结果。
            List<NovStory> matched = new ArrayList<>();
            // A null or empty list, null items and items with empty titles all produce no match.
            if ((list != null) && (!list.isEmpty())) {
                for (NovStory item : list)
                    if (
                            (item != null) && (!TextUtils.isEmpty(item.getTitle())) &&
                                    item.getTitle().contains(keyword))
                    {
                        matched.add(item);
                    }

            }
            Log.d("NovelSearch",
                    new StringBuilder()
                            .append("searchStory: matched, keyword=")
                            .append(keyword)
                            .append(", size=")
                            .append(matched.size())
                            .toString());

            // 没有标题命中时按空结果展示。
            activity.novelAdapter.updateStories(matched);
            if (matched.isEmpty()) {
                activity.mBinding.tvEmpty.setText("暂无书籍");
                activity.mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
            else {
                activity.mBinding.tvEmpty.setVisibility(
                        View.GONE);
            }
        }

        @Override
        public final void onError(DJXError error) {
            String detail;
            if (error == null) {
                detail = "null";
            } else {
                try {
                    // Like the success path, a throwing toString is caught and its message is
                    // logged in place of the error text.
                    detail = error.toString();
                } catch (Exception e) {
                    detail = "error_toString_failed:" + e.getMessage();
                }
            }
            Log.e("NovelSearch",
                    new StringBuilder()
                            .append("searchStory: error, keyword=")
                            .append(keyword)
                            .append(", detail=")
                            .append(detail)
                            .toString());
            if (activity.destroyed){
                return;
            }

            // Clears the grid by passing null and shows the same empty text used when a search has
            // no matches.
            activity.novelAdapter.updateStories(null);
            activity.mBinding.tvEmpty.setText("暂无书籍");
            activity.mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
