/*
 * Shows stored favorite or history pages in one list, lets the user switch between the two, open
 * an entry or delete one. Both lists are kept in TabsPageStore under separate keys. refreshList
 * reloads the list chosen by currentTab and copies it into tabItems and then into the adapter's
 * items, so rows appear in stored order. A delete works by position against a fresh load and then
 * reloads the list, which keeps row positions and stored positions in step. init must run before
 * selectTab or refreshList, because both use the adapter it creates.
 */
package com.lorvitra.youliulanqithree.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;
import com.lorvitra.youliulanqithree.databinding.ActivityFavoriteHistoryBinding;
import com.lorvitra.youliulanqithree.fragment.Adapter.FavoriteHistoryAdapter;
import com.lorvitra.youliulanqithree.util.TabsPageStore;

import java.util.ArrayList;

public class FavoriteHistoryActivity extends BaseBindActivity<ActivityFavoriteHistoryBinding> {
    public static final int DEFAULT_TAB = 0;
    /**
     * Copy of the list last loaded from the store; each refresh clears it and hands its contents
     * to the adapter.
     */
    public final ArrayList<SavedTabItem> tabItems = new ArrayList<>();
    
    public FavoriteHistoryAdapter adapter;
    // 0 = favorites, 1 = history
    public int currentTab = DEFAULT_TAB;

    @Override
    public final boolean isUseFullScreenMode() { return true; }
    
    @Override
    public final int getStatusBarColor() { return getResources().getColor(android.R.color.white); }

    @Override
    public final void init() {
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FavoriteHistoryAdapter(this);
        mBinding.rvContent.setAdapter(adapter);
        mBinding.ivBack.setOnClickListener(new FavoriteHistoryClickListener(this, 0));
        mBinding.tvFavorite.setOnClickListener(new FavoriteHistoryClickListener(this, 1));
        mBinding.tvHistory.setOnClickListener(new FavoriteHistoryClickListener(this, 2));
        
        adapter.listener = new FavoriteHistoryAdapter.OnItemActionListener() {
            @Override
            public final void onItemClick(SavedTabItem item) {
                // The row's URL goes to the detail page under extra_url, the key
                // NewsDetailActivity reads in init.
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", item.getUrl());
                toClass(NewsDetailActivity.class, bundle);
            }

            @Override
            public final void onDeleteClick(int position) {
                // The position is checked against a fresh load because the store may have changed
                // since the list was drawn; an out-of-range position writes nothing, but the list
                // is still reloaded.
                if (currentTab == 0) {
                    ArrayList<SavedTabItem> favorites = new ArrayList<>(TabsPageStore.loadTabs("favorite_urls_json"));
                    if (position >= 0 && position < favorites.size()) {
                        favorites.remove(position);
                        TabsPageStore.persistTabs("favorite_urls_json", favorites);
                    }
                } else {
                    ArrayList<SavedTabItem> history = new ArrayList<>(TabsPageStore.loadTabs("history_urls_json"));
                    if (position >= 0 && position < history.size()) {
                        history.remove(position);
                        TabsPageStore.persistTabs("history_urls_json", history);
                    }
                }
                refreshList();
            }
        };
        
        // Selecting the default tab styles both labels and also does the first load.
        selectTab(DEFAULT_TAB);
    }

    public final void selectTab(int index) {
        currentTab = index;
        
        // The active label is black at size 17 and the other uses the tab color at 16; for index 1
        // this gives favorites 16 and history 17.
        mBinding.tvFavorite.setTextColor(getResources().getColor(index == 0 ? R.color.black : R.color.text_tab));
        mBinding.tvHistory.setTextColor(getResources().getColor(index == 1 ? R.color.black : R.color.text_tab));
        
        mBinding.tvFavorite.setTextSize(index == 0 ? 17 : 16);
        mBinding.tvHistory.setTextSize(index == 1 ? 17 : 16);
        
        refreshList();
    }

    public final void refreshList() {
        // Any currentTab other than 0 reads the history key.
        ArrayList<SavedTabItem> currentList = currentTab == 0 
            ? TabsPageStore.loadTabs("favorite_urls_json")
            : TabsPageStore.loadTabs("history_urls_json");
            
        tabItems.clear();
        tabItems.addAll(currentList);
        adapter.items.clear();
        adapter.items.addAll(tabItems);
        adapter.notifyDataSetChanged();
        
        // An empty list hides the RecyclerView and shows the empty layout; a non-empty one does
        // the reverse.
        if (tabItems.isEmpty()) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        } else {
            mBinding.layoutEmpty.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
        }
    }

}
