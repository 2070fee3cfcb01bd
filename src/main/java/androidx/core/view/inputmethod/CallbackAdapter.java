/*
 * Routes several unrelated listener interfaces through one object whose behaviour depends on the
 * stored target and, for menu actions only, on the kind number. Each callback casts the target to
 * the host it expects: a fragment for activity results, a Function1 for SDK start, a search
 * activity for story clicks, and the main or news-detail activity for menu keys. The two fields
 * are set once in the constructor and never changed. A target of the wrong type surfaces only as a
 * ClassCastException when that callback fires.
 */
package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.MainActivity;
import com.lorvitra.youliulanqithree.fragment.lilv.IncognitoConfirmListener;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.activity.FavoriteHistoryActivity;
import com.lorvitra.youliulanqithree.activity.MenuPageActivity;
import com.lorvitra.youliulanqithree.activity.NewsDetailActivity;
import com.lorvitra.youliulanqithree.activity.SavedTabsActivity;
import com.lorvitra.youliulanqithree.activity.SearchStoryActivity;
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity;
import com.lorvitra.youliulanqithree.adapter.NovelStoryAdapter;
import com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog;
import com.lorvitra.youliulanqithree.dialog.IncognitoConfirmDialog;
import com.lorvitra.youliulanqithree.fragment.Adapter.HomeNewsAdapter;
import com.lorvitra.youliulanqithree.fragment.lilv.LiLvFragment;
import com.lorvitra.youliulanqithree.fragment.specail.SpecialFragment;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements
        BrowserBottomMenuDialog.OnMenuActionListener, NovelStoryAdapter.OnStoryClickListener,
        DJXSdk.StartListener, HomeNewsAdapter.OnNewsClickListener, ActivityResultCallback {
    /**
     * Read only by onMenuAction, where 15 selects the main-activity menu and any other value falls
     * through to NewsDetailActivity; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Host object that every callback casts to its own expected type, so the creator must pair it
     * with the interface that will actually be invoked.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        LiLvFragment liLvFragment = (LiLvFragment) this.target;
        // Cancelled results and results without an Intent are ignored, leaving the current
        // wallpaper untouched.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int wallpaperResId = result.getData().getIntExtra("bg_res_id", -1);
            // -1 is the getIntExtra default, so it means the "bg_res_id" extra was absent, and
            // that case is skipped too.
            if (wallpaperResId != -1) {
                // Both the resource id and the enabled flag are stored before refreshWallpaper
                // runs; apply() updates the in-memory preferences immediately, so the refresh can
                // read the new values.
                liLvFragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                        .edit().putInt("current_bg_res_id", wallpaperResId).apply();
                liLvFragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("bg_enabled", true).apply();
                liLvFragment.refreshWallpaper();
                // The settings dialog may not exist yet; when it does, its switch state and icon
                // are set to "on" so the dialog matches the stored flag.
                if (liLvFragment.settingDialog != null) {
                    liLvFragment.settingDialog.backgroundSwitchOn = true;
                    liLvFragment.settingDialog.backgroundSwitch.setImageResource(R.mipmap.yunxudakai);
                }
                Toast.makeText(liLvFragment.requireContext(), "背景已更换", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // com.bytedance.sdk.djx.DJXSdk.StartListener
    public final void onStartComplete(boolean success, String msg, DJXError error) {
        Log.d("DJXHolder", "doInitTask: " + success + ", " + msg + ", " + error);
        // Null is tolerated here and just skips the notification; otherwise the start result is
        // passed on as a Boolean.
        Function1 function1 = (Function1) this
                .target;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(success));
        }
    }

    @Override
    public final void onStoryClick(NovStory story) {
        SearchStoryActivity activity = (SearchStoryActivity) this.target;
        // Opens the detail screen for the tapped story, using the search activity as the launching
        // context.
        StoryDetailActivity.startActivity(activity, story);
    }

    @Override // com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog.OnMenuActionListener
    public final void onMenuAction(String key) {
        Object host = this.target;
        switch (this.kind) {
            case 15:
                MainActivity mainActivity = (MainActivity) host;
                if ("history".equals(key)) {
                    mainActivity.toClass(FavoriteHistoryActivity.class);
                } else if ("window".equals(key)) {
                    mainActivity.toClass(SavedTabsActivity.class);
                } else if ("bookshelf".equals(key)) {
                    // The bookshelf is reachable only while the special tab is shown; otherwise a
                    // toast replaces navigation.
                    if (!mainActivity.specialTabShown) {
                        ToastUtil.showLongToast("Unavailable in review mode");
                    } else {
                        Intent i = new Intent(mainActivity, MainActivity.class);
                        i.putExtra("extra_default_tab_index", 2);
                        i.putExtra("extra_special_tab_index", 0);
                        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back to the
                        // front instead of stacking a new one; the extras request top tab 2 and
                        // special sub-tab 0.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mainActivity.startActivity(i);
                    }
                } else if ("eye".equals(key)) {
                    mainActivity.toggleEyeMode();
                    ToastUtil.showLongToast(mainActivity.isEyeModeEnabled() ? "Eye mode on" : "Eye mode off");
                } else if ("night".equals(key)) {
                    mainActivity.toggleNightMode();
                    ToastUtil.showLongToast(mainActivity.isNightModeEnabled() ? "Night mode on" : "Night mode off");
                } else if ("incognito".equals(key)) {
                    // The requested state is the inverse of the current one and goes to both the
                    // dialog and its listener, so confirming applies that toggle.
                    boolean toEnable = !mainActivity.isIncognitoModeEnabled();
                    IncognitoConfirmDialog dialog = new IncognitoConfirmDialog(mainActivity, toEnable);
                    dialog.confirmListener = new IncognitoConfirmListener(mainActivity, toEnable, 0);
                    dialog.show();
                } else if ("setting".equals(key)) {
                    mainActivity.toClass(MenuPageActivity.class);
                } else if ("refresh".equals(key)) {
                    // Tab indices shift with the special tab: when it is shown, the special tab is
                    // index 2 and the next tab is index 3; when hidden, that next tab is index 2.
                    int specialTabIdx = mainActivity.specialTabShown ? 2 : 1;
                    if (mainActivity.specialTabShown && mainActivity.currentTab == specialTabIdx
                            && mainActivity.specialFragment != null && mainActivity.specialFragment.isAdded()) {
                        SpecialFragment special = mainActivity.specialFragment;
                        // Clearing saved preferences, every loaded flag and every cache makes
                        // selectTab reload the selected section from scratch; leaving any flag set
                        // would let that section reuse stale data.
                        special.prefs().edit().clear().apply();
                        special.recommendLoaded = false;
                        special.discoverLoaded = false;
                        special.boyCategoryLoaded = false;
                        special.girlCategoryLoaded = false;
                        special.favoritesLoaded = false;
                        special.favoriteStories = null;
                        special.recommendStories = null;
                        special.discoverStories = null;
                        special.boyCategoryCache = null;
                        special.girlCategoryCache = null;
                        special.selectTab(special.selectedTab);
                    } else {
                        int woTabIdx = mainActivity.specialTabShown ? 3 : 2;
                        if (mainActivity.currentTab == woTabIdx
                                && mainActivity.woDeFragment != null && mainActivity.woDeFragment.isAdded()) {
                            // onResume is called directly to rerun the fragment's resume-time
                            // refresh.
                            mainActivity.woDeFragment.onResume();
                        }
                    }
                    // The toast appears even when neither fragment matched and nothing was
                    // reloaded.
                    ToastUtil.showLongToast("Page refreshed");
                } else if ("exit".equals(key)) {
                    mainActivity.finish();
                } else {
                    // Any unrecognised key only shows this toast.
                    ToastUtil.showLongToast("Not available yet");
                }
                break;
            default:
                // Every kind other than 15 delegates the key to the news detail screen's static
                // handler.
                NewsDetailActivity.handleMenuAction((NewsDetailActivity) host, key);
                break;
        }
    }
}
