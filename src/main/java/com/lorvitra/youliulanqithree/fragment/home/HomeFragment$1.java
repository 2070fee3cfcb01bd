package com.lorvitra.youliulanqithree.fragment.home;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Callback for the category-list request. Both paths stop as soon as the fragment's view is no
 * longer active.
 */
class HomeFragment$1 implements INovCallback {

    public final HomeFragment fragment;

    public HomeFragment$1 (HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(DJXError error) {
        Pattern pattern = HomeFragment.DATE_PATTERN;
        if (!fragment.isViewActive()) return;
        String msg = error.msg;
    }

    @Override
    public final void onSuccess(Object data, DJXOthers others) {
        List list = (List) data;
        Pattern pattern = HomeFragment.DATE_PATTERN;
        if (!fragment.isViewActive()) return;
        String.valueOf(list);
    }
}
