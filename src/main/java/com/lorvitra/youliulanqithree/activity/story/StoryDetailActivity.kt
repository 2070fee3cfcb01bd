/*
 * Shows one novel story's detail page (cover, title, author, category, blurb and a favorite
 * button) and supplies the callbacks a novel SDK reader uses to gate chapters behind an unlock
 * step. The shared state is chapterIdToLockedStatusMap: ReaderListener.onEnter fills it with every
 * chapter marked locked, LockerInterceptor and onChapterSelected read it, and
 * UnlockListener.onUnlockEnd flips a chapter to unlocked after a successful unlock.
 * LockerViewProvider builds the view shown on an intercepted page. Favorite toggles report back
 * through the two callback classes, which hand a code to StoryFavoriteTask on the UI thread.
 */
package com.lorvitra.youliulanqithree.activity.story

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor
import com.bytedance.sdk.nov.api.iface.INovLockerViewProvider
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.widget.AbsNovBaseView
import com.calbevik.common.util.ImageLoaderManager
import com.lorvitra.youliulanqithree.AppAdEnum
import com.lorvitra.youliulanqithree.R
import com.lorvitra.youliulanqithree.activity.story.view.StoryLockerView
import com.lorvitra.youliulanqithree.adtakubase.activity.BaseBindActivity
import com.lorvitra.youliulanqithree.adtakubase.helper.InsertAdUtil
import com.lorvitra.youliulanqithree.databinding.ActivityStoryDetailBinding
import com.lorvitra.youliulanqithree.util.FavStateHelper
import app.story.actions.StoryActionListener
import app.story.actions.StoryFavoriteTask
import kotlin.jvm.JvmStatic
import kotlin.Pair

class StoryDetailActivity : BaseBindActivity<ActivityStoryDetailBinding>() {

    companion object {
        /**
         * Passes the story under the "bean" extra, the same key init reads back.
         */
        @JvmStatic
        fun startActivity(context: Context, item: NovStory) {
            val intent = Intent(context, StoryDetailActivity::class.java)
            intent.putExtra("bean", item)
            context.startActivity(intent)
        }
    }

    var book: NovStory? = null
    /**
     * Drives updateFavoriteButton, so it must be updated before that method is called.
     */
    var isFavorited = false
    // chapter id -> true while the chapter is still locked
    val chapterIdToLockedStatusMap = mutableMapOf<String, Boolean>()

    override fun getStatusBarColor(): Int {
        return resources.getColor(android.R.color.white)
    }

