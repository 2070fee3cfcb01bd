/*
 * Fragment that only supplies the tabs page layout; its view, data and click setup hooks are all
 * empty.
 */
package com.lorvitra.youliulanqithree.fragment.tab;

import com.calbevik.common.base.BaseFragment;
import com.lorvitra.youliulanqithree.R;

public class TabsPageFragment extends BaseFragment {
    @Override
    public final int setLayout() {
        return R.layout.fragment_tabs_page;
    }

    @Override
    public final void initView() {
    }

    /**
     * 初始化
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void initClick() {
    }
}
