package com.lorvitra.youliulanqithree.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.nov.api.NovSdk;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.AppAdEnum;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.adtakubase.inter.insert.IAdInsertView;
import com.lorvitra.youliulanqithree.databinding.ActivitySearchStoryBinding;

/**
 * 小说搜索页。
 */
public class SearchStoryActivity extends BaseBindActivity<ActivitySearchStoryBinding> implements IAdInsertView {

    public static final int DEFAULT_INDEX = 0;

    public NovelStoryAdapter novelAdapter;
    /**
     * Set in onDestroy. Search callbacks check it so they do not touch views after the page is
     * gone.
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
        // An empty keyword only shows a toast and sends no request.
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
        mBinding.etSearch.addTextChangedListener(new SearchStoryActivity$1(this));
        // Set at start because the watcher only reacts to later edits, and the box starts empty.
        mBinding.tvSearch.setAlpha(0.75f);

        // 进入搜索页默认自动聚焦并弹出键盘。
        mBinding.etSearch.requestFocus();
        // Delayed 200 ms so the keyboard request comes after the focus request has taken effect.
        mBinding.etSearch.postDelayed(() -> showKeyboard(this), 200);
    }

    /** 拉起软键盘。 */
    public static void showKeyboard(SearchStoryActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static ViewBinding getBinding(SearchStoryActivity activity) {
        return activity.mBinding;
    }

    /** 执行小说搜索请求，结果在回调中按标题匹配后刷新页面。 */
    public final void performSearch() {
        String keyword = String.valueOf(mBinding.etSearch.getText()).trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showLongToast("请输入小说名称");
            return;
        }
        Log.d("NovelSearch", "searchStory: start, keyword=" + keyword);
        // The empty label is hidden when a request starts. The callback shows it again only if
        // nothing matches or the request fails.
        mBinding.tvEmpty.setVisibility(View.GONE);

        // The keyword is passed to the callback, so results are matched against the submitted
        // text, not whatever is in the box when they arrive.
        NovSdk.service().searchStory(keyword, true, 1, 20, new SearchStoryActivity$2(this, keyword));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

}