    override fun init() {
        // The cast fails if the intent carries no "bean" extra of this type.
        book = intent.getSerializableExtra("bean") as NovStory
        // The back, read and favorite buttons share StoryActionListener and differ only in the
        // integer passed (0, 1, 2).
        mBinding.ivBack.setOnClickListener(StoryActionListener(this, 0))

        val currentBook = book ?: run {
            finish()
            return
        }

        ImageLoaderManager.loadRoundedImage(
            this, currentBook.coverImage, mBinding.ivCover, 18
        )
        mBinding.tvTitle.text = currentBook.title
        mBinding.tvAuthor.text = currentBook.author
        mBinding.tvType.text = currentBook.categoryName
        mBinding.tvContent.text = currentBook.content

        // Either source is enough: an id in the shared favoriteSet or the story's own isFavorite
        // flag marks it as favorited.
        isFavorited = FavStateHelper.favoriteSet.contains(currentBook.id)
                || currentBook.isFavorite

        mBinding.tvRead.setOnClickListener(StoryActionListener(this, 1))
        mBinding.tvFavorite.setOnClickListener(StoryActionListener(this, 2))

        // Runs after isFavorited is set, so the button's first look matches the stored state.
        updateFavoriteButton()
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Renders one of two fixed looks (grey label and "added" background, or red label and default
     * background) from isFavorited alone, so it must be called again whenever that flag changes.
     */
    fun updateFavoriteButton() {
        if (isFavorited) {
            mBinding.tvFavorite.text = "已收藏"
            mBinding.tvFavorite.setTextColor(0xFF999999.toInt())
            mBinding.tvFavorite.setBackgroundResource(R.drawable.bg_novel_favorite_btn_added)
        } else {
            mBinding.tvFavorite.text = "加入书架"
            mBinding.tvFavorite.setTextColor(0xFFFF6666.toInt())
            mBinding.tvFavorite.setBackgroundResource(R.drawable.bg_novel_favorite_btn)
        }
    }

    class LockerInterceptor(private val activity: StoryDetailActivity) :
        INovLockerInterceptor {
        /**
         * Only the first page of a chapter marked true is intercepted; e.g. map {"2"=true}:
         * chapter "2" page 0 gives true, page 1 gives false, and a chapter missing from the map
         * gives false.
         */
        override fun onInterceptPage(page: NovPage): Boolean {
            return activity.chapterIdToLockedStatusMap[page.getChapterId()] == true && page.getPageIndex() == 0
        }
    }

    /**
     * Both outcomes move to the UI thread through runOnUiThread, passing StoryFavoriteTask code 0
     * on error and 1 on success.
     */
    class ToggleFavoriteCallbackFirst (private val activity: StoryDetailActivity) : INovCallback<Boolean> {
        override fun onError(error: DJXError) {
            activity.runOnUiThread(StoryFavoriteTask(activity,0))
        }

        override fun onSuccess(result: Boolean, others: DJXOthers?) {
            activity.runOnUiThread(StoryFavoriteTask(activity,1))
        }

    }

    /**
     * Same hand-off as the first callback, but with codes 2 on error and 3 on success, so the task
     * can tell which request answered.
     */
    class ToggleFavoriteCallbackSecond (private val activity: StoryDetailActivity) : INovCallback<Boolean> {
        override fun onError(error: DJXError) {
            activity.runOnUiThread(StoryFavoriteTask(activity,2))
        }

        override fun onSuccess(result: Boolean, others: DJXOthers?) {
            activity.runOnUiThread(StoryFavoriteTask(activity,3))
        }
    }



    class UnlockListener(private val activity: StoryDetailActivity) :
        INovUnlockListener {
        /**
         * Reports the ad as shown, starts an interstitial load, and reports the reward as verified
         * right away with true, without waiting on the interstitial.
         */
        override fun onShowCustomAd(callback: INovUnlockListener.CustomAdCallback) {
            callback.onShow("")
            val insertAdUtil = InsertAdUtil(activity)
            insertAdUtil.initInsert(AppAdEnum.AD_INTERSTITIAL_TJCL);
            callback.onRewardVerify(NovRewardAdResult(true))

        }

        override fun onUnlockEnd(
            success: Boolean,
            error: INovUnlockListener.UnlockErrorStatus?,
            storyInfo: NovStory?,
            pageInfo: NovPage?
        ) {
            error.toString()
            storyInfo.toString()
            pageInfo.toString()
            // Only a successful unlock with a page marks that chapter false, which stops
            // LockerInterceptor from blocking it and removes it from onChapterSelected's search.
            if (success && pageInfo != null) {
                activity.chapterIdToLockedStatusMap[pageInfo.chapterId] = false
            }
        }

        override fun onUnlockStart(storyInfo: NovStory, pageInfo: NovPage) {
            storyInfo.toString()
            pageInfo.toString()
        }
    }

    class LockerViewProvider(private val activity: StoryDetailActivity) :
        INovLockerViewProvider {
        override fun getView(): AbsNovBaseView {
            // The locker fills its parent; the inflated layout's btn_locker becomes the button
            // that starts the unlock.
            val lockerView = StoryLockerView(activity)
            lockerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val rootView = View.inflate(activity, R.layout.story_view_reader_locker, null)
            lockerView.addView(rootView)
            lockerView.setUnlockButton(rootView.findViewById(R.id.btn_locker))
            return lockerView
        }


    }

    class ReaderListener(private val activity: StoryDetailActivity) :
        INovReaderListener {
        override fun onEnter(map: MutableMap<Any?, Any?>) {
            map.toString()
            // Expects the reader to supply the story under "storyInfo"; the cast fails otherwise.
            val book = map["storyInfo"] as NovStory
            // Keys are the chapter numbers as decimal strings, "1" through total (total 3 gives
            // "1", "2", "3"), so they must match the ids reported by NovPage. A total of 0 adds
            // nothing, and chapters unlocked on an earlier visit stay unlocked.
            for (i in 1 until book.getTotal() + 1) {
                activity.chapterIdToLockedStatusMap.putIfAbsent(i.toString(), true)
            }
        }

        override fun onExit(map: MutableMap<Any?, Any?>) {
            map.toString()
        }

        override fun onPageSelected(map: MutableMap<Any?, Any?>) {
            map.toString()
        }

        override fun onChapterSelected(map: MutableMap<Any?, Any?>): Pair<Boolean, String?>? {
            map.toString()
            val targetChapterId = map["chapterId"] as String
            // mutableMapOf keeps insertion order and onEnter inserts chapters in ascending order,
            // so this is normally the lowest-numbered chapter still locked.
            val currentReachableChapterId =
                activity.chapterIdToLockedStatusMap.entries.firstOrNull { it.value }?.key
            if (currentReachableChapterId != null) {
                val isTargetLocked =
                    activity.chapterIdToLockedStatusMap[targetChapterId]

                // E.g. map {"1"=false,"2"=true,"3"=true}: target "3" gives (true, "2"), target "1"
                // gives (false, "2"); a target absent from the map counts as not locked.
                return Pair(isTargetLocked == true, currentReachableChapterId)
            }
            // Null is returned when no chapter is still locked, or before onEnter has filled the
            // map.
            return null

        }

        override fun onBookEnd(map: MutableMap<Any?, Any?>) {
            map.toString()
        }

        /**
         * Returning true routes back presses to onBackPressed below instead of the reader's own
         * handling.
         */
        override fun isDelegateBackPressed(): Boolean {
            return true
        }

        override fun onBackPressed(
            context: Activity,
            story: NovStory,
            callback: INovReaderListener.INovBackCallback
        ) {
            // Finishes at once with no prompt or extra step.
            callback.onFinished();
        }

    }
}
