/*
 * Reads and clears search history, which is stored as a JSON array string. Loading normalizes
 * every entry and drops the ones that come out empty. Malformed JSON is swallowed and gives an
 * empty list.
 */
package com.lorvitra.youliulanqithree.util;

import android.content.Context;
import android.text.TextUtils;

import com.calbevik.common.CApplication;
import com.calbevik.common.util.SPUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SearchHistoryStore {
    public static ArrayList loadHistory() {
        ArrayList history = new ArrayList();
        // A null preference becomes the text "null" here. That text is not empty, so it reaches
        // JSONArray, fails to parse, and the catch returns the empty list.
        String stored = String.valueOf(SPUtils.getPreference("", "search_history_json"));
        if (TextUtils.isEmpty(stored)) {
            return history;
        }

        try {
            JSONArray array = new JSONArray(stored);
            for (int index = 0; index < array.length(); index++) {
                String query = normalizeQuery(array.optString(index));
                if (!TextUtils.isEmpty(query)) {
                    history.add(query);
                }
            }
        } catch (Exception ignored) {
        }
        return history;
    }

    /**
     * For example "  foo\nbar " becomes "foo bar". Trimming happens before the replacement, so a
     * "\r\n" in the middle becomes two spaces.
     */
    public static String normalizeQuery(String query) {
        if (query == null) {
            return "";
        }
        return query.trim().replace("\n", " ").replace("\r", " ");
    }

    /**
     * Removes the stored history; the next loadHistory returns an empty list.
     */
    public static void clearHistory() {
        CApplication.instance.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit()
                .remove("search_history_json").commit();
    }
}
