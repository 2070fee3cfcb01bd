/*
 * Tab click handler whose mode decides what the click means. In mode 0 the position picks content
 * for the special fragment's discover area: position 0 reloads the default discover content, and
 * higher positions choose a top category whose name becomes the title before its stories are
 * requested. Mode 1 selects a tab on the special fragment. Any other mode treats the host as the
 * home fragment and selects a tab there.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.view.View;

import com.bytedance.sdk.nov.api.model.NovCategory;
import com.calbevik.common.base.BaseFragment;
import com.lorvitra.youliulanqithree.fragment.home.HomeFragment;

public final class SpecialTabClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseFragment host;
    public final int position;

    public SpecialTabClickListener(BaseFragment host, int id, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = id;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                SpecialFragment fragment = (SpecialFragment) host;
                if (this.position == 0) {
                    fragment.loadDiscover();
                } else {
                    // Position 0 is the discover tab, so categories start at position 1
                    final int index = this.position - 1;
                    // For position 3 the index is 2; when the index is past the category list,
                    // category stays null and the click does nothing.
                    NovCategory category = index < fragment.topCategories.size() ? (NovCategory) fragment.topCategories.get(index) : null;
                    if (category != null) {
                        int id = category.getId();
                        String name = category.getName();
                        fragment.discoverTitle.setText(name);
                        fragment.requestDiscover(id, name);
                    }
                }
                return;
            case 1:
                ((SpecialFragment) host).selectTab(this.position);
                return;
            // The host must really be a HomeFragment here, or the cast throws ClassCastException.
            default:
                ((HomeFragment) host).selectTab(this.position);
        }
    }
}
