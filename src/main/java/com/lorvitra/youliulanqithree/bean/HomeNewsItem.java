/*
 * A mutable bean for one news row: every field starts null (false for sourceHighlight) until its
 * setter runs, and hasImage is its one derived value.
 */
package com.lorvitra.youliulanqithree.bean;

import android.text.TextUtils;

/**
 * One row of the home news list.
 */
public class HomeNewsItem {
    private String title;
    private String description;
    private String source;
    private String publishTime;
    private String imageUrl;
    /**
     * targetUrl is kept apart from imageUrl; hasImage looks only at imageUrl.
     */
    private String targetUrl;
    /**
     * A plain flag: nothing here derives it from source, so it holds only what setSourceHighlight
     * last stored.
     */
    private boolean sourceHighlight;

    /**
     * TextUtils.isEmpty counts both null and an empty string as no image, so a row whose imageUrl
     * was never set reports none.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imageUrl);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public boolean isSourceHighlight() {
        return sourceHighlight;
    }

    public void setSourceHighlight(boolean sourceHighlight) {
        this.sourceHighlight = sourceHighlight;
    }
}
