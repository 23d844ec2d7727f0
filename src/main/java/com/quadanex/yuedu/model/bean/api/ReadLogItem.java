/*
 * Holds one entry of the list that ReadLogs pages through: a work's cover, name and author, a
 * chapter id and title, a user id, a collect_id, its own id and a create_time, all filled by Gson
 * through the @SerializedName keys. It is neither Serializable nor Parcelable, so to pass it in a
 * Bundle a caller must copy its values out first.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class ReadLogItem {

    @SerializedName("cover")
    private String cover;
    @SerializedName("works_name")
    private String worksName;
    /**
     * createTime is kept as the raw String from the JSON. Nothing here parses it into a date, so
     * any formatting or comparing is left to the caller.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("user_id")
    private int userId;
    /**
     * collectId, worksId, chapterId and id are separate ints. A missing key leaves 0, and the
     * class treats that 0 no differently from a real id.
     */
    @SerializedName("collect_id")
    private int collectId;
    @SerializedName("works_id")
    private int worksId;
    @SerializedName("chapter_title")
    private String chapterTitle;
    @SerializedName("id")
    private int id;
    @SerializedName("chapter_id")
    private int chapterId;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * author is declared after its accessors but is an ordinary mapped field like the others; Gson
     * reads the key author into it.
     */
    @SerializedName("author")
    private String author;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getWorksId() {
        return worksId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getId() {
        return id;
    }

    public int getChapterId() {
        return chapterId;
    }

    @Override
    public String toString() {
        return
                "ReadLogItem{" +
                        "cover = '" + cover + '\'' +
                        ",works_name = '" + worksName + '\'' +
                        ",create_time = '" + createTime + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",collect_id = '" + collectId + '\'' +
                        ",works_id = '" + worksId + '\'' +
                        ",chapter_title = '" + chapterTitle + '\'' +
                        ",id = '" + id + '\'' +
                        ",chapter_id = '" + chapterId + '\'' +
                        "}";
    }
}
