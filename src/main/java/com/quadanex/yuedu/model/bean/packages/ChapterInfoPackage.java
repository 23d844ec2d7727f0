/*
 * Response whose "data" object is parsed as one BookContentBean holding an id, a title and the
 * text.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.BookContentBean;

public class ChapterInfoPackage {

    @SerializedName("data")
    private BookContentBean data;

    public BookContentBean getData() {
        return data;
    }
}
