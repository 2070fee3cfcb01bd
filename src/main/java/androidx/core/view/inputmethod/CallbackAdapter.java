package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.anythink.core.common.n.b.e_2;
import com.anythink.core.common.n.b.r;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.k3.Call;
import com.bytedance.sdk.djx.net.k3.Request;
import com.bytedance.sdk.djx.net.k3.sse.EventSource;
import com.bytedance.sdk.djx.net.k3.sse.EventSourceListener;
import com.bytedance.sdk.djx.net.k3.sse.EventSources;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.google.common.collect.ImmutableList;
import com.calbevik.common.util.ToastUtil;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;
import com.lorvitra.youliulanqithree.IncognitoConfirmCallback;
import com.lorvitra.youliulanqithree.MainActivity;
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

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

/**
 * One class implements many unrelated callback interfaces. Each method casts target to the type it
 * needs, so an instance works only through the interface that matches its target and kind.
 */
public final class CallbackAdapter implements
        InputConnectionCompat.OnCommitContentListener,
        ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        DefaultTrackSelector.TrackInfo.Factory,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter,
        ReorderingSeiMessageQueue.SeiConsumer, Consumer, r.a_2, VideoSurface.OnSetSurfaceListener,
        PreloadListener, BrowserBottomMenuDialog.OnMenuActionListener, NovelStoryAdapter.OnStoryClickListener,
        DJXSdk.StartListener, HomeNewsAdapter.OnNewsClickListener, ActivityResultCallback,
        EventSource.Factory {
    /**
     * Selects the branch in methods that have more than one implementation. Methods without a
     * switch ignore it.
     */
    public final int kind;
    /**
     * Held as Object. The caller must pass the type the chosen callback casts to, or the first
     * call throws ClassCastException.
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
        // Requires both RESULT_OK and a non-null Intent. A cancelled or empty result changes
        // nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            int wallpaperResId = result.getData().getIntExtra("bg_res_id", -1);
            // -1 is the default when the extra is absent, so a missing id leaves the wallpaper
            // untouched.
            if (wallpaperResId != -1) {
                // apply() updates the in-memory preferences at once, so refreshWallpaper below
                // sees both the id and the enabled flag before the disk writes finish.
                liLvFragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                        .edit().putInt("current_bg_res_id", wallpaperResId).apply();
                liLvFragment.requireContext().getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("bg_enabled", true).apply();
                liLvFragment.refreshWallpaper();
                // The setting dialog may not exist. When it does, its switch state and icon are
                // set to on to match the stored flag.
                if (liLvFragment.settingDialog != null) {
                    liLvFragment.settingDialog.backgroundSwitchOn = true;
                    liLvFragment.settingDialog.backgroundSwitch.setImageResource(R.mipmap.yunxudakai);
                }
                Toast.makeText(liLvFragment.requireContext(), "背景已更换", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        RandomTrackSelection.Factory factory = (RandomTrackSelection.Factory) this
                .target;
        return RandomTrackSelection.Factory.a(factory, definition);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] ints) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this
                .target;
        return DefaultTrackSelector.b(parameters, rendererIndex, trackGroup, ints);
    }

    @Override // com.bytedance.sdk.djx.net.k3.sse.EventSource.Factory
    public final EventSource newEventSource(Request request, EventSourceListener listener) {
        Call.Factory factory = (Call.Factory) this.target;
        return EventSources.a(factory, request, listener);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this
                .target;
        return flacStreamMetadata.getSampleNumber(timeUs);
    }

    @Override // com.ss.ttvideoengine.strategy.preload.PreloadListener
    public final void onResult(int code, String msg) {
        // Kind 13 routes to StrategyManager. Any other kind expects a StrategyPreload target.
        switch (this.kind) {
            case 13:
                StrategyManager.e((StrategyManager) this.target, code, msg);
                break;
            default:
                StrategyPreload.a((StrategyPreload) this.target, code, msg);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.target;
        SimpleBasePlayer.s(simpleBasePlayer, (Player.Listener) listener, (FlagSet) flags);
    }

    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public final void consume(long presentationTimeUs, ParsableByteArray seiBuffer) {
        // Kind 7 expects a FragmentedMp4Extractor target. Any other kind expects a SeiReader.
        switch (this.kind) {
            case 7:
                FragmentedMp4Extractor.a((FragmentedMp4Extractor) this.target, presentationTimeUs, (ParsableByteArray) seiBuffer);
                break;
            default:
                SeiReader.a((SeiReader) this.target, presentationTimeUs, (ParsableByteArray) seiBuffer);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 2 expects target to be a MediaSource and any other kind a PreloadException. Each is
        // forwarded together with the listener.
        switch (this.kind) {
            case 2:
                MediaSource mediaSource = (MediaSource) this.target;
                BasePreloadManager.e(mediaSource, (PreloadManagerListener) listener);
                break;
            default:
                PreloadException preloadException = (PreloadException) this.target;
                BasePreloadManager.d(preloadException, (PreloadManagerListener) listener);
                break;
        }
    }

    @Override // com.anythink.core.common.n.b.r.a_2
    public final r create(e_2 request) {
        r rVar = (r) this
                .target;
        return r.b(rVar, request);
    }

    @Override // com.bytedance.sdk.djx.DJXSdk.StartListener
    public final void onStartComplete(boolean success, String msg, DJXError error) {
        // The result is logged before the callback, so it is recorded even when no callback was
        // supplied.
        Log.d("DJXHolder", "doInitTask: " + success + ", " + msg + ", " + error);
        Function1 function1 = (Function1) this
                .target;
        // target may be null here. Only success is passed on; msg and error are dropped.
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(success));
        }
    }

    @Override // com.ss.texturerender.VideoSurface.OnSetSurfaceListener
    public final int onSetSurface(VideoSurface videoSurface, Surface surface) {
        TTVideoEngineImpl tTVideoEngineImpl = (TTVideoEngineImpl) this
                .target;
        return TTVideoEngineImpl.g(tTVideoEngineImpl, (VideoSurface) videoSurface, (Surface) surface);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object cues) {
        // Kind 8 forwards cues to a SubtitleExtractor. Any other kind appends them to an
        // ImmutableList.Builder, keeping arrival order.
        switch (this.kind) {
            case 8:
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) this
                        .target;
                SubtitleExtractor.a(subtitleExtractor, (CuesWithTiming) cues);
                break;
            default:
                ImmutableList.Builder builder = (ImmutableList.Builder) this
                        .target;
                builder.add((CuesWithTiming) cues);
                break;
        }
    }

    @Override
    public final void onStoryClick(NovStory story) {
        SearchStoryActivity activity = (SearchStoryActivity) this.target;
        int pos = SearchStoryActivity.DEFAULT_INDEX;
        StoryDetailActivity.startActivity(activity, story);
    }

    @Override // com.lorvitra.youliulanqithree.dialog.BrowserBottomMenuDialog.OnMenuActionListener
    public final void onMenuAction(String key) {
        Object host = this.target;
        // Kind 15 handles MainActivity menu keys. Any other kind hands the key to
        // NewsDetailActivity.
        switch (this.kind) {
            case 15:
                Logger logger = MainActivity.LOGGER;
                MainActivity mainActivity = (MainActivity) host;
                // Keys are matched exactly and case-sensitively. A null or unknown key reaches the
                // final fallback toast.
                if ("history".equals(key)) {
                    mainActivity.toClass(FavoriteHistoryActivity.class);
                } else if ("window".equals(key)) {
                    mainActivity.toClass(SavedTabsActivity.class);
                } else if ("bookshelf".equals(key)) {
                    // Without the special tab there is no bookshelf destination, so only a toast
                    // is shown.
                    if (!mainActivity.specialTabShown) {
                        ToastUtil.showLongToast("Unavailable in review mode");
                    } else {
                        Intent i = new Intent(mainActivity, MainActivity.class);
                        // Opens MainActivity on tab 2 with inner tab 0. Tab 2 is the special tab's
                        // position when it is shown, the same index the refresh branch uses.
                        i.putExtra("extra_default_tab_index", 2);
                        i.putExtra("extra_special_tab_index", 0);
                        i.addFlags(603979776);
                        mainActivity.startActivity(i);
                    }
                } else if ("eye".equals(key)) {
                    mainActivity.toggleEyeMode();
                    ToastUtil.showLongToast(mainActivity.isEyeModeEnabled() ? "Eye mode on" : "Eye mode off");
                } else if ("night".equals(key)) {
                    mainActivity.toggleNightMode();
                    ToastUtil.showLongToast(mainActivity.isNightModeEnabled() ? "Night mode on" : "Night mode off");
                } else if ("incognito".equals(key)) {
                    // The desired state is computed once and given to both the dialog and its
                    // confirm callback.
                    boolean toEnable = !mainActivity.isIncognitoModeEnabled();
                    IncognitoConfirmDialog dialog = new IncognitoConfirmDialog(mainActivity, toEnable);
                    dialog.confirmListener = new IncognitoConfirmCallback(mainActivity, toEnable, 0);
                    dialog.show();
                } else if ("setting".equals(key)) {
                    mainActivity.toClass(MenuPageActivity.class);
                } else if ("refresh".equals(key)) {
                    // Tab positions shift by one with the special tab. When it is shown the
                    // special tab is 2 and the later check uses 3; otherwise they are 1 and 2.
                    int specialTabIdx = mainActivity.specialTabShown ? 2 : 1;
                    // Refresh touches the special fragment only when it is the current tab and
                    // still attached.
                    if (mainActivity.specialTabShown && mainActivity.currentTab == specialTabIdx
                            && mainActivity.specialFragment != null && mainActivity.specialFragment.isAdded()) {
                        SpecialFragment special = mainActivity.specialFragment;
                        // Stored preferences, load flags and cached lists are all reset before
                        // selectTab re-selects the current sub-tab, so that tab starts from empty
                        // state.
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
                        // Otherwise the woDe fragment, when current and attached, is refreshed by
                        // calling its onResume directly.
                        if (mainActivity.currentTab == woTabIdx
                                && mainActivity.woDeFragment != null && mainActivity.woDeFragment.isAdded()) {
                            mainActivity.woDeFragment.onResume();
                        }
                    }
                    // This toast is shown whether or not any fragment was refreshed.
                    ToastUtil.showLongToast("Page refreshed");
                } else if ("exit".equals(key)) {
                    mainActivity.finish();
                } else {
                    ToastUtil.showLongToast("Not available yet");
                }
                break;
            default:
                NewsDetailActivity.handleMenuAction((NewsDetailActivity) host, key);
                break;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        // target must be a View here.
        return InputConnectionCompat.a((View) this.target, contentInfo, flags, opts);
    }
}
