/*
 * Drives a four-tab novel screen (bookshelf, discover and two category tabs) fed by the novel SDK.
 * initView binds views and adapters; initData draws the tabs and requests categories, whose
 * callback fills allCategories, the gendered lists and topCategories, rebuilds tabs and chips, and
 * reselects pendingTab. selectTab shows one page and loads its data: favorites then
 * recommendations, a ranked discover list, or stories merged from several categories. Recommend,
 * discover and both category results stay in memory behind loaded flags and in SharedPreferences
 * as JSON with a timestamp, reused for eight hours. Every async callback checks isAlive before
 * touching views.
 */
package com.lorvitra.youliulanqithree.fragment.specail;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbevik.common.base.BaseFragment;
import com.calbevik.common.util.ImageLoaderManager;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.adapter.NovelShelfAdapter;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;
import com.lorvitra.youliulanqithree.util.FavStateHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Tab state is kept in selectedTab (0 bookshelf, 1 discover, 2 and 3 the category tabs), and each
 * tab's data has its own loaded flag so switching back reuses it.
 */
public class SpecialFragment extends BaseFragment {

    private static final String NOV_TAG = "NovelSpecial";

    /**
     * One preferences file holds four cached lists, each as a JSON data key paired with a
     * millisecond timestamp key.
     */
    private static final String PREF_NAME = "novel_recommend_cache";
    private static final String KEY_RECOMMEND_DATA = "recommend_data";
    private static final String KEY_RECOMMEND_TIME = "recommend_time";
    private static final String KEY_DISCOVER_DATA = "discover_data";
    private static final String KEY_DISCOVER_TIME = "discover_time";
    private static final String KEY_CATEGORY_BOY_DATA = "category_boy_data";
    private static final String KEY_CATEGORY_BOY_TIME = "category_boy_time";
    private static final String KEY_CATEGORY_GIRL_DATA = "category_girl_data";
    private static final String KEY_CATEGORY_GIRL_TIME = "category_girl_time";
    /**
     * 8 × 60 × 60 × 1000 = 28,800,000 ms, eight hours; a cached list is fresh while the current
     * time minus its stored timestamp is below this.
     */
    private static final long CACHE_TTL = 8 * 60 * 60 * 1000L;

    // 图标资源数组
    public static final int[] categoryIcons = {
            R.mipmap.xsqb,
            R.mipmap.xsds,
            R.mipmap.xsxh,
            R.mipmap.xsls,
            R.mipmap.xsjs,
            R.mipmap.xsaq
    };
    
    /**
     * Fallback chip labels: index 0 always labels the first chip, and indexes 1 to 5 are used only
     * when topCategories has no entry for that chip.
     */
    public static final String[] categoryNames = {
            "全部",
            "分类1",
            "分类2",
            "分类3",
            "分类4",
            "分类5"
    };

    public LinearLayout topTabsLayout;

    public LinearLayout bookshelfPage;

    public LinearLayout discoverPage;

    public LinearLayout categoryPage;

    /**
     * Shown in place of bookshelfRecycler whenever the favorites list is null or empty.
     */
    public LinearLayout emptyStateLayout;

    public LinearLayout shelfHeaderLayout;

    public TextView shelfEditButton;

    public TextView shelfDoneButton;

    public LinearLayout discoverCategoriesLayout;

    /**
     * Rebuilt from scratch by bindRankList on each bind, so it never keeps rows from an earlier
     * list.
     */
    public LinearLayout rankContainer;

    public TextView recommendTitle;

    public TextView storyEmptyView;

    public TextView discoverTitle;

    public RecyclerView bookshelfRecycler;

    public RecyclerView recommendRecycler;

    public RecyclerView storyRecycler;

    /**
     * Shared with RemoveFavoriteCallback, which removes rows from its list by position.
     */
    public NovelShelfAdapter shelfAdapter;

    public NovelStoryAdapter recommendAdapter;

    public NovelStoryAdapter storyAdapter;

    /**
     * Flattened category list: children of any parent that has them, otherwise the parent itself;
     * firstCategory and filterCategories read from it.
     */
    public final ArrayList<NovCategory> allCategories = new ArrayList<>();

    /**
     * Holds at most five categories; the category callback fills it and populateCategoryChips then
     * refills it from allCategories.
     */
    public final ArrayList<NovCategory> topCategories = new ArrayList<>();

    /**
     * Children of parents whose name contains the male keyword; when empty, selectTab falls back
     * to keyword filtering of allCategories.
     */
    public final ArrayList<NovCategory> maleCategories = new ArrayList<>();

    public final ArrayList<NovCategory> femaleCategories = new ArrayList<>();

    public final ArrayList<TabItem> tabItems = new ArrayList<>();

    /**
     * Null means either not loaded yet or failed; favoritesLoaded tells the two apart.
     */
    public ArrayList<NovStory> favoriteStories;

    public List<NovStory> recommendStories;

    /**
     * The list currently bound to the discover page; discoverCache keeps a separate copy used to
     * rebind when the tab is revisited.
     */
    public ArrayList<NovStory> discoverStories = new ArrayList<>();

    public ArrayList<NovStory> discoverCache;

    /**
     * Offset of the left featured story in the discover list; every assignment here resets it to
     * 0.
     */
    public int carouselIndex = 0;

    public int selectedTab = 0;

    /**
     * Mirrors selectedTab so the category callback can return to the tab chosen before categories
     * arrived.
     */
    public int pendingTab = 0;

    public boolean favoritesLoaded = false;

    public boolean recommendLoaded = false;

