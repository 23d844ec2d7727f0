/*
 * Holds one score entry parsed by Gson: an int score, the work name, the chapter id and title, the
 * user id, its own id, a create_time, remarks and a status, each taken from the key in its
 * @SerializedName. It is neither Serializable nor Parcelable, and each accessor only reads or
 * replaces one field.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class ScoreLogItem{

    /**
     * score is an int, so Gson rejects a JSON number with a fractional part here, such as 1.5,
     * with a parse error instead of rounding it.
     */
    @SerializedName("score")
    private int score;
    @SerializedName("works_name")
    private String worksName;
    /**
     * createTime is the raw String from the JSON; no date parsing happens in this class.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("chapter_title")
    private String chapterTitle;
    @SerializedName("id")
    private int id;
    @SerializedName("chapter_id")
    private int chapterId;
    @SerializedName("remarks")
    private String remarks;
    /**
     * status and remarks are plain Strings with no check against allowed values, so any text the
     * JSON holds is kept as is.
     */
    @SerializedName("status")
    private String status;

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "ScoreLogItem{" +
                        "score = '" + score + '\'' +
                        ",works_name = '" + worksName + '\'' +
                        ",create_time = '" + createTime + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",chapter_title = '" + chapterTitle + '\'' +
                        ",id = '" + id + '\'' +
                        ",chapter_id = '" + chapterId + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
