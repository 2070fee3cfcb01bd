package com.lorvitra.youliulanqithree.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.calbevik.common.net.GenericsCallback;
import com.calbevik.common.net.JsonGenericsSerializator;
import com.calbevik.common.util.ToastUtil;
import com.lorvitra.youliulanqithree.bean.HomeNewsItem;

import java.util.ArrayList;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one tab's news response. The tab index is fixed at request time.
 */
class HomeFragment$2 extends GenericsCallback<String> {

    public final HomeFragment fragment;
    public final int position;

    public HomeFragment$2(HomeFragment fragment, JsonGenericsSerializator callback, int position) {
        super(callback);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Pattern pattern = HomeFragment.DATE_PATTERN;
        if (!fragment.isViewActive()) return;
        // On a failed request the progress bar is hidden, and nothing is cached, so the next
        // selection of this tab retries.
        fragment.progressBar.setVisibility(View.GONE);
        ToastUtil.showLongToast("\u65b0\u95fb\u52a0\u8f7d\u5931\u8d25");
    }

    @Override
    public void onResponse(String response, int id) {
        int i = position;
        Pattern pattern = HomeFragment.DATE_PATTERN;
        if (!fragment.isViewActive()) return;
        fragment.progressBar.setVisibility(View.GONE);
        ArrayList list = new ArrayList();
        try {
            // If parsing throws partway, the rows read so far stay in list and are still cached
            // and shown below.
            JSONObject root = new JSONObject(HomeFragment.fixEncoding(response));
            JSONArray rows = root.optJSONArray("rows");
            if (rows != null) {
                for (int i2 = 0; i2 < rows.length(); i2++) {
                    JSONObject row = rows.optJSONObject(i2);
                    if (row != null) {
                        HomeNewsItem item = new HomeNewsItem();
                        item.setTitle(HomeFragment.stripHtml(row.optString("title")));
                        String description = HomeFragment.stripHtml(row.optString("description"));
                        // A description that is empty, only a date-time, or equal to the fixed
                        // placeholder text is cleared.
                        if (TextUtils.isEmpty(description) || HomeFragment.DATE_PATTERN.matcher(HomeFragment.normalizeDateTime(description)).matches() || "\u67e5\u770b\u8be6\u60c5".equals(description)) {
                            description = "";
                        }
                        item.setDescription(description);
                        item.setSource(HomeFragment.stripHtml(row.optString("source")));

                        // ctime is preferred, and createTime is used only when ctime gives an
                        // empty result.
                        String publishTime = HomeFragment.normalizeDateTime(HomeFragment.stripHtml(row.optString("ctime")));
                        if (TextUtils.isEmpty(publishTime)) {
                            publishTime = HomeFragment.normalizeDateTime(HomeFragment.stripHtml(row.optString("createTime")));
                        }
                        item.setPublishTime(publishTime);

                        String imageUrl = HomeFragment.stripHtml(row.optString("picUrl"));
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = "";
                        } else if (imageUrl.startsWith("//")) {
                            imageUrl = "https:".concat(imageUrl);
                        }
                        item.setImageUrl(imageUrl);

                        String targetUrl = HomeFragment.stripHtml(row.optString("url"));
                        if (TextUtils.isEmpty(targetUrl)) {
                            targetUrl = "";
                        } else if (targetUrl.startsWith("//")) {
                            targetUrl = "https:".concat(targetUrl);
                        }
                        item.setTargetUrl(targetUrl);

                        item.setSourceHighlight(false);
                        // When a row has no source, the category name of this tab is used instead.
                        if (TextUtils.isEmpty(item.getSource())) {
                            item.setSource(HomeFragment.CATEGORY_NAMES[i]);
                        }
                        list.add(item);
                    }
                }
            }
        } catch (Exception exception) {
            ToastUtil.showLongToast("\u65b0\u95fb\u89e3\u6790\u5931\u8d25");
        }
        fragment.pageCache.put(Integer.valueOf(i), list);
        // The list is always cached, but it is shown only if its tab is still selected.
        if (fragment.selectedTab == i) {
            fragment.showNews(list);
        }
    }
}
