/*
 * Exercises the novel tab's SpecialFragment and its four inner tabs, plus the novel search page,
 * story detail page and reader, against the server and novel SDK started in setUp. Tabs are
 * reached through openNovelTab, which builds MainActivity on tab 2 with an inner index and waits
 * until categories load and that inner tab is selected. Favourites go through NovSdk.service() and
 * must appear in the static FavStateHelper.favoriteSet, so setUp clears that set. Some tests
 * re-init NovSdk with "missing.json" to make loads fail, and the cache tests write to
 * special.prefs() to decide whether data comes from the cache or a fresh request.
 */
package com.lorvitra.youliulanqithree.fragment;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static com.lorvitra.youliulanqithree.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovReaderActivity;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.NovSdkConfig;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.activity.SearchStoryActivity;
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity;
import com.lorvitra.youliulanqithree.activity.story.view.StoryLockerView;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialFragment;
import com.lorvitra.youliulanqithree.util.FavStateHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NovelTest {
    private MainActivity main;
    private SpecialFragment special;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.startNovelSdk();
        // The set is static and outlives each activity, so favourites from an earlier test would
        // otherwise still count here.
        FavStateHelper.favoriteSet.clear();
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":2}";
    }

    private void openNovelTab(int inner) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("extra_default_tab_index", 2).putExtra("extra_special_tab_index", inner)).setup().get();
        special = main.specialFragment;
        // Both conditions are needed: categories arrive asynchronously, and the requested inner
        // tab is selected only once they have loaded.
        await(() -> !special.allCategories.isEmpty() && special.selectedTab == inner);
    }

    private static void favourite(int storyId) {
        // A one-element array gives the anonymous callback a mutable flag, since it may only
        // capture effectively final locals.
        boolean[] done = {false};
        NovSdk.service().storyFavorite(storyId, new INovCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, DJXOthers others) {
                done[0] = true;
            }

            @Override
            public void onError(DJXError error) {
            }
        });
        await(() -> done[0]);
    }

    @Test
    public void categoriesSplitIntoBoysAndGirlsAndFailureShowsShelf() {
        openNovelTab(0);
        // Four inner tabs and six categories in all, split into male and female lists whose first
        // entries are "玄幻" and "古言".
        assertEquals(4, special.tabItems.size());
        assertEquals(6, special.allCategories.size());
        assertEquals("玄幻", special.maleCategories.get(0).getName());
        assertEquals("古言", special.femaleCategories.get(0).getName());

        // Re-initialising with "missing.json" makes the category request fail: a toast appears,
        // the list stays empty, and the selected tab stays 0 even though inner tab 1 was
        // requested.
        NovSdk.init(RuntimeEnvironment.getApplication(), "missing.json", new NovSdkConfig.Builder().build());
        main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("extra_default_tab_index", 2).putExtra("extra_special_tab_index", 1)).setup().get();
        special = main.specialFragment;
        await(() -> "小说分类加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(special.allCategories.isEmpty());
        assertEquals(0, special.selectedTab);
    }

    @Test
    public void bookshelfShowsFavouritesAndRecommendationsAndFallsBackToTheCache() {
        openNovelTab(0);
        await(() -> special.recommendLoaded);
        // With no favourites, the empty state shows along with three recommendations, and
        // tv_find_book switches to inner tab 1.
        assertEquals(View.VISIBLE, special.emptyStateLayout.getVisibility());
        assertEquals(3, special.recommendAdapter.getItemCount());
        main.findViewById(R.id.tv_find_book).performClick();
        assertEquals(1, special.selectedTab);

        favourite(104);
        openNovelTab(0);
        // After favouriting 104 and rebuilding, the shelf holds one book, the shelf header
        // replaces the empty state, and the id is mirrored in favoriteSet.
        await(() -> special.favoritesLoaded && special.shelfAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, special.shelfHeaderLayout.getVisibility());
        assertEquals(View.GONE, special.emptyStateLayout.getVisibility());
        assertTrue(FavStateHelper.favoriteSet.contains(104));
        NovStory shelved = special.favoriteStories.get(0);
        // Replaces the shelf with a copy of the stored story whose last two constructor arguments
        // are 1 and true; the row's progress text must then start with "读至1/".
        special.shelfAdapter.updateStories(List.of(new NovStory(shelved.getId(), shelved.getTitle(), shelved.getAuthor(),
                shelved.getCategoryName(), shelved.getContent(), shelved.getCoverImage(), shelved.getTotal(), 1, true)));
        assertTrue(((TextView) row(special.bookshelfRecycler, 0).findViewById(R.id.tv_progress)).getText().toString().startsWith("读至1/"));

        // Opening a shelf book sends it as the "bean" extra and sets needsRefresh on the fragment.
        row(special.bookshelfRecycler, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("都市之巅", ((NovStory) detail.getSerializableExtra("bean")).getTitle());
        assertTrue(special.needsRefresh);

        // With a recommend_time of 1 and a failing SDK, loadRecommend must still show the three
        // earlier recommendations from the cache.
        special.prefs().edit().putLong("recommend_time", 1).apply();
        NovSdk.init(RuntimeEnvironment.getApplication(), "missing.json", new NovSdkConfig.Builder().build());
        special.recommendLoaded = false;
        special.loadRecommend();
        assertEquals(3, special.recommendAdapter.getItemCount());
    }

    @Test
    public void shelfEditRemovesABookAfterConfirming() {
        favourite(101);
        openNovelTab(0);
        // Favourite 101 was stored before the activity was built, so the shelf fills during its
        // first load.
        await(() -> special.shelfAdapter.getItemCount() == 1);
        special.shelfEditButton.performClick();
        assertTrue(special.shelfAdapter.editMode);
        assertEquals(View.VISIBLE, special.shelfDoneButton.getVisibility());
        // The remove icon asks first; the book leaves the shelf and favoriteSet only after the
        // positive button, which also shows the empty state again.
        row(special.bookshelfRecycler, 0).findViewById(R.id.iv_remove).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消收藏", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, special.shelfAdapter.getItemCount());
        assertFalse(FavStateHelper.favoriteSet.contains(101));
        assertEquals(View.VISIBLE, special.emptyStateLayout.getVisibility());
        // The done button ends edit mode without reloading the shelf.
        special.shelfDoneButton.performClick();
        assertFalse(special.shelfAdapter.editMode);
    }

    @Test
    public void discoverShowsFeaturedRankedAndCategoryChips() {
        openNovelTab(1);
        await(() -> special.discoverLoaded);
        // The discover page shows a fixed heading with three stories; tv_change swaps the left
        // featured card from "星河剑主" to "万古神帝".
        assertEquals("好看到根本停不下来！！！", special.discoverTitle.getText().toString());
        assertEquals(3, special.discoverStories.size());
        assertEquals("星河剑主", ((TextView) main.findViewById(R.id.tv_featured_left_title)).getText().toString());
        main.findViewById(R.id.tv_change).performClick();
        assertEquals("万古神帝", ((TextView) main.findViewById(R.id.tv_featured_left_title)).getText().toString());
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.layout_rank_container)).getChildCount());
        main.findViewById(R.id.card_featured_right).performClick();
        assertEquals("苍穹之上", ((NovStory) shadowOf(main).getNextStartedActivity().getSerializableExtra("bean")).getTitle());

        // One chip per category, six in all; tapping the third sets the heading to "都市" at once,
        // and its stories arrive later, hence the await.
        LinearLayout chips = main.findViewById(R.id.layout_discover_categories);
        assertEquals(6, chips.getChildCount());
        chips.getChildAt(2).performClick();
        assertEquals("都市", special.discoverTitle.getText().toString());
        await(() -> special.discoverStories != null && "都市之巅".equals(special.discoverStories.get(0).getTitle()));
    }

    @Test
    public void discoverCacheIsUsedForEightHoursOnly() {
        openNovelTab(1);
        await(() -> special.discoverLoaded);
        int fullSize = special.discoverStories.size();
        // Overwrites the cached discover list with a one-story list while discover_time keeps the
        // fresh value from the first load, so loadDiscover must read the cache and show one story.
        special.prefs().edit().putString("discover_data", new com.google.gson.Gson().toJson(
                special.discoverStories.subList(0, 1))).apply();
        special.discoverLoaded = false;
        special.loadDiscover();
        assertEquals(1, special.discoverStories.size());

        // Moves discover_time back 8 × 3,600,000 + 1 = 28,800,001 ms, just past eight hours, so
        // the cache is stale and the full list is fetched again.
        special.prefs().edit().putLong("discover_time", System.currentTimeMillis() - 8 * 3600_000L - 1).apply();
        special.discoverLoaded = false;
        special.loadDiscover();
        await(() -> special.discoverStories.size() == fullSize);
    }

    @Test
    public void boysAndGirlsTabsMergeTheirCategories() {
        openNovelTab(2);
        await(() -> special.boyCategoryLoaded);
        // The boys' tab merges its categories into nine stories, and the search icon opens
        // SearchStoryActivity.
        assertEquals(9, special.storyAdapter.getItemCount());
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchStoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        special.selectTab(3);
        await(() -> special.girlCategoryLoaded);
        assertEquals(9, special.storyAdapter.getItemCount());
        assertEquals(View.GONE, special.storyEmptyView.getVisibility());
        row(special.storyRecycler, 0).performClick();
        assertEquals("凤栖梧桐", ((NovStory) shadowOf(main).getNextStartedActivity().getSerializableExtra("bean")).getTitle());

        // With the flag reset and prefs cleared, switching to tab 2 and straight back to tab 3
        // starts a new boys' load; when it completes, the girls' cache and the adapter must still
        // hold the girls' list.
        special.boyCategoryLoaded = false;
        special.prefs().edit().clear().apply();
        special.selectTab(2);
        special.selectTab(3);
        await(() -> special.boyCategoryLoaded);
        assertEquals("凤栖梧桐", special.girlCategoryCache.get(0).getTitle());
        assertEquals("凤栖梧桐", special.storyAdapter.stories.get(0).getTitle());
    }

    @Test
    public void novelSearchKeepsTitleMatches() {
        SearchStoryActivity activity = Robolectric.buildActivity(SearchStoryActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        // Searching with an empty box only toasts, and the search button stays at alpha 0.75.
        activity.performSearch();
        assertEquals("请输入小说名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0.75f, activity.findViewById(R.id.tv_search).getAlpha(), 0f);
        box.setText("风");
        activity.findViewById(R.id.tv_search).performClick();
        await(() -> activity.novelAdapter.getItemCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        row(activity.findViewById(R.id.rv_story), 0).performClick();
        assertEquals(StoryDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A title with no match must empty the list and show the empty view with "暂无书籍".
        box.setText("不存在的书");
        activity.performSearch();
        await(() -> activity.novelAdapter.getItemCount() == 0
                && activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无书籍", ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * Fetches one category page through the SDK and picks the story with the given id, so tests
     * use real SDK objects; an AssertionError is thrown if that page lacks it.
     */
    private static NovStory story(int id) {
        List<NovStory> found = new ArrayList<>();
        NovSdk.service().requestStoryByCategory(1, 1, 1, 20, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> result, DJXOthers others) {
                found.addAll(result);
            }

            @Override
            public void onError(DJXError error) {
            }
        });
        await(() -> !found.isEmpty());
        for (NovStory s : found) {
            if (s.getId() == id) {
                return s;
            }
        }
        throw new AssertionError("no story " + id);
    }

    @Test
    public void storyPageTogglesTheShelf() {
        Intent intent = new Intent().putExtra("bean", story(101));
        StoryDetailActivity page = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        assertEquals("星河剑主", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("玄幻", ((TextView) page.findViewById(R.id.tv_type)).getText().toString());
        TextView button = page.findViewById(R.id.tv_favorite);
        assertEquals("加入书架", button.getText().toString());
        // Each press toggles the shelf state: the text, the toast and favoriteSet all change once
        // the asynchronous call completes.
        button.performClick();
        await(() -> "已收藏".contentEquals(button.getText()));
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast());
        assertTrue(FavStateHelper.favoriteSet.contains(101));
        button.performClick();
        await(() -> "加入书架".contentEquals(button.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(FavStateHelper.favoriteSet.contains(101));
    }

    /**
     * The read button's intent is taken from the application's shadow and used to build the reader
     * activity.
     */
    private static NovReaderActivity openReader(StoryDetailActivity page) {
        page.findViewById(R.id.tv_read).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(NovReaderActivity.class, started).setup().get();
    }

    @Test
    public void readerLocksChaptersWhileAdsAreOnAndUnlocksThroughTheAd() throws Exception {
        TestSupport.server();
        // Ads on: chapters start locked, and the lock map on the detail page is filled when the
        // reader opens, three chapters here.
        LCAppcation.instance.configJson = "{\"adOpen\":1,\"ad_complaint_switch\":0,\"ad_interstitial_tjcl\":1}";
        StoryDetailActivity page = Robolectric.buildActivity(StoryDetailActivity.class,
                new Intent().putExtra("bean", story(102))).setup().get();
        NovReaderActivity reader = openReader(page);
        assertEquals(3, page.getChapterIdToLockedStatusMap().size());
        View locker = reader.pageFrame.getChildAt(0);
        assertTrue(locker instanceof StoryLockerView);
        // The locker's button unlocks chapter "1" in the page's map, shows its first page and
        // leaves a dialog showing.
        locker.findViewById(R.id.btn_locker).performClick();
        assertEquals(Boolean.FALSE, page.getChapterIdToLockedStatusMap().get("1"));
        assertTrue(reader.pageText.getText().toString().contains("第1章 第1页"));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Two page turns move past the unlocked chapter to a chapter that still shows a locker.
        reader.nextPage();
        reader.nextPage();
        assertTrue(reader.pageFrame.getChildAt(0) instanceof StoryLockerView);
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // With ads off, a new reader keeps chapter 1 unlocked in the same page's map, and two page
        // turns reach chapter 2's text with no locker.
        LCAppcation.instance.configJson = "{\"adOpen\":0}";
        NovReaderActivity free = openReader(page);
        assertEquals(Boolean.FALSE, page.getChapterIdToLockedStatusMap().get("1"));
        assertTrue(free.pageText.getText().toString().contains("第1章 第1页"));
        free.nextPage();
        free.nextPage();
        assertTrue(free.pageText.getText().toString().contains("第2章 第1页"));
    }
}
