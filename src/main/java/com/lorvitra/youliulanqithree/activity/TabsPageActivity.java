/*
 * Bound page shown without full-screen mode and with a white status bar; init is empty, so no
 * views are wired beyond the inflated layout.
 */
package com.lorvitra.youliulanqithree.activity;

import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivityTabsPageBinding;

public class TabsPageActivity extends BaseBindActivity<ActivityTabsPageBinding> {

    @Override
    public final boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(android.R.color.white);
    }

    @Override
    public final void init() {
    }

}
