/*
 * Keeps a most-recent-first list of saved tabs under a caller-chosen preference key, stored as a
 * JSON array of objects with title, url and savedAt. saveTab loads the list, drops entries with
 * the same url, puts the new entry first, trims the list to maxCount and writes the whole array
 * back. loadTabs and persistTabs both skip entries without a url and fill blank titles through
 * resolveTitle. Unparseable stored text loads as an empty list.
 */
package com.lorvitra.youliulanqithree.util;

import android.net.Uri;
import android.text.TextUtils;

import com.calbevik.common.util.SPUtils;
import com.lorvitra.youliulanqithree.bean.SavedTabItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TabsPageStore {
    public static void saveTab(int maxCount, String prefsKey, String title, String url) {
        // An empty url stores nothing and leaves the existing list unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ArrayList tabs = new ArrayList(TabsPageStore.loadTabs(prefsKey));
        // Drop any existing entry with the same url so the new one goes to the top
        for (int index = tabs.size() - 1; index >= 0; index--) {
            // Walking from the end keeps the indices of unvisited entries valid when one is
            // removed.
            SavedTabItem tab = (SavedTabItem) tabs.get(index);
            if (url.equals(tab.getUrl())) {
                tabs.remove(index);
            }
        }

        tabs.add(0, new SavedTabItem(TabsPageStore.resolveTitle(title, url), url, System.currentTimeMillis()));
        // A negative maxCount counts as 0, which empties the list. For example, with maxCount 3
        // and three other urls stored, the list grows to 4 and its oldest entry is dropped.
        while (tabs.size() > Math.max(0, maxCount)) {
            tabs.remove(tabs.size() - 1);
        }
        TabsPageStore.persistTabs(prefsKey, tabs);
    }

    public static String resolveTitle(String title, String url) {
        if (!TextUtils.isEmpty(title)) {
            return title.trim();
        }

        try {
            Uri uri = Uri.parse(url);
            if (!TextUtils.isEmpty(uri.getHost())) {
                return uri.getHost();
            }
        } catch (Exception ignored) {
        }
        return "浏览器首页";
    }

    public static ArrayList loadTabs(String prefsKey) {
        ArrayList tabs = new ArrayList();
        // As in the search history, a null preference turns into "null" and ends in the catch with
        // an empty list.
        String stored = String.valueOf(SPUtils.getPreference("", prefsKey));
        if (TextUtils.isEmpty(stored)) {
            return tabs;
        }

        try {
            JSONArray array = new JSONArray(stored);
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                if (object == null) {
                    continue;
                }

                String url = object.optString("url");
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                SavedTabItem item = new SavedTabItem();
                item.setTitle(TabsPageStore.resolveTitle(object.optString("title"), url));
                item.setUrl(url);
                // A missing savedAt loads as 0.
                item.setSavedAt(object.optLong("savedAt"));
                tabs.add(item);
            }
        } catch (Exception ignored) {
        }
        return tabs;
    }

    public static void persistTabs(String prefsKey, ArrayList tabs) {
        JSONArray array = new JSONArray();
        for (com.lorvitra.youliulanqithree.bean.SavedTabItem tab : (ArrayList<com.lorvitra.youliulanqithree.bean.SavedTabItem>) tabs) {
            // Null entries and entries without a url are not written, so they vanish on the next
            // load.
            if (tab != null) {
                if (TextUtils.isEmpty(tab.getUrl())) {
                    continue;
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("title", TabsPageStore.resolveTitle(tab.getTitle(), tab.getUrl()));
                    object.put("url", tab.getUrl());
                    object.put("savedAt", tab.getSavedAt());
                    array.put(object);
                } catch (Exception ignored) {
                }
            }
        }
        // The whole array replaces the stored value. An empty list stores "[]", which loads back
        // as empty.
        SPUtils.putPreference(array.toString(), prefsKey);
    }
}
