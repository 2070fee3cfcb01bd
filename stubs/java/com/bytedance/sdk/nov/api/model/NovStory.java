// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.model;

import java.io.Serializable;

public class NovStory implements Serializable {
    private int id;
    private String title;
    private String author;
    private String categoryName;
    private String content;
    private String coverImage;
    private int total;
    private int index;
    private boolean isFavorite;

    public NovStory(int id, String title, String author, String categoryName, String content,
                    String coverImage, int total, int index, boolean isFavorite) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.categoryName = categoryName;
        this.content = content;
        this.coverImage = coverImage;
        this.total = total;
        this.index = index;
        this.isFavorite = isFavorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /** The number of chapters. */
    public int getTotal() {
        return total;
    }

    /** The chapter read last, from 1; 0 before reading. */
    public int getIndex() {
        return index;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