    public boolean discoverLoaded = false;

    /**
     * Merged category-tab results; together with boyCategoryLoaded it lets a revisit skip the
     * network.
     */
    public ArrayList<NovStory> boyCategoryCache;

    public ArrayList<NovStory> girlCategoryCache;

    public boolean boyCategoryLoaded = false;

    public boolean girlCategoryLoaded = false;

    /**
     * When true, the next onResume drops favorites and recommendations and reloads them; onResume
     * reads and clears it.
     */
    public boolean needsRefresh = false;

    @Override
    public final int setLayout() {
        return R.layout.fragment_special;
    }

    @Override
    public final void initView() {
        topTabsLayout = (LinearLayout) fvbi(R.id.layout_top_tabs);
        bookshelfPage = (LinearLayout) fvbi(R.id.layout_bookshelf_page);
        discoverPage = (LinearLayout) fvbi(R.id.layout_discover_page);
        categoryPage = (LinearLayout) fvbi(R.id.layout_category_page);
        emptyStateLayout = (LinearLayout) fvbi(R.id.layout_empty_state);
        shelfHeaderLayout = (LinearLayout) fvbi(R.id.layout_shelf_header);
        shelfEditButton = (TextView) fvbi(R.id.tv_shelf_edit);
        shelfDoneButton = (TextView) fvbi(R.id.tv_shelf_done);
        discoverCategoriesLayout = (LinearLayout) fvbi(R.id.layout_discover_categories);
        rankContainer = (LinearLayout) fvbi(R.id.layout_rank_container);
        recommendTitle = (TextView) fvbi(R.id.tv_recommend_title);
        storyEmptyView = (TextView) fvbi(R.id.tv_story_empty);
        discoverTitle = (TextView) fvbi(R.id.tv_discover_title);
        bookshelfRecycler = (RecyclerView) fvbi(R.id.rv_bookshelf);
        recommendRecycler = (RecyclerView) fvbi(R.id.rv_recommend);
        storyRecycler = (RecyclerView) fvbi(R.id.rv_story);

        // The bookshelf uses three columns and both story grids use two.
        bookshelfRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recommendRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        storyRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        shelfAdapter = new NovelShelfAdapter(requireContext());
        recommendAdapter = new NovelStoryAdapter(requireContext());
        storyAdapter = new NovelStoryAdapter(requireContext());

        // Each listener gets this fragment and a distinct int code; the shelf adapter takes two,
        // for its two row actions.
        shelfAdapter.shelfFragment = new StoryClickListener(this, 0);
        shelfAdapter.removeFragment = new StoryClickListener(this, 1);

        shelfEditButton.setOnClickListener(new SpecialFragmentClickListener(this, 3));

        shelfDoneButton.setOnClickListener(new SpecialFragmentClickListener(this, 4));

        recommendAdapter.listener = new StoryClickListener(this, 2);
        storyAdapter.listener = new StoryClickListener(this, 3);

        bookshelfRecycler.setAdapter(shelfAdapter);
        recommendRecycler.setAdapter(recommendAdapter);
        storyRecycler.setAdapter(storyAdapter);
    }

    @Override
    public final void initData() {
        buildTabs();

        Log.d(NOV_TAG, "requestCategoryList: start");
        NovSdk.service().requestCategoryList(new INovCallback<List<NovCategory>>() {
            @Override
            public void onSuccess(List<NovCategory> categories, DJXOthers others) {
                Log.d(NOV_TAG, "requestCategoryList: success, size=" + listSize(categories)
                        + ", first=" + firstCategoryName(categories)
                        + ", others=" + othersToString(others));
                // The request can complete after the fragment is detached, and the steps below
                // touch views, so a dead fragment returns early.
                if (!isAlive()) {
                    return;
                }
                // All four lists are cleared first so a repeated response replaces rather than
                // appends.
                allCategories.clear();
                maleCategories.clear();
                femaleCategories.clear();
                topCategories.clear();
                if (categories != null) {
                    for (NovCategory category : categories) {
                        // Unnamed or null parents are skipped entirely, including for the gender
                        // buckets below.
                        if (category == null || TextUtils.isEmpty(category.getName())) {
                            continue;
                        }
                        List<NovCategory> children = category.getChildren();
                        // A parent with children contributes only its named, non-null children; a
                        // parent without children is added itself. Example: parent P with children
                        // A and B adds A and B; leaf L adds L.
                        if (children != null && !children.isEmpty()) {
                            for (NovCategory child : children) {
                                if (child != null && !TextUtils.isEmpty(child.getName())) {
                                    allCategories.add(child);
                                }
                            }
                        } else {
                            allCategories.add(category);
                        }
                        // The parent name decides the bucket; male is checked first, so a name
                        // holding both keywords lands only in maleCategories. Children are added
                        // here without the null or name check used above.
                        String name = category.getName();
                        if (name.contains("男")) {
                            if (children != null) {
                                maleCategories.addAll(children);
                            }
                        } else if (name.contains("女")) {
                            if (children != null) {
                                femaleCategories.addAll(children);
                            }
                        }
                    }
                }
                // Male categories are preferred when present; otherwise the first five flattened
                // categories are used.
                ArrayList<NovCategory> preferredCategories = maleCategories.isEmpty() ? allCategories : maleCategories;
                for (int i = 0; i < Math.min(5, preferredCategories.size()); i++) {
                    topCategories.add(preferredCategories.get(i));
                }
                buildTabs();
                populateCategoryChips();
                // Reselecting pendingTab reloads the visible page now that categories, and thus
                // firstCategory, are available.
                selectTab(pendingTab);
            }

            @Override
            public void onError(DJXError error) {
                Log.e(NOV_TAG, "requestCategoryList: error, detail=" + errorToString(error));
                if (!isAlive()) {
                    return;
                }
                // On failure the lists are emptied so tabs and chips redraw with fallback labels,
                // and the screen returns to the bookshelf.
                allCategories.clear();
                maleCategories.clear();
                femaleCategories.clear();
                topCategories.clear();
                buildTabs();
                populateCategoryChips();
                selectTab(0);
                ToastUtil.showLongToast("小说分类加载失败");
            }
        });
    }

