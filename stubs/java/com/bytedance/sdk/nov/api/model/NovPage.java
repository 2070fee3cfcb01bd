// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.model;

public class NovPage {
    private final String chapterId;
    private final int pageIndex;

    public NovPage(String chapterId, int pageIndex) {
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public String toString() {
        return "NovPage{chapterId=" + chapterId + ", pageIndex=" + pageIndex + "}";
    }
}
