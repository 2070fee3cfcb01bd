/*
 * Screen that lists saved pages from the tab store and lets the user open, close or delete them.
 * The store, under the saved_tabs_json key, is the source of truth: every change loads the stored
 * list, edits a copy, persists it and then calls reloadTabs. reloadTabs refills the fragment's
 * copy and the adapter's items, sets the selected position and toggles between the list and the
 * empty view. Opening a tab with a URL starts the news detail screen; anything else returns to the
 * main screen.
 */
package com.lorvitra.youliulanqithree.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.common.base.BaseFragment;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.NewsDetailActivity;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;
import com.lorvitra.youliulanqithree.fragment.Adapter.TabsPageAdapter;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

import java.util.ArrayList;

public class SavedTabsContentFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public View emptyView;
    public TabsPageAdapter adapter;
    /**
     * In-memory copy of the stored tabs, refilled by each reloadTabs call.
     */
    public final ArrayList<SavedTabItem> tabs = new ArrayList<>();

    @Override
    public final int setLayout() {
        return R.layout.fragment_saved_tabs_content;
    }

    @Override
    public final void initView() {
        recyclerView = (RecyclerView) fvbi(R.id.rv_tabs);
        emptyView = fvbi(R.id.layout_empty);
        ImageView back = (ImageView) fvbi(R.id.iv_bottom_back);
        ImageView add = (ImageView) fvbi(R.id.iv_bottom_add);
        ImageView delete = (ImageView) fvbi(R.id.iv_bottom_delete);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TabsPageAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        back.setOnClickListener(new SavedTabsClickListener(this, 0));
        add.setOnClickListener(new SavedTabsClickListener(this, 1));
        // These codes match the actions in SavedTabsClickListener: 0 finishes, 1 returns to main,
        // 2 deletes.
        delete.setOnClickListener(new SavedTabsClickListener(this, 2));
    }

    /**
     * 初始化
     */
    @Override
    public final void initData() {
        reloadTabs(0);
    }

    @Override
    public final void initClick() {
        // Uses the adapter built in initView, so that must run first.
        adapter.listener = new TabActionListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The current selection is kept on resume while the stored tabs are reloaded.
        reloadTabs(adapter == null ? 0 : adapter.selectedPosition);
    }

    /**
     * Replaces the fragment's tab list and the adapter's items with the stored tabs, then selects
     * selectIndex if it is in range. The adapter must already exist.
     */
    public final void reloadTabs(int selectIndex) {
        ArrayList<SavedTabItem> loaded = TabsPageStore.loadTabs("saved_tabs_json");
        tabs.clear();
        tabs.addAll(loaded);
        adapter.items.clear();
        adapter.items.addAll(tabs);
        // An empty list gets -1 for no selection; an out-of-range old selection is reset to 0
        // before the rebind.
        if (adapter.items.isEmpty()) {
            adapter.selectedPosition = -1;
        } else if (adapter.selectedPosition < 0 || adapter.selectedPosition >= adapter.items.size()) {
            adapter.selectedPosition = 0;
        }
        adapter.notifyDataSetChanged();
        if (!tabs.isEmpty()) {
            // Out-of-range requests fall back to the first tab: with 3 tabs, selectIndex 5 or -1
            // becomes 0 and 2 stays 2.
            int safeIndex = selectIndex < 0 || selectIndex >= tabs.size() ? 0 : selectIndex;
            adapter.selectedPosition = safeIndex;
        }
        // Exactly one of the empty view and the list is visible.
        emptyView.setVisibility(tabs.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the main activity on tab index 1 and closes this screen. CLEAR_TOP with SINGLE_TOP
     * reuses a MainActivity already on the back stack and drops the activities above it.
     */
    public final void returnToMain() {
        // With no attached activity there is no context to build the intent from, so nothing
        // happens.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("extra_default_tab_index", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Adapter callback that opens a tapped tab or removes a closed one, working through the host
     * fragment.
     */
    static class TabActionListener implements TabsPageAdapter.OnTabActionListener {

        public final SavedTabsContentFragment fragment;

        public TabActionListener(SavedTabsContentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onTabSelected(SavedTabItem item) {

            SavedTabsContentFragment host = fragment;
            // A null item or an empty URL leads to the main screen instead.
            if (item != null) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", item.getUrl());
                    host.toClass(NewsDetailActivity.class, bundle);

                    return;
                }
            }
            host.returnToMain();
        }

        @Override
        public final void onTabClose(int index) {
            // Index is taken as a position in the stored list, reloaded here rather than read from
            // the adapter.
            ArrayList<SavedTabItem> list = new ArrayList<>(TabsPageStore.loadTabs("saved_tabs_json"));
            if (index >= 0 && index < list.size()) {

                list.remove(index);
                TabsPageStore.persistTabs("saved_tabs_json", list);
            }
            // After closing index 3, the tab at 2 is selected; closing index 0 keeps 0.
            fragment.reloadTabs(Math.max(0, -1 + index));
        }
    }
}
