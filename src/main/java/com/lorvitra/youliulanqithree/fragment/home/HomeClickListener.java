/*
 * Routes clicks on the home screen by the index it was built with: index 0 finishes the hosting
 * activity, and any other index opens SearchDetailActivity with the current search hint as the
 * initial keyword.
 */
package com.lorvitra.youliulanqithree.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // getActivity() can be null once the fragment is detached, so the finish is
                // skipped then.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                Bundle bundle = new Bundle();
                // The hint text is trimmed and stored under extra_initial_keyword. Case 1 and
                // default build the same bundle, so indexes 1 and 2 from HomeFragment behave
                // alike.
                bundle.putString("extra_initial_keyword", fragment.searchHint.getText().toString().trim());
                fragment.toClass(SearchDetailActivity.class, bundle);
                return;
            default:
                Bundle bundle3 = new Bundle();
                bundle3.putString("extra_initial_keyword", fragment.searchHint.getText().toString().trim());
                fragment.toClass(SearchDetailActivity.class, bundle3);
                return;
        }
    }
}
