package com.lorvitra.youliulanqithree.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorvitra.youliulanqithree.databinding.ActivitySearchStoryBinding;

/**
 * Only changes button alpha, with 0.75 for empty text and 1 otherwise. The search itself still
 * rejects empty input.
 */
class SearchStoryActivity$1 implements TextWatcher {
    public final SearchStoryActivity activity;

    public SearchStoryActivity$1(SearchStoryActivity searchStoryActivity) {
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
        ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvSearch.setAlpha(TextUtils.isEmpty(editable) ? 0.75f : 1f);
    }
}
