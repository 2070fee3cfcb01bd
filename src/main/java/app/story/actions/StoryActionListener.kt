/*
 * Handles a click on the story detail screen according to the mode it was built with: it closes
 * the activity, opens the SDK reader on the activity's book, or sends a favorite or unfavorite
 * request for that book. No state is kept here, since book and isFavorited are read from the
 * activity on each click. The reader config and the favorite callbacks all receive the same
 * activity.
 */
package app.story.actions

import android.view.View
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.lorvitra.youliulanqithree.LCAppcation
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.LockerViewProvider as CustomLockerViewProvider
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.ToggleFavoriteCallbackSecond as FavoriteCallback
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.ToggleFavoriteCallbackFirst as FavoriteCancelCallback
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.LockerInterceptor
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.ReaderListener
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity.UnlockListener

class StoryActionListener(
    val activity: StoryDetailActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            MODE_BACK -> activity.finish()
            MODE_READ -> {
                // A null book makes the click do nothing; the favorite branch checks for it the
                // same way.
                val story = activity.book ?: return
                // With the safe call, if factory() returns null, no reader opens and the click is
                // dropped.
                NovSdk.factory()?.openReader(
                    NovWidgetReaderParams(
                        story,
                        NovReaderConfig().apply {
                            setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM)
                            setUnlockListener(UnlockListener(activity))
                            setReaderListener(ReaderListener(activity))
                            // The locker interceptor is set only when ads are enabled, but the
                            // custom locker view provider is set either way.
                            if (LCAppcation.instance.isAdEnabled) {
                                setLockerInterceptor(LockerInterceptor(activity))
                            }
                            setCustomLockerViewProvider(CustomLockerViewProvider(activity))
                        },
                    ),
                )
            }
            // any other mode toggles the story's favorite state
            else -> {
                val story = activity.book ?: return
                // isFavorited picks the request: true sends a cancel and false sends an add. The
                // flag itself is not changed here.
                if (activity.isFavorited) {
                    NovSdk.service()?.storyFavoriteCancel(
                        story.id,
                        FavoriteCancelCallback(activity),
                    )
                } else {
                    NovSdk.service()?.storyFavorite(
                        story.id,
                        FavoriteCallback(activity),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Any mode other than these two, such as 2, falls to the favorite branch.
         */
        const val MODE_BACK = 0
        const val MODE_READ = 1
    }
}
