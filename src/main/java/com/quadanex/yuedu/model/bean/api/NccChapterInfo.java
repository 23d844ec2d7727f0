/*
 * Title and body of one chapter, sent inside SuperBean's result. Only Gson fills these fields.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class NccChapterInfo {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
