/*
 * Extends FragmentStateAdapter so that ViewPager2 can ask createFragment for each page's fragment
 * and getItemCount for how many pages exist.
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class NavigationFragmentAdapter extends FragmentStateAdapter {

    protected NavigationFragmentAdapter() {
        super((Fragment) null);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
