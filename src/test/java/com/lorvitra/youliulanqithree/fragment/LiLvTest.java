/*
 * Drives the main activity's browser tab under Robolectric and checks its behaviour through the
 * UI. It covers the search entry points, the history and bookshelf buttons, the incognito dialog,
 * the wallpaper, and the settings popup, whose switches write to the "wallpaper_prefs" store that
 * later reads rely on. Each test first calls openBrowserTab, which builds a fresh MainActivity and
 * takes its fragment. The wallpaper chooser runs as its own activity, and its result intent is
 * handed back to the main activity. The download test points MediaStore inserts at the nested
 * Pictures provider, whose static fields hold the last row and file for the assertions.
 */
package com.lorvitra.youliulanqithree.fragment;

import static com.lorvitra.youliulanqithree.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.res.DeferredTask;

import com.lorvitra.youliulanqithree.LCAppcation;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.TestSupport;
import com.lorvitra.youliulanqithree.activity.ChangeWallpaperActivity;
import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;
import com.lorvitra.youliulanqithree.activity.SearchDetailActivity;
import com.lorvitra.youliulanqithree.fragment.lilv.LiLvFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiLvTest {
    /**
     * Set by openBrowserTab and replaced on each call, so after a second call every check runs
     * against the newer activity.
     */
    private MainActivity main;
    private LiLvFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.startNovelSdk();
        // Cleared before each test so a click time left by an earlier test cannot carry into this
        // one.
        MainActivity.lastClickTime = 0;
        // Baseline config: under reviewStatus 2 the bookshelf entry is visible, and the first test
        // shows it gone under reviewStatus 1.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":2}";
    }

    private void openBrowserTab() {
        // Tab index 1 opens the browser tab; the assertion below proves the lilv fragment is the
        // one shown.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("extra_default_tab_index", 1)).setup().visible().get();
        // Runs the work queued on the main looper so the fragment is attached and visible before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = main.lilvFragment;
        assertTrue(fragment.isVisible());
    }

    private static SharedPreferences wallpaperPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE);
    }

    private int shownWallpaper() {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so tests compare
        // against R.mipmap ids instead of bitmaps.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_search_bg)).getDrawable()).getCreatedFromResId();
    }

    private int iconOf(int id) {
        // Reads from the popup's content view, so this is only meaningful after iv_menu has opened
        // the settings popup.
        return shadowOf(((ImageView) fragment.settingDialog.popupWindow.getContentView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchHistoryAndBookshelfEntries() {
        openBrowserTab();
        ((EditText) main.findViewById(R.id.et_search_keyword)).setText(" 天气 ");
        // All three views must start SearchDetailActivity with the trimmed keyword;
        // getNextStartedActivity consumes the intent, so each iteration sees only the one its own
        // click started.
        for (int id : new int[]{R.id.et_search_keyword, R.id.layout_search_box, R.id.iv_search_action}) {
            main.findViewById(id).performClick();
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(SearchDetailActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("天气", search.getStringExtra("extra_initial_keyword"));
        }
        main.findViewById(R.id.layout_action_history).performClick();
        assertEquals(FavoriteHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_action_bookshelf).getVisibility());
        main.findViewById(R.id.layout_action_bookshelf).performClick();
        Intent shelf = shadowOf(main).getNextStartedActivity();
        // The bookshelf button opens main tab 2 with inner tab 0, the same extras
        // NovelTest.openNovelTab uses for the shelf.
        assertEquals(2, shelf.getIntExtra("extra_default_tab_index", -1));
        assertEquals(0, shelf.getIntExtra("extra_special_tab_index", -1));

        // A new activity is built after the config change, and in it the bookshelf entry must be
        // GONE.
        LCAppcation.instance.configJson = "{\"adOpen\":0,\"ad_complaint_switch\":0,\"reviewStatus\":1}";
        openBrowserTab();
        assertEquals(View.GONE, main.findViewById(R.id.layout_action_bookshelf).getVisibility());
    }

    @Test
    public void incognitoDialogOffersTheOppositeState() {
        openBrowserTab();
        main.findViewById(R.id.layout_action_incognito).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must leave incognito off; only the confirm button changes the state.
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(main.isIncognitoModeEnabled());
        main.findViewById(R.id.layout_action_incognito).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(main.isIncognitoModeEnabled());
        main.findViewById(R.id.layout_action_incognito).performClick();
        Dialog off = ShadowDialog.getLatestDialog();
        // Once incognito is on, the same entry shows a dialog whose confirm text is "退出", and
        // confirming turns the mode off.
        assertEquals("退出", ((android.widget.TextView) off.findViewById(R.id.tv_dialog_confirm)).getText().toString());
        off.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(main.isIncognitoModeEnabled());
    }

    @Test
    public void wallpaperShowsStoredChoiceAndBottomBarFollows() {
        openBrowserTab();
        // A fresh install already stores bjone as the chosen id, but with bg_enabled unset the
        // default llqbj image is shown and the bottom bar shadow stays visible.
        assertEquals(R.mipmap.bjone, wallpaperPrefs().getInt("current_bg_res_id", 0));
        assertEquals(R.mipmap.llqbj, shownWallpaper());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_nav_top_shadow).getVisibility());
        wallpaperPrefs().edit().putBoolean("bg_enabled", true).putInt("current_bg_res_id", R.mipmap.bjthree).apply();
        // The prefs are changed behind the fragment's back, so the pause/resume cycle is what
        // makes it re-read them and switch to bjthree with the shadow hidden.
        fragment.onPause();
        fragment.onResume();
        assertEquals(R.mipmap.bjthree, shownWallpaper());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_nav_top_shadow).getVisibility());
    }

    @Test
    public void settingsPopupDimsScreenAndEachSwitchDoesItsOwnJob() {
        openBrowserTab();
        main.findViewById(R.id.iv_menu).performClick();
        assertTrue(fragment.settingDialog.popupWindow.isShowing());
        View overlay = fragment.settingDialog.settingsView;
        // While the popup shows, the dimming overlay is attached directly to the activity's decor
        // view.
        assertSame(main.getWindow().getDecorView(), overlay.getParent());

        View content = fragment.settingDialog.popupWindow.getContentView();
        // Turning the background switch on stores bg_enabled, shows the stored bjone image and
        // marks both switches on, while the quick section stays visible.
        content.findViewById(R.id.iv_switch_bg).performClick();
        assertTrue(wallpaperPrefs().getBoolean("bg_enabled", false));
        assertEquals(R.mipmap.bjone, shownWallpaper());
        assertEquals(R.mipmap.yunxudakai, iconOf(R.id.iv_switch_bg));
        assertEquals(R.mipmap.yunxudakai, iconOf(R.id.iv_switch_quick));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_quick_section).getVisibility());

        // The quick switch only hides the quick section and flips its own icon; the background
        // switch and its stored flag are untouched.
        content.findViewById(R.id.iv_switch_quick).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_quick_section).getVisibility());
        assertEquals(R.mipmap.ztan, iconOf(R.id.iv_switch_quick));
        assertEquals(R.mipmap.yunxudakai, iconOf(R.id.iv_switch_bg));
        assertTrue(wallpaperPrefs().getBoolean("bg_enabled", false));

        // Tapping the overlay dismisses the popup at once, but the overlay is detached by later
        // work, so the looper is advanced 500 ms before checking its parent.
        overlay.performClick();
        assertFalse(fragment.settingDialog.popupWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(overlay.getParent());

        main.findViewById(R.id.iv_menu).performClick();
        // Pausing the fragment must close a popup that is still open.
        fragment.onPause();
        assertFalse(fragment.settingDialog.popupWindow.isShowing());
    }

    @Test
    public void chosenWallpaperComesBackStoredAndToasted() {
        openBrowserTab();
        main.findViewById(R.id.iv_menu).performClick();
        // The edit entry closes the popup and starts ChangeWallpaperActivity for a result; here,
        // with the wallpaper still off, it passes -1 as current_bg_res.
        fragment.settingDialog.popupWindow.getContentView().findViewById(R.id.tv_edit_bg).performClick();
        assertFalse(fragment.settingDialog.popupWindow.isShowing());
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChangeWallpaperActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(-1, edit.getIntExtra("current_bg_res", 0));

        // Built separately with bjone as the current wallpaper: two pages, bjone at index 0, and
        // moving to page 1 updates selectedIndex immediately.
        ChangeWallpaperActivity chooser = Robolectric.buildActivity(ChangeWallpaperActivity.class,
                new Intent().putExtra("current_bg_res", R.mipmap.bjone)).setup().get();
        assertEquals(2, chooser.adapter.getItemCount());
        assertEquals(0, chooser.selectedIndex);
        ((androidx.viewpager2.widget.ViewPager2) chooser.findViewById(R.id.vp_wallpaper)).setCurrentItem(1, false);
        assertEquals(1, chooser.selectedIndex);
        chooser.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(R.mipmap.bjthree, result.getIntExtra("bg_res_id", 0));

        // receiveResult feeds the chooser's result to the main activity, which must store bjthree,
        // enable the wallpaper, show it, flip the popup switch state and toast.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, result);
        assertEquals(R.mipmap.bjthree, wallpaperPrefs().getInt("current_bg_res_id", 0));
        assertTrue(wallpaperPrefs().getBoolean("bg_enabled", false));
        assertEquals(R.mipmap.bjthree, shownWallpaper());
        assertTrue(fragment.settingDialog.backgroundSwitchOn);
        assertEquals("背景已更换", ShadowToast.getTextOfLatestToast());

        // Started without extras, the chooser's back arrow finishes with RESULT_CANCELED.
        ChangeWallpaperActivity back = Robolectric.buildActivity(ChangeWallpaperActivity.class).setup().get();
        back.findViewById(R.id.iv_back).performClick();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void downloadSavesTheWallpaperToThePictures() {
        // Registers Pictures under the MediaStore authority so the download's insert and file
        // write land in it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ChangeWallpaperActivity chooser = Robolectric.buildActivity(ChangeWallpaperActivity.class).setup().get();
        chooser.findViewById(R.id.btn_download).performClick();
        // The save finishes asynchronously, so the test polls for the success toast before reading
        // what Pictures captured.
        await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("image/png", Pictures.values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(Pictures.values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("wallpaper_"));
        assertTrue(Pictures.file.length() > 0);

        // Run directly with ic_placeholder and REQ_SAVE_SCREEN_CROP; after the looper idles, the
        // latest toast must be the failure message.
        new DeferredTask(R.drawable.ic_placeholder, ChangeWallpaperActivity.REQ_SAVE_SCREEN_CROP, chooser).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("壁纸资源获取失败", ShadowToast.getTextOfLatestToast());
    }

    /** The device's pictures collection: keeps the inserted row and writes the image to a file. */
    public static class Pictures extends android.content.ContentProvider {
        /**
         * Static so the test can read them after Robolectric creates the provider; each insert or
         * openFile overwrites them, and nothing resets them between tests.
         */
        static android.content.ContentValues values;
        static java.io.File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues contentValues) {
            // Keeps only the latest inserted values and returns the collection uri with "1"
            // appended as the new row's uri.
            values = contentValues;
            return android.net.Uri.withAppendedPath(uri, "1");
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // Every openFile creates a new temp file, and file points to the newest one; an
                // IOException is rethrown as FileNotFoundException, the only checked exception
                // openFile may throw.
                file = java.io.File.createTempFile("picture", ".png");
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Queries are not served; the download path only inserts and opens a file.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues contentValues, String selection, String[] args) {
            return 0;
        }
    }
}
