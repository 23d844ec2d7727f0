/*
 * Holds one JSON record with a cover, a types value, a works name and id, a user id, a chapter
 * title and its own id, filled by Gson through the @SerializedName keys. It implements
 * Serializable so an instance can be passed whole between components. Besides the plain accessors
 * it has only a toString that prints all seven fields.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookShelf implements Serializable{

    /**
     * toString is declared above the fields it reads. Java allows this because fields belong to
     * the class as a whole, not to the source order.
     */
    @Override
    public String toString() {
        return "BookShelf{" +
                "cover = '" + cover + '\'' +
                ",types = '" + types + '\'' +
                ",works_name = '" + worksName + '\'' +
                ",user_id = '" + userId + '\'' +
                ",works_id = '" + worksId + '\'' +
                ",chapter_title = '" + chapterTitle + '\'' +
                ",id = '" + id + '\'' +
                "}";
    }

    @SerializedName("cover")
    private String cover;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    @SerializedName("types")
    private String types;

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    @SerializedName("works_name")
    private String worksName;

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksName() {
        return worksName;
    }

    /**
     * userId, worksId and id are ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("user_id")
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    @SerializedName("works_id")
    private int worksId;

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public int getWorksId() {
        return worksId;
    }

    @SerializedName("chapter_title")
    private String chapterTitle;

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    @SerializedName("id")
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


}