    @Override
    public final void initClick() {
        // Each clickable view gets its own listener code; the codes are separate from those used
        // for the shelf buttons.
        fvbi(R.id.iv_search).setOnClickListener(new SpecialFragmentClickListener(this, 5));
        fvbi(R.id.tv_find_book).setOnClickListener(new SpecialFragmentClickListener(this, 6));
        fvbi(R.id.tv_change).setOnClickListener(new SpecialFragmentClickListener(this, 0));
        fvbi(R.id.card_featured_left).setOnClickListener(new SpecialFragmentClickListener(this, 1));
        fvbi(R.id.card_featured_right).setOnClickListener(new SpecialFragmentClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // needsRefresh is cleared before the alive check, so a refresh requested while the
        // fragment is not alive is dropped.
        if (!needsRefresh) {
            return;
        }
        needsRefresh = false;
        if (!isAlive()) {
            return;
        }
        // Resetting both flags makes the bookshelf reload favorites and then recommendations,
        // which loadFavorites chains into.
        favoritesLoaded = false;
        favoriteStories = null;
        recommendLoaded = false;
        recommendStories = null;
        // Only the bookshelf tab reloads immediately; otherwise selectTab(0) later sees
        // favoritesLoaded false and loads then.
        if (selectedTab == 0) {
            loadFavorites();
        }
        // Both story grids are redrawn with their current data, without a new request.
        recommendAdapter.notifyDataSetChanged();
        storyAdapter.notifyDataSetChanged();
    }

    /**
     * Left featured story is at carouselIndex, right at +1, ranked rows start at +2, and every
     * index wraps via pickStory. Example: four stories, carouselIndex 0: left 0, right 1, count
     * min(5,4)=4, rows take indices 2, 3, 0, 1.
     */
    public final void bindRankList(ArrayList<NovStory> source) {
        int leftIndex = carouselIndex;
        NovStory left = pickStory(source, leftIndex);
        NovStory right = pickStory(source, leftIndex + 1);
        bindFeatured(left, true);
        bindFeatured(right, false);

        int rankStart = leftIndex + 2;
        // Old rows are removed before the empty check, so an empty or null source leaves the
        // container blank.
        rankContainer.removeAllViews();
        if (source == null || source.isEmpty()) {
            return;
        }
        int count = Math.min(5, source.size());
        for (int i = 0; i < count; i++) {
            NovStory story = pickStory(source, rankStart + i);
            // pickStory returns null only for a null or empty list, so this skip is a guard rather
            // than a filter.
            if (story == null) {
                continue;
            }
            View item = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_novel_rank, rankContainer, false);
            TextView indexView = item.findViewById(R.id.tv_index);
            ImageView coverView = item.findViewById(R.id.iv_cover);
            TextView titleView = item.findViewById(R.id.tv_title);
            TextView metaView = item.findViewById(R.id.tv_meta);
            TextView descView = item.findViewById(R.id.tv_desc);

            // Row labels count from the loop index, giving 01 to 05 regardless of which story
            // fills the row.
            indexView.setText(String.format(Locale.getDefault(), "%02d", i + 1));
            ImageLoaderManager.loadRoundedImage(requireContext(), story.getCoverImage(), coverView, 14);
            titleView.setText(story.getTitle());
            String author = TextUtils.isEmpty(story.getAuthor()) ? "未知作者" : story.getAuthor();
            String category = TextUtils.isEmpty(story.getCategoryName()) ? "连载" : story.getCategoryName();
            metaView.setText(author + " · " + category);
            String desc = story.getContent();
            // Newlines become spaces and the text is trimmed so a multi-line synopsis reads as one
            // line; missing text gets a fixed prompt.
            descView.setText(TextUtils.isEmpty(desc) ? "点击查看小说详情" : desc.replace('\n', ' ').trim());

            item.setOnClickListener(new com.bytedance.sdk.nov.core.reader.impl.widget.RowClickListener(4, this, story));
            rankContainer.addView(item);
        }
    }

    public final void bindFeatured(NovStory story, boolean isLeft) {
        // The side chooses which of two fixed view sets is written, so both featured cards share
        // this one routine.
        int titleId = isLeft ? R.id.tv_featured_left_title : R.id.tv_featured_right_title;
        int descId = isLeft ? R.id.tv_featured_left_desc : R.id.tv_featured_right_desc;
        int imageId = isLeft ? R.id.iv_featured_left : R.id.iv_featured_right;
        ImageView image = (ImageView) fvbi(imageId);
        TextView title = (TextView) fvbi(titleId);
        TextView desc = (TextView) fvbi(descId);
        // A null story shows a per-side placeholder image and fixed texts instead of leaving the
        // previous story visible.
        if (story == null) {
            image.setImageResource(isLeft ? R.mipmap.bjthree : R.mipmap.bjone);
            title.setText("暂无推荐");
            desc.setText("切换分类后查看推荐小说");
            return;
        }
        ImageLoaderManager.loadRoundedImage(requireContext(), story.getCoverImage(), image, 18);
        title.setText(story.getTitle());
        String content = story.getContent();
        desc.setText(TextUtils.isEmpty(content) ? "点击查看小说详情" : content.replace('\n', ' ').trim());
    }

