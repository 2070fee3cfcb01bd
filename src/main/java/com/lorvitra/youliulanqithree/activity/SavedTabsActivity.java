/*
 * Hosts SavedTabsContentFragment in a container on a white status bar, adding the fragment only
 * when the container is empty.
 */
package com.lorvitra.youliulanqithree.activity;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.databinding.ActivitySavedTabsBinding;
import com.lorvitra.youliulanqithree.fragment.tab.SavedTabsContentFragment;

public class SavedTabsActivity extends BaseBindActivity<ActivitySavedTabsBinding> {
    @Override
    public final boolean isUseFullScreenMode() { return false; }

    @Override
    public final int getStatusBarColor() { return getResources().getColor(android.R.color.white); }

    @Override
    public final void init() {
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
        // After recreation the fragment manager may already hold a fragment in the container, so a
        // second one is not added. commitAllowingStateLoss does not throw if state was already
        // saved, though the change can then be lost.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_saved_tabs_container) != null) return;
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fl_saved_tabs_container, new SavedTabsContentFragment())
            .commitAllowingStateLoss();
    }
}
