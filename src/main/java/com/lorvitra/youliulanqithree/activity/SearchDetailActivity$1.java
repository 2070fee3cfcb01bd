package com.lorvitra.youliulanqithree.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorvitra.youliulanqithree.databinding.ActivitySearchDetailBinding;

/**
 * Dims the search button at 0.75 alpha while the box is empty and sets it to 1 otherwise. It stays
 * clickable either way.
 */
class SearchDetailActivity$1 implements TextWatcher {
    public final SearchDetailActivity activity;

    public SearchDetailActivity$1(SearchDetailActivity searchDetailActivity) {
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
        ((ActivitySearchDetailBinding) SearchDetailActivity.getBinding(activity)).tvSearchAction.setAlpha(TextUtils.isEmpty(editable) ? 0.75f : 1f);
    }
}