    /**
     * Wraps the index with %, so any non-negative index maps into the list; Java's % keeps the
     * sign, so a negative index would give a negative position.
     */
    public static NovStory pickStory(ArrayList<NovStory> stories, int index) {
        if (stories == null || stories.isEmpty()) {
            return null;
        }
        return stories.get(index % stories.size());
    }

    /**
     * Requests one page of up to nine favorites; success and error both end by calling
     * loadRecommend, so recommendations always load after favorites settle.
     */
    private void loadFavorites() {
        Log.d(NOV_TAG, "getStoryFavorite: start, page=1, pageSize=9");
        NovSdk.service().getStoryFavorite(1, 9, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> stories, DJXOthers others) {
                Log.d(NOV_TAG, "getStoryFavorite: success, size=" + listSize(stories)
                        + ", first=" + firstStoryTitle(stories)
                        + ", others=" + othersToString(others));
                if (!isAlive()) {
                    return;
                }
                favoritesLoaded = true;
                // Copied into a fresh list, because RemoveFavoriteCallback later removes entries
                // from it by position.
                favoriteStories = stories == null ? new ArrayList<>() : new ArrayList<>(stories);
                // FavStateHelper.favoriteSet is a shared set. Its contents are replaced with the
                // ids from this single page of at most nine favorites.
                HashSet<Integer> favoriteIds = FavStateHelper.favoriteSet;
                favoriteIds.clear();
                for (NovStory story : favoriteStories) {
                    if (story != null) {
                        favoriteIds.add(story.getId());
                    }
                }
                // Visibility follows the raw response: null or empty shows the empty state and
                // hides the shelf header.
                boolean hasFavorites = stories != null && !stories.isEmpty();
                emptyStateLayout.setVisibility(hasFavorites ? View.GONE : View.VISIBLE);
                bookshelfRecycler.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);
                shelfAdapter.updateStories(favoriteStories);
                shelfHeaderLayout.setVisibility(hasFavorites ? View.VISIBLE : View.GONE);
                loadRecommend();
            }

