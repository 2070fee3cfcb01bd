// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NovSdk {
    private static Context appContext;
    private static Catalogue catalogue;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Reads the settings file from the app's assets; a missing file leaves the SDK uninitialised. */
    public static void init(Context context, String settingsFile, NovSdkConfig config) {
        try (InputStream in = context.getAssets().open(settingsFile)) {
            new JSONObject(read(in));
            appContext = context.getApplicationContext();
        } catch (Exception e) {
            appContext = null;
        }
    }

    /** The SDK's service; before init each call answers with an error. */
    public static Service service() {
        return new Service();
    }

    public static Factory factory() {
        return appContext == null ? null : new Factory();
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    static synchronized Catalogue catalogue() {
        if (catalogue == null) {
            try (InputStream in = NovSdk.class.getResourceAsStream("/stubs/novel_catalogue.json")) {
                catalogue = new Catalogue(new JSONObject(read(in)));
            } catch (Exception e) {
                throw new IllegalStateException("novel catalogue missing", e);
            }
        }
        return catalogue;
    }

    static SharedPreferences favourites() {
        return appContext.getSharedPreferences("nov_sdk_favorites", Context.MODE_PRIVATE);
    }

    static <T> void answer(INovCallback<T> callback, T result, boolean hasMore) {
        mainHandler.post(() -> callback.onSuccess(result, new DJXOthers(hasMore)));
    }

    static void fail(INovCallback<?> callback, int code, String msg) {
        mainHandler.post(() -> callback.onError(new DJXError(code, msg)));
    }

    /** The catalogue: categories with children, and stories with their chapters' pages. */
    static class Catalogue {
        final List<NovCategory> categories = new ArrayList<>();
        final Map<Integer, String> categoryNames = new LinkedHashMap<>();
        final Map<Integer, JSONObject> stories = new LinkedHashMap<>();

        Catalogue(JSONObject json) throws Exception {
            JSONArray parents = json.getJSONArray("categories");
            for (int i = 0; i < parents.length(); i++) {
                JSONObject parent = parents.getJSONObject(i);
                NovCategory category = new NovCategory(parent.getInt("id"), parent.getString("name"));
                JSONArray children = parent.optJSONArray("children");
                for (int j = 0; children != null && j < children.length(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    category.getChildren().add(new NovCategory(child.getInt("id"), child.getString("name")));
                    categoryNames.put(child.getInt("id"), child.getString("name"));
                }
                categoryNames.put(category.getId(), category.getName());
                categories.add(category);
            }
            JSONArray list = json.getJSONArray("stories");
            for (int i = 0; i < list.length(); i++) {
                stories.put(list.getJSONObject(i).getInt("id"), list.getJSONObject(i));
            }
        }

        NovStory story(JSONObject json, Set<String> favourites) {
            int id = json.optInt("id");
            return new NovStory(id, json.optString("title"), json.optString("author"),
                    categoryNames.get(json.optInt("categoryId")), json.optString("content"),
                    json.optString("coverImage"), json.optJSONArray("chapters").length(),
                    0, favourites.contains(String.valueOf(id)));
        }

        List<String> pages(int storyId, int chapter) {
            List<String> pages = new ArrayList<>();
            JSONArray chapterPages = stories.get(storyId).optJSONArray("chapters").optJSONArray(chapter - 1);
            for (int i = 0; i < chapterPages.length(); i++) {
                pages.add(chapterPages.optString(i));
            }
            return pages;
        }
    }

    public static class Service {
        private static boolean ready(INovCallback<?> callback) {
            if (appContext == null) {
                fail(callback, -1, "NovSdk is not initialised");
            }
            return appContext != null;
        }

        private Set<String> favouriteIds() {
            return new HashSet<>(favourites().getStringSet("ids", new HashSet<>()));
        }

        private void page(List<NovStory> all, int page, int count, INovCallback<List<NovStory>> callback) {
            int from = Math.max(0, (page - 1) * count);
            int to = Math.min(all.size(), from + count);
            answer(callback, from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>(), to < all.size());
        }

        public void requestCategoryList(INovCallback<List<NovCategory>> callback) {
            if (!ready(callback)) {
                return;
            }
            answer(callback, new ArrayList<>(catalogue().categories), false);
        }

        /** The stories of a category (a parent takes its children's), page counted from 1. */
        public void requestStoryByCategory(int categoryId, int type, int page, int count, INovCallback<List<NovStory>> callback) {
            if (!ready(callback)) {
                return;
            }
            Catalogue c = catalogue();
            if (!c.categoryNames.containsKey(categoryId)) {
                fail(callback, 404, "unknown category " + categoryId);
                return;
            }
            Set<Integer> ids = new HashSet<>();
            ids.add(categoryId);
            for (NovCategory parent : c.categories) {
                if (parent.getId() == categoryId) {
                    for (NovCategory child : parent.getChildren()) {
                        ids.add(child.getId());
                    }
                }
            }
            Set<String> favourites = favouriteIds();
            List<NovStory> all = new ArrayList<>();
            for (JSONObject json : c.stories.values()) {
                if (ids.contains(json.optInt("categoryId"))) {
                    all.add(c.story(json, favourites));
                }
            }
            page(all, page, count, callback);
        }

        /** Stories whose title contains the keyword. */
        public void searchStory(String keyword, boolean fuzzy, int page, int size, INovCallback<List<NovStory>> callback) {
            if (!ready(callback)) {
                return;
            }
            Catalogue c = catalogue();
            Set<String> favourites = favouriteIds();
            List<NovStory> all = new ArrayList<>();
            for (JSONObject json : c.stories.values()) {
                if (keyword != null && json.optString("title").contains(keyword.trim())) {
                    all.add(c.story(json, favourites));
                }
            }
            page(all, page, size, callback);
        }

        public void getStoryFavorite(int page, int size, INovCallback<List<NovStory>> callback) {
            if (!ready(callback)) {
                return;
            }
            Catalogue c = catalogue();
            Set<String> favourites = favouriteIds();
            List<NovStory> all = new ArrayList<>();
            for (JSONObject json : c.stories.values()) {
                if (favourites.contains(String.valueOf(json.optInt("id")))) {
                    all.add(c.story(json, favourites));
                }
            }
            page(all, page, size, callback);
        }

        public void storyFavorite(int storyId, INovCallback<Boolean> callback) {
            setFavourite(storyId, true, callback);
        }

        public void storyFavoriteCancel(int storyId, INovCallback<Boolean> callback) {
            setFavourite(storyId, false, callback);
        }

        private void setFavourite(int storyId, boolean add, INovCallback<Boolean> callback) {
            if (!ready(callback)) {
                return;
            }
            if (!catalogue().stories.containsKey(storyId)) {
                fail(callback, 404, "unknown story " + storyId);
                return;
            }
            Set<String> ids = favouriteIds();
            if (add) {
                ids.add(String.valueOf(storyId));
            } else {
                ids.remove(String.valueOf(storyId));
            }
            favourites().edit().putStringSet("ids", ids).apply();
            answer(callback, true, false);
        }
    }

    public static class Factory {
        /** Opens the reader on the story; the listeners of the config drive it. */
        public void openReader(NovWidgetReaderParams params) {
            NovReaderActivity.pending = params;
            Intent intent = new Intent(appContext, NovReaderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }
}
