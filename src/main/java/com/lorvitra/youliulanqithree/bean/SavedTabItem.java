/*
 * A mutable title, url and savedAt triple; the no-arg constructor leaves both strings null and
 * savedAt 0 for the setters to fill.
 */
package com.lorvitra.youliulanqithree.bean;

/**
 * A kept page: saved tabs, favourites and history all store these.
 */
public class SavedTabItem {
    private String title;
    private String url;
    /**
     * Taken as given from the caller; this class never reads the clock itself.
     */
    private long savedAt;

    public SavedTabItem() {
    }

    public SavedTabItem(String title, String url, long savedAt) {
        this.title = title;
        this.url = url;
        this.savedAt = savedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSavedAt() {
        return savedAt;
    }

    public void setSavedAt(long savedAt) {
        this.savedAt = savedAt;
    }
}