            @Override
            public void onError(DJXError error) {
                Log.e(NOV_TAG, "getStoryFavorite: error, detail=" + errorToString(error));
                if (!isAlive()) {
                    return;
                }
                // The loaded flag with a null list is the state selectTab reads as failed, showing
                // the empty layout without retrying.
                favoritesLoaded = true;
                favoriteStories = null;
                emptyStateLayout.setVisibility(View.VISIBLE);
                bookshelfRecycler.setVisibility(View.GONE);
                shelfHeaderLayout.setVisibility(View.GONE);
                shelfAdapter.updateStories(null);
                loadRecommend();
            }
        });
    }

    /**
     * Order of sources: fresh preferences cache, then a request for the first category, then on
     * error the stored list regardless of age.
     */
    public final void loadRecommend() {
        SharedPreferences prefs = prefs();
        long cacheTime = prefs.getLong(KEY_RECOMMEND_TIME, 0);
        // An absent timestamp reads as 0 and fails the first test. Example: saved at T, called at
        // T+7h is fresh and used; at T+9h the request is made.
        if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < CACHE_TTL) {
            List<NovStory> cached = readRecommendCache();
            // Any parsed list is accepted, even an empty one, unlike the discover and error-path
            // checks that need entries.
            if (cached != null) {
                recommendLoaded = true;
                recommendStories = new ArrayList<>(cached);
                recommendAdapter.updateStories(recommendStories);
                return;
            }
        }

        NovCategory category = firstCategory();
        Log.d(NOV_TAG, "requestStoryByCategory(recommend): start, categoryId=" + (category == null ? -1 : category.getId())
                + ", categoryName=" + (category == null ? "null" : category.getName()));
        // With no category nothing can be requested, so the state is marked loaded with a null
        // list and the grid is cleared.
        if (category == null) {
            recommendLoaded = true;
            recommendStories = null;
            recommendAdapter.updateStories(null);
            return;
        }
        // Copied into a final local so the anonymous callback can log the category it asked for.
        final NovCategory targetCategory = category;
        NovSdk.service().requestStoryByCategory(category.getId(), 1, 1, 6, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> stories, DJXOthers others) {
                Log.d(NOV_TAG, "requestStoryByCategory(recommend): success, categoryId=" + targetCategory.getId()
                        + ", size=" + listSize(stories)
                        + ", first=" + firstStoryTitle(stories)
                        + ", others=" + othersToString(others));
                if (!isAlive()) {
                    return;
                }
                recommendLoaded = true;
                recommendStories = stories == null ? new ArrayList<>() : new ArrayList<>(stories);
                SharedPreferences prefs = prefs();
                // Data and timestamp are written in one edit so they are saved together; apply
                // writes asynchronously.
                prefs.edit()
                        .putString(KEY_RECOMMEND_DATA, new Gson().toJson(recommendStories))
                        .putLong(KEY_RECOMMEND_TIME, System.currentTimeMillis())
                        .apply();
                recommendAdapter.updateStories(recommendStories);
            }

            @Override
            public void onError(DJXError error) {
                Log.e(NOV_TAG, "requestStoryByCategory(recommend): error, categoryId=" + targetCategory.getId()
                        + ", detail=" + errorToString(error));
                if (!isAlive()) {
                    return;
                }
                List<NovStory> cached = readRecommendCache();
                // The fallback ignores the timestamp but requires at least one entry.
                if (cached != null && !cached.isEmpty()) {
                    recommendLoaded = true;
                    recommendStories = cached;
                    recommendAdapter.updateStories(recommendStories);
                    return;
                }
                recommendLoaded = true;
                recommendStories = null;
                recommendAdapter.updateStories(null);
            }
        });
    }

    /**
     * Returns null when the key is missing, empty or fails to parse as a story list, so callers
     * only test for null.
     */
    public final List<NovStory> readRecommendCache() {
        String json = prefs().getString(KEY_RECOMMEND_DATA, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Type type = new TypeToken<List<NovStory>>() {}.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public final void loadDiscover() {
        // A loaded tab rebinds from the in-memory copy and restarts the carousel; the next check
        // then returns without any request.
        if (discoverLoaded && discoverCache != null && !discoverCache.isEmpty()) {
            discoverStories = new ArrayList<>(discoverCache);
            carouselIndex = 0;
            bindRankList(discoverStories);
        }

        // If loaded but the in-memory copy is empty, nothing is rebound and no new request is
        // made.
        if (discoverLoaded) {
            return;
        }

        SharedPreferences prefs = prefs();
        long cacheTime = prefs.getLong(KEY_DISCOVER_TIME, 0);
        // Unlike the recommend cache, a fresh but empty stored list here falls through to the
        // network.
        if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < CACHE_TTL) {
            List<NovStory> cached = readDiscoverCache();
            if (cached != null && !cached.isEmpty()) {
                discoverLoaded = true;
                discoverStories = new ArrayList<>(cached);
                discoverCache = new ArrayList<>(cached);
                carouselIndex = 0;
                bindRankList(discoverStories);
                return;
            }
        }

        NovCategory category = firstCategory();
        // No category leaves discoverLoaded false, so the next visit to the tab tries again.
        if (category == null) {
            discoverTitle.setText("暂无发现内容");
            discoverStories = new ArrayList<>();
            bindFeatured(null, true);
            bindFeatured(null, false);
            rankContainer.removeAllViews();
            return;
        }
        requestDiscover(category.getId(), "好看到根本停不下来！！！");
    }

    public final List<NovStory> readDiscoverCache() {
        String json = prefs().getString(KEY_DISCOVER_DATA, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Type type = new TypeToken<List<NovStory>>() {}.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The title is set before the request, so it shows while loading; success writes the list to
     * both fields and to preferences.
     */
    public final void requestDiscover(int categoryId, String title) {
        discoverTitle.setText(title);
        Log.d(NOV_TAG, "requestStoryByCategory(discover): start, categoryId=" + categoryId + ", title=" + title);
        NovSdk.service().requestStoryByCategory(categoryId, 1, 1, 12, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> stories, DJXOthers others) {
                Log.d(NOV_TAG, "requestStoryByCategory(discover): success, categoryId=" + categoryId
                        + ", size=" + listSize(stories)
                        + ", first=" + firstStoryTitle(stories)
                        + ", others=" + othersToString(others));
                if (!isAlive()) {
                    return;
                }
                discoverLoaded = true;
                discoverStories = stories == null ? new ArrayList<>() : new ArrayList<>(stories);
                // discoverCache gets its own copy so later replacement of discoverStories does not
                // alter it.
                discoverCache = new ArrayList<>(discoverStories);

                SharedPreferences prefs = prefs();
                prefs.edit()
                        .putString(KEY_DISCOVER_DATA, new Gson().toJson(discoverStories))
                        .putLong(KEY_DISCOVER_TIME, System.currentTimeMillis())
                        .apply();
                carouselIndex = 0;
                bindRankList(discoverStories);
            }

            @Override
            public void onError(DJXError error) {
                Log.e(NOV_TAG, "requestStoryByCategory(discover): error, categoryId=" + categoryId
                        + ", detail=" + errorToString(error));
                if (!isAlive()) {
                    return;
                }
                // On failure a stored list of any age is used if it has entries.
                List<NovStory> cached = readDiscoverCache();
                if (cached != null && !cached.isEmpty()) {
                    discoverLoaded = true;
                    discoverStories = new ArrayList<>(cached);
                    discoverCache = new ArrayList<>(cached);
                    carouselIndex = 0;
                    bindRankList(discoverStories);
                    return;
                }
                // Without a stored list, placeholders replace the page only when nothing is held
                // in memory; otherwise the current rows stay.
                if (discoverCache == null || discoverCache.isEmpty()) {
                    discoverTitle.setText("发现内容加载失败");
                    discoverStories = new ArrayList<>();
                    bindFeatured(null, true);
                    bindFeatured(null, false);
                    rankContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * isBoyTab is fixed from selectedTab at call time; any tab other than 2 uses the girl keys and
     * fields. Sources are tried in order: fresh preferences, in-memory list, then one request per
     * category merged into one list.
     */
    public final void loadTabStories(ArrayList<NovCategory> categories) {
        boolean isBoyTab = selectedTab == 2;
        if (isBoyTab) {
            long cacheTime = prefs().getLong(KEY_CATEGORY_BOY_TIME, 0);
            if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < CACHE_TTL) {
                String json = prefs().getString(KEY_CATEGORY_BOY_DATA, null);
                List<NovStory> cached = null;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        Type type = new TypeToken<List<NovStory>>() {}.getType();
                        cached = new Gson().fromJson(json, type);
                    } catch (Exception e) {
                        cached = null;
                    }
                }
                // A parsed empty list counts as a hit and shows the empty view instead of
                // requesting again.
                if (cached != null) {
                    boyCategoryLoaded = true;
                    boyCategoryCache = new ArrayList<>(cached);
                    storyAdapter.updateStories(boyCategoryCache);
                    storyEmptyView.setVisibility(boyCategoryCache.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
            }
        } else {
            long cacheTime = prefs().getLong(KEY_CATEGORY_GIRL_TIME, 0);
            if (cacheTime > 0 && System.currentTimeMillis() - cacheTime < CACHE_TTL) {
                String json = prefs().getString(KEY_CATEGORY_GIRL_DATA, null);
                List<NovStory> cached = null;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        Type type = new TypeToken<List<NovStory>>() {}.getType();
                        cached = new Gson().fromJson(json, type);
                    } catch (Exception e) {
                        cached = null;
                    }
                }
                if (cached != null) {
                    girlCategoryLoaded = true;
                    girlCategoryCache = new ArrayList<>(cached);
                    storyAdapter.updateStories(girlCategoryCache);
                    storyEmptyView.setVisibility(girlCategoryCache.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
            }
        }

        // The in-memory list is used only if its loaded flag is set and it is non-null.
        if (isBoyTab && boyCategoryLoaded && boyCategoryCache != null) {
            storyAdapter.updateStories(boyCategoryCache);
            storyEmptyView.setVisibility(boyCategoryCache.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        if (!isBoyTab && girlCategoryLoaded && girlCategoryCache != null) {
            storyAdapter.updateStories(girlCategoryCache);
            storyEmptyView.setVisibility(girlCategoryCache.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }

        // With no categories no request is made and the empty view shows.
        if (categories == null || categories.isEmpty()) {
            Log.w(NOV_TAG, "refreshCategoryTab: categories empty, selectedTabIndex=" + selectedTab);
            storyAdapter.updateStories(null);
            storyEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        Log.d(NOV_TAG, "refreshCategoryTab: start, selectedTabIndex=" + selectedTab
                + ", categories=" + categoryNameList(categories));

        // merged and seen are shared by all callbacks of this batch, so stories from every
        // category collect in one list in arrival order.
        ArrayList<NovStory> merged = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();

        // Single-element arrays let the anonymous callbacks update a count and a flag captured
        // from this method.
        final int[] completed = {0};
        final boolean[] hasSuccess = {false};
        for (NovCategory category : categories) {
            final int categoryId = category.getId();
            final String categoryName = category.getName();
            Log.d(NOV_TAG, "requestStoryByCategory(categoryTab): start, categoryId=" + categoryId + ", categoryName=" + categoryName);
            NovSdk.service().requestStoryByCategory(category.getId(), 1, 1, 20, new INovCallback<List<NovStory>>() {
                @Override
                public void onSuccess(List<NovStory> stories, DJXOthers others) {
                    Log.d(NOV_TAG, "requestStoryByCategory(categoryTab): success, categoryId=" + categoryId
                            + ", categoryName=" + categoryName + ", size=" + listSize(stories)
                            + ", first=" + firstStoryTitle(stories)
                            + ", others=" + othersToString(others));
                    // A callback that finds the fragment not alive returns before counting, so the
                    // batch's final step never runs for that batch.
                    if (!isAlive()) {
                        return;
                    }
                    hasSuccess[0] = true;
                    if (stories != null) {
                        for (NovStory story : stories) {
                            if (story == null) {
                                continue;
                            }
                            // Stories are treated as the same when trimmed title, author and cover
                            // match, with null parts as empty. Example: one story returned by two
                            // categories is kept once, from whichever response arrived first.
                            String key = (story.getTitle() == null ? "" : story.getTitle().trim())
                                    + "#"
                                    + (story.getAuthor() == null ? "" : story.getAuthor().trim())
                                    + "#"
                                    + (story.getCoverImage() == null ? "" : story.getCoverImage().trim());
                            if (seen.add(key)) {
                                merged.add(story);
                            }
                        }
                    }
                    completed[0]++;
                    // The final step runs once, when the count reaches the number of categories,
                    // whichever kind of response came last.
                    if (completed[0] == categories.size()) {
                        // The result is stored under the tab that made the requests, and shown
                        // only while that tab is still selected.
                        if (isBoyTab) {
                            boyCategoryLoaded = true;
                            boyCategoryCache = new ArrayList<>(merged);
                            SharedPreferences prefs = prefs();
                            prefs.edit()
                                    .putString(KEY_CATEGORY_BOY_DATA, new Gson().toJson(merged))
                                    .putLong(KEY_CATEGORY_BOY_TIME, System.currentTimeMillis())
                                    .apply();
                        } else {
                            girlCategoryLoaded = true;
                            girlCategoryCache = new ArrayList<>(merged);
                            SharedPreferences prefs = prefs();
                            prefs.edit()
                                    .putString(KEY_CATEGORY_GIRL_DATA, new Gson().toJson(merged))
                                    .putLong(KEY_CATEGORY_GIRL_TIME, System.currentTimeMillis())
                                    .apply();
                        }
                        // Results are stored for the requesting tab but shown only if that tab is
                        // still selected; tab 3 is expected for the non-boy case.
                        if (selectedTab == (isBoyTab ? 2 : 3)) {
                            storyAdapter.updateStories(merged);
                            storyEmptyView.setVisibility(merged.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }

                @Override
                public void onError(DJXError error) {
                    Log.e(NOV_TAG, "requestStoryByCategory(categoryTab): error, categoryId=" + categoryId
                            + ", categoryName=" + categoryName + ", detail=" + errorToString(error));
                    if (!isAlive()) {
                        return;
                    }
                    // Errors count toward completion too, so one failing category does not stall
                    // the batch.
                    completed[0]++;
                    if (completed[0] == categories.size()) {
                        if (isBoyTab) {
                            boyCategoryLoaded = true;
                        } else {
                            girlCategoryLoaded = true;
                        }
                        if (selectedTab == (isBoyTab ? 2 : 3)) {
                            // When every request failed the grid is cleared; if any succeeded, the
                            // stories merged so far are shown.
                            storyAdapter.updateStories(hasSuccess[0] ? merged : null);
                            storyEmptyView.setVisibility(merged.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the first flattened category, else the first non-null top category, else null;
     * discover and recommend both request from it.
     */
    public final NovCategory firstCategory() {
        if (!allCategories.isEmpty()) {
            return allCategories.get(0);
        }
        for (NovCategory category : topCategories) {
            if (category != null) {
                return category;
            }
        }
        return null;
    }

    /**
     * The four tab entries are rebuilt each call; views are only redrawn once topTabsLayout has
     * been bound.
     */
    public final void buildTabs() {
        tabItems.clear();
        tabItems.add(new TabItem("书架"));
        tabItems.add(new TabItem("发现"));
        tabItems.add(new TabItem("男生"));
        tabItems.add(new TabItem("女生"));

        if (topTabsLayout == null) {
            return;
        }
        topTabsLayout.removeAllViews();
        for (int i = 0; i < tabItems.size(); i++) {
            topTabsLayout.addView(createTabView(tabItems.get(i).title, i));
        }
        updateTabStyles();
    }

    /**
     * Rebuilds six discover chips; topCategories is first refilled with at most the first five
     * flattened categories.
     */
    public final void populateCategoryChips() {
        topCategories.clear();
        for (int i = 0; i < Math.min(5, allCategories.size()); i++) {
            topCategories.add(allCategories.get(i));
        }
        
        discoverCategoriesLayout.removeAllViews();
        // The loop runs to six, so categoryIcons and categoryNames must each hold at least six
        // entries.
        for (int i = 0; i < 6; i++) {
            View categoryView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_novel_discover_category, discoverCategoriesLayout, false);
            ImageView icon = categoryView.findViewById(R.id.iv_icon);
            TextView name = categoryView.findViewById(R.id.tv_name);
            
            icon.setImageResource(categoryIcons[i]);
            
            // Chip 0 keeps its fixed label; chips 1 to 5 use topCategories names in order.
            // Example: three categories name chips 1 to 3, and chips 4 and 5 get the fallback
            // labels.
            if (i == 0) {
                name.setText(categoryNames[0]);
            } else {
                NovCategory category = i - 1 < topCategories.size() ? topCategories.get(i - 1) : null;
                name.setText(category != null ? category.getName() : categoryNames[i]);
            }
            
            // The third argument is 0 here, while the top tabs' listener passes 1.
            categoryView.setOnClickListener(new SpecialTabClickListener(this, i, 0));
            
            discoverCategoriesLayout.addView(categoryView);
        }
    }

    private View createTabView(String title, int index) {
        LinearLayout tab = new LinearLayout(requireContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(4), dp(4), dp(4), dp(8));
        // Zero width with weight 1 makes the four tabs split the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        tab.setLayoutParams(params);

        TextView titleView = new TextView(requireContext());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleView.setLayoutParams(titleParams);
        titleView.setText(title);
        titleView.setTextSize(15);
        titleView.setSingleLine(true);
        titleView.setTextColor(getResources().getColor(R.color.text_tab));

        View indicator = new View(requireContext());
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(dp(36), dp(4));
        indicatorParams.topMargin = dp(6);
        indicator.setLayoutParams(indicatorParams);
        indicator.setBackgroundResource(R.drawable.bg_novel_tab_selected);
        // INVISIBLE rather than GONE keeps the indicator's space, so a tab's height does not
        // change when it becomes selected.
        indicator.setVisibility(View.INVISIBLE);

        tab.addView(titleView);
        tab.addView(indicator);
        // The holder is stored as the tag so updateTabStyles can restyle the title and indicator
        // without searching children.
        tab.setTag(new TabViewHolder(titleView, indicator));
        tab.setOnClickListener(new SpecialTabClickListener(this, index, 1));
        return tab;
    }

    public final void updateTabStyles() {
        // Each child's position is compared with selectedTab, so the child order must match the
        // tab indexes.
        for (int i = 0; i < topTabsLayout.getChildCount(); i++) {
            View child = topTabsLayout.getChildAt(i);
            TabViewHolder holder = (TabViewHolder) child.getTag();
            if (holder == null) {
                continue;
            }
            boolean selected = i == selectedTab;
            holder.titleView.setTextColor(getResources().getColor(selected ? R.color.black : R.color.text_tab));
            holder.titleView.setTextSize(selected ? 17 : 15);
            holder.titleView.setTypeface(selected ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT);
            holder.indicatorView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public final void selectTab(int index) {
        // Indexes outside 0 to 3 are ignored, leaving the current page and state unchanged.
        if (index < 0 || index > 3) {
            return;
        }
        selectedTab = index;
        // pendingTab follows every valid selection, so the category callback can reselect this
        // tab.
        pendingTab = index;
        updateTabStyles();

        boolean showBookshelf = index == 0;
        boolean showDiscover = index == 1;
        boolean showCategory = index == 2 || index == 3;
        bookshelfPage.setVisibility(showBookshelf ? View.VISIBLE : View.GONE);
        discoverPage.setVisibility(showDiscover ? View.VISIBLE : View.GONE);
        categoryPage.setVisibility(showCategory ? View.VISIBLE : View.GONE);

        if (showBookshelf) {
            recommendTitle.setText("为您推荐");
            // Three cases: loaded with a list, loaded with null (failed, empty state), or not yet
            // loaded (views untouched until loadFavorites finishes).
            if (favoritesLoaded && favoriteStories != null) {
                boolean hasFav = !favoriteStories.isEmpty();
                emptyStateLayout.setVisibility(hasFav ? View.GONE : View.VISIBLE);
                bookshelfRecycler.setVisibility(hasFav ? View.VISIBLE : View.GONE);
                shelfAdapter.updateStories(favoriteStories);
            } else if (favoritesLoaded && favoriteStories == null) {
                emptyStateLayout.setVisibility(View.VISIBLE);
                bookshelfRecycler.setVisibility(View.GONE);
            }
            shelfHeaderLayout.setVisibility(favoritesLoaded && favoriteStories != null && !favoriteStories.isEmpty() ? View.VISIBLE : View.GONE);
            if (recommendLoaded && recommendStories != null) {
                recommendAdapter.updateStories(recommendStories);
            } else if (recommendLoaded && recommendStories == null) {
                recommendAdapter.updateStories(null);
            }
            // Recommendations are not requested here; loadFavorites triggers them after its
            // response.
            if (!favoritesLoaded) {
                loadFavorites();
            }
        } else if (showDiscover) {
            loadDiscover();
        } else {
            // Tab 2 uses maleCategories and tab 3 femaleCategories; when that list is empty,
            // categories are picked by keywords from allCategories instead.
            ArrayList<NovCategory> categories = index == 2 ? maleCategories : femaleCategories;
            if (categories.isEmpty()) {
                categories = filterCategories(index == 2 ? new String[]{"男", "科幻", "悬疑"} : new String[]{"女", "言情", "恋爱"});
            }
            loadTabStories(categories);
        }
    }

    /**
     * Walks allCategories in order and adds each category at most once, when its name contains any
     * keyword; seen also drops repeats of the same id.
     */
    public final ArrayList<NovCategory> filterCategories(String... keywords) {
        ArrayList<NovCategory> result = new ArrayList<>();
        HashSet<Integer> seen = new HashSet<>();
        for (NovCategory category : allCategories) {
            if (category == null || TextUtils.isEmpty(category.getName())) {
                continue;
            }
            for (String keyword : keywords) {
                if (category.getName().contains(keyword) && seen.add(category.getId())) {
                    result.add(category);
                    break;
                }
            }
        }
        return result;
    }

    public final boolean isAlive() {
        // All five conditions must hold; callbacks use this before touching views or calling
        // requireContext.
        return isAdded() && !isDetached() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }

    public final int dp(int value) {
        // Converts dp to pixels with rounding. Example: at density 2.75, dp(4) = round(11.0) = 11
        // and dp(36) = 99.
        return Math.round(value * requireContext().getResources().getDisplayMetrics().density);
    }

    public final SharedPreferences prefs() {
        return requireContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int listSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    public static String firstStoryTitle(List<NovStory> stories) {
        if (stories == null || stories.isEmpty() || stories.get(0) == null) {
            return "null";
        }
        return String.valueOf(stories.get(0).getTitle());
    }

    private static String firstCategoryName(List<NovCategory> categories) {
        if (categories == null || categories.isEmpty() || categories.get(0) == null) {
            return "null";
        }
        return String.valueOf(categories.get(0).getName());
    }

    /**
     * Formats up to five id:name pairs for logging; a null entry is skipped but still uses one of
     * the first five indexes.
     */
    private static String categoryNameList(List<NovCategory> categories) {
        ArrayList<String> names = new ArrayList<>();
        if (categories == null) {
            return names.toString();
        }
        for (int i = 0; i < categories.size(); i++) {
            NovCategory category = categories.get(i);
            if (category == null) {
                continue;
            }
            if (i >= 5) {
                break;
            }
            names.add(category.getId() + ":" + category.getName());
        }
        return names.toString();
    }

    public static String errorToString(DJXError error) {
        if (error == null) {
            return "null";
        }
        // toString is guarded so logging an error can never throw out of a callback.
        try {
            return error.toString();
        } catch (Exception e) {
            return "error_toString_failed:" + e.getMessage();
        }
    }

    public static String othersToString(DJXOthers others) {
        if (others == null) {
            return "null";
        }
        try {
            // Gson serializes the object reflectively; if that throws, plain String.valueOf is
            // used instead.
            return new Gson().toJson(others);
        } catch (Exception e) {
            return String.valueOf(others);
        }
    }

    /**
     * Stored as each tab view's tag by createTabView and read back by updateTabStyles.
     */
    public static final class TabViewHolder {
        public final TextView titleView;
        public final View indicatorView;

        public TabViewHolder(TextView titleView, View indicatorView) {
            this.titleView = titleView;
            this.indicatorView = indicatorView;
        }
    }

    /**
     * Carries a tab title; buildTabs creates one per tab and createTabView reads only the title.
     */
    public static final class TabItem {
        public final String title;

        public TabItem(String title) {
            this.title = title;
        }
    }
}
