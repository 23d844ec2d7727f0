/*
 * One hot search word, read from the "keywords" key.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class KeywordsItem {

    @SerializedName("keywords")
    private String keywords;

    public String getKeywords() {
        return keywords;
    }
}
