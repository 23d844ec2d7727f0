/*
 * Envelope whose "result" object maps to Comics, read through getComics().
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A comic chapter with its pages.
 */
public class ComicBean extends BaseBean {

    @SerializedName("result")
    private Comics comics;

    public Comics getComics() {
        return comics;
    }
}
