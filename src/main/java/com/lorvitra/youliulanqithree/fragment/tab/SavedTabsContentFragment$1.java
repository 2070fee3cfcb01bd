package com.lorvitra.youliulanqithree.fragment.tab;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvitra.youliulanqithree.activity.NewsDetailActivity;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;
import com.lorvitra.youliulanqithree.fragment.Adapter.TabsPageAdapter;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

import java.util.ArrayList;

class SavedTabsContentFragment$1 implements TabsPageAdapter.OnTabActionListener {

    public final SavedTabsContentFragment fragment;

    public SavedTabsContentFragment$1(SavedTabsContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(SavedTabItem item) {

        SavedTabsContentFragment host = fragment;
        // A null item or an empty URL falls back to returning to the main screen.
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
        // The store is re-read, so index refers to the stored order. An index outside it leaves
        // the store untouched but still reloads.
        ArrayList<SavedTabItem> list = new ArrayList<>(TabsPageStore.loadTabs("saved_tabs_json"));
        if (index >= 0 && index < list.size()) {

            list.remove(index);
            TabsPageStore.persistTabs("saved_tabs_json", list);
        }
        // Selection moves to the previous tab: closing index 2 selects 1, and closing 0 keeps 0.
        fragment.reloadTabs(Math.max(0, -1 + index));
    }
}
