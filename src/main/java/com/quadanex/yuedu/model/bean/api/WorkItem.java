/*
 * Read-only Gson model of a work shown in lists. WorkInfo extends it, so a field added here also
 * appears on category entries.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A work in a column or list; cover is a path relative to the image host.
 */
public class WorkItem {

    @SerializedName("works_id")
    private int worksId;

    public int getWorksId() {
        return worksId;
    }

    @SerializedName("cover")
    private String cover;

    public String getCover() {
        return cover;
    }

    @SerializedName("works_name")
    private String worksName;

    public String getWorksName() {
        return worksName;
    }

    @SerializedName("author")
    private String author;

    public String getAuthor() {
        return author;
    }

    @SerializedName("summary")
    private String summary;

    public String getSummary() {
        return summary;
    }

    @SerializedName("class_name")
    private String className;

    public String getClassName() {
        return className;
    }

    /**
     * "0" novel, "1" comic.
     */
    @SerializedName("types")
    private String types;

    public String getTypes() {
        return types;
    }

    @SerializedName("w_count")
    private int wCount;

    public int getWCount() {
        return wCount;
    }

    /**
     * A double, so a fractional score such as 8.5 survives parsing, and a missing score reads 0.0.
     */
    @SerializedName("score")
    private double score;

    public double getScore() {
        return score;
    }
}
