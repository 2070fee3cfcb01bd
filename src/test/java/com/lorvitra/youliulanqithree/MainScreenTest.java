/*
 * Robolectric tests of MainActivity's bottom bar: tab switching with its shared debounce, the top
 * shadow on each tab, tab state after recreation, hiding the novel tab until review passes,
 * choosing tabs from intent extras, and the menu that the wode tab opens. Each test starts from a
 * reset click time and a config with ads off and review passed.
 */
package com.lorvitra.youliulanqithree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.startNovelSdk();
        // lastClickTime is static, so a value left by an earlier test would debounce the first
        // click here.
        MainActivity.lastClickTime = 0;
        // adOpen 0 keeps ads out, and reviewStatus 2 lets the novel tab show.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":2}";
    }

    private static MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Drains the main looper so work queued during setup has run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int color(int res) {
        return RuntimeEnvironment.getApplication().getColor(res);
    }

    @Test
    public void bottomBarSwitchesTabsWithDebounceAndTranslucentBrowserTab() {
        // Turns the wallpaper background on before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("bg_enabled", true).apply();
        MainActivity activity = open(new Intent());
        assertEquals(4, activity.fragments.size());
        assertTrue(activity.homeFragment.isVisible());
        // Tab 0 is the home fragment, and its icon is img_rili.
        assertTrue(activity.findViewById(R.id.img_rili).isSelected());

        activity.findViewById(R.id.tab_navigation_bottom_lilv).performClick();
        assertEquals(1, activity.currentTab);
        assertTrue(activity.lilvFragment.isVisible());
        assertFalse(activity.homeFragment.isVisible());
        assertEquals(color(R.color.tab_select), ((android.widget.TextView) activity.findViewById(R.id.tv_lilv)).getCurrentTextColor());
        assertEquals(color(R.color.text_tab), ((android.widget.TextView) activity.findViewById(R.id.tv_rili)).getCurrentTextColor());
        assertTrue(activity.findViewById(R.id.img_lilv).isSelected());
        assertFalse(activity.findViewById(R.id.img_rili).isSelected());
        // On tab 1 the top shadow above the bottom bar is hidden; on tab 2, further below, it
        // shows.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_nav_top_shadow).getVisibility());

        // Setting the click time to now puts the next click inside the debounce window, so the tab
        // stays at 1.
        MainActivity.lastClickTime = System.currentTimeMillis();
        activity.findViewById(R.id.tab_navigation_bottom_specail).performClick();
        assertEquals(1, activity.currentTab);
        // Clearing it lets the same click through.
        MainActivity.lastClickTime = 0;
        activity.findViewById(R.id.tab_navigation_bottom_specail).performClick();
        assertEquals(2, activity.currentTab);
        assertTrue(activity.specialFragment.isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_nav_top_shadow).getVisibility());

        // After recreation there must still be exactly four fragments tagged tab_ and only one of
        // them visible, so recreation must not add a duplicate set.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> tabs = rotated.get().getSupportFragmentManager().getFragments();
        assertEquals(4, tabs.stream().filter(f -> f.getTag() != null && f.getTag().startsWith("tab_")).count());
        assertEquals(1, tabs.stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void novelTabOnlyAfterReview() {
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":1}";
        // With review not passed the novel tab is left out: three fragments, its button gone, and
        // a requested index of 2 falls back to 0.
        MainActivity activity = open(new Intent().putExtra("extra_default_tab_index", 2));
        assertEquals(3, activity.fragments.size());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_navigation_bottom_specail).getVisibility());
        assertEquals(0, activity.currentTab);
        // selectTab(3) lands on index 2, the wode fragment, because the list has one tab fewer.
        activity.selectTab(3);
        assertEquals(2, activity.currentTab);
        assertTrue(activity.woDeFragment.isVisible());
    }

    @Test
    public void tabExtrasSelectTabsOnColdStartAndNewIntent() {
        MainActivity activity = open(new Intent().putExtra("extra_default_tab_index", 2).putExtra("extra_special_tab_index", 1));
        // Waits until the special fragment has its categories before checking its selected
        // sub-tab.
        TestSupport.await(() -> !activity.specialFragment.allCategories.isEmpty());
        assertEquals(2, activity.currentTab);
        assertEquals(1, activity.specialFragment.selectedTab);

        // onNewIntent switches tabs on the running screen, and extra_special_tab_index also moves
        // the sub-tab.
        activity.onNewIntent(new Intent().putExtra("extra_default_tab_index", 1));
        assertEquals(1, activity.currentTab);
        activity.onNewIntent(new Intent().putExtra("extra_default_tab_index", 2).putExtra("extra_special_tab_index", 3));
        assertEquals(2, activity.currentTab);
        assertEquals(3, activity.specialFragment.selectedTab);
    }

    @Test
    public void wodeButtonOpensBottomMenuWhoseRowsAct() {
        MainActivity activity = open(new Intent());
        activity.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        // The wode button shows the bottom menu popup.
        assertTrue(activity.bottomMenuDialog.popupWindow.isShowing());
        activity.bottomMenuDialog.popupWindow.getContentView().findViewById(R.id.layout_action_history).performClick();
        // A row click closes the popup and then starts that row's screen.
        assertFalse(activity.bottomMenuDialog.popupWindow.isShowing());
        assertEquals(FavoriteHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        activity.bottomMenuDialog.popupWindow.getContentView().findViewById(R.id.layout_action_eye).performClick();
        // The eye row turns eye mode on, and the exit row finishes the activity.
        assertTrue(activity.isEyeModeEnabled());
        activity.findViewById(R.id.tab_navigation_bottom_wode).performClick();
        activity.bottomMenuDialog.popupWindow.getContentView().findViewById(R.id.layout_action_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
