package app.story.actions

import com.calbevik.common.util.ToastUtil
import com.lorvitra.youliulanqithree.activity.story.StoryDetailActivity
import com.lorvitra.youliulanqithree.util.FavStateHelper

/**
 * Action 1 means a cancel succeeded, 0 and 2 mean failure, and every other value means an add
 * succeeded.
 */
class StoryFavoriteTask(
    val activity: StoryDetailActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // 0 and 2: a favorite request failed
            0, 2 -> {
                // The task may run after the screen closes, so each branch stops before touching
                // views.
                if (activity.isFinishing || activity.isDestroyed) return
                ToastUtil.showLongToast("操作失败")
            }
            ACTION_FAVORITE_CANCEL_SUCCESS -> {
                if (activity.isFinishing || activity.isDestroyed) return
                activity.isFavorited = false
                // Keeps the shared favoriteSet in step with isFavorited. It throws if book is null.
                FavStateHelper.favoriteSet.remove(activity.book!!.id)
                activity.updateFavoriteButton()
                ToastUtil.showLongToast("已取消收藏")
            }
            // any other action: the story was added to the shelf
            else -> {
                if (activity.isFinishing || activity.isDestroyed) return
                activity.isFavorited = true
                FavStateHelper.favoriteSet.add(activity.book!!.id)
                activity.updateFavoriteButton()
                ToastUtil.showLongToast("已加入书架")
            }
        }
    }

    companion object {
        const val ACTION_FAVORITE_CANCEL_SUCCESS = 1
    }
}
