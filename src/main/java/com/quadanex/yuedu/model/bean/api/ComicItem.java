/*
 * Read-only Gson model of one comic page. It gives its chapter, its place in that chapter and the
 * image path.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * One page image of a comic chapter.
 */
public class ComicItem {

    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("chapter_title")
    private String chapterTitle;
    /**
     * 1-based page number within the chapter.
     */
    @SerializedName("sort")
    private int sort;
    /**
     * Path relative to the image host.
     */
    @SerializedName("img_path")
    private String imgPath;

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getSort() {
        return sort;
    }

    public String getImgPath() {
        return imgPath;
    }
}
