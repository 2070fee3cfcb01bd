package com.lorvitra.youliulanqithree.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.lorvitra.youliulanqithree.databinding.ActivitySearchStoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Results arrive asynchronously. Logging always runs, but every UI update is skipped once the page
 * is destroyed.
 */
class SearchStoryActivity$2 implements INovCallback<List<NovStory>> {
  public final SearchStoryActivity activity;

  public final String keyword;

  public SearchStoryActivity$2(SearchStoryActivity searchStoryActivity, String keyword) {
    this.activity=searchStoryActivity;
    this.keyword=keyword;
  }

  @Override
  public final void onSuccess(List<NovStory> list, DJXOthers others) {
    String othersText = "null";
    if (others != null) {
      try {
        // toString() on SDK objects is wrapped so a throwing implementation cannot break logging.
        othersText = String.valueOf(others);
      } catch (Exception e) {
        othersText = "value_toString_failed:" + e.getMessage();
      }
    }
    Log.d("NovelSearch",
        new StringBuilder()
            .append("searchStory: success, keyword=")
            .append(keyword)
            .append(", size=")
            .append(list == null ? 0 : list.size())
            .append(
                ", first=")
            .append(
                (list == null || list.isEmpty() || list.get(0) == null)
                    ? "null"
                    : String.valueOf(list.get(0).getTitle()))
            .append(", others=")
            .append(othersText)
            .toString());
    // Checked only after logging, so late results are still logged.
    if (activity.destroyed){
return;
}

    // 只保留标题包含关键词的结果。
    List<NovStory> matched = new ArrayList<>();
    if ((list != null) && (!list.isEmpty())) {
      for (NovStory item : list)
        if (
            (item != null) && (!TextUtils.isEmpty(item.getTitle())) &&
                item.getTitle().contains(keyword))
        {
matched.add(item);
}

    }
    Log.d("NovelSearch",
        new StringBuilder()
            .append("searchStory: matched, keyword=")
            .append(keyword)
            .append(", size=")
            .append(matched.size())
            .toString());

    // 没有标题命中时按空结果展示。
    activity.novelAdapter.updateStories(matched);
    if (matched.isEmpty()) {
      ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvEmpty.setText("暂无书籍");
      ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvEmpty.setVisibility(View.VISIBLE);
    }
    else {
      ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvEmpty.setVisibility(
          View.GONE);
    }
  }

  @Override
  public final void onError(DJXError error) {
    String detail;
    if (error == null) {
      detail = "null";
    } else {
      try {
        // The same guard as in onSuccess: a toString() failure is logged instead of thrown.
        detail = error.toString();
      } catch (Exception e) {
        detail = "error_toString_failed:" + e.getMessage();
      }
    }
    Log.e("NovelSearch",
        new StringBuilder()
            .append("searchStory: error, keyword=")
            .append(keyword)
            .append(", detail=")
            .append(detail)
            .toString());
    if (activity.destroyed){
return;
}

    // On any error the list is cleared and the same empty label as for no matches is shown.
    activity.novelAdapter.updateStories(null);
    ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvEmpty.setText("暂无书籍");
    ((ActivitySearchStoryBinding) SearchStoryActivity.getBinding(activity)).tvEmpty.setVisibility(View.VISIBLE);
  }
}
