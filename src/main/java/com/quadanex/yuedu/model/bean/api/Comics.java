/*
 * Comic chapter model that Gson fills from the server's reply. Its setters also let it be rebuilt
 * as a COMICS row.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A comic chapter with its pages; stored in the COMICS table (ComicsDao), keyed by the chapter id,
 * with the page list kept as JSON.
 */
public class Comics {

    /**
     * The chapter id.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * 1-based.
     */
    @SerializedName("chapter_num")
    private int chapterNum;
    /**
     * setImg stores the given list itself without copying it, so later changes to that list show
     * here.
     */
    @SerializedName("img")
    private List<ComicItem> img;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public List<ComicItem> getImg() {
        return img;
    }

    public void setImg(List<ComicItem> img) {
        this.img = img;
    }
}
