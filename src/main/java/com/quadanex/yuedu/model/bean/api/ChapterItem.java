/*
 * A chapter-list entry that Gson fills from the server. Its setters also let it be rebuilt field
 * by field as a table row.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * One chapter of a work's chapter list; also stored in the CHAPTER_ITEM table (ChapterItemDao),
 * keyed by the chapter id.
 */
public class ChapterItem {

    /**
     * Boxed Integer, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    /**
     * "1" for a fee chapter, "0" for a free one.
     */
    @SerializedName("is_fee")
    private String isFee;
    /**
     * chapterNum and worksId are primitives and read 0 when absent.
     */
    @SerializedName("chapter_num")
    private int chapterNum;
    @SerializedName("works_id")
    private int worksId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }
}
