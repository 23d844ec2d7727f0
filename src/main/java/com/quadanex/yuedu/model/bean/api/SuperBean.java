/*
 * Envelope whose result is an NccChapterInfo holding the chapter's title and content.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A novel chapter's text.
 */
public class SuperBean extends BaseBean {

    @SerializedName("result")
    private NccChapterInfo result;

    public NccChapterInfo getResult() {
        return result;
    }
}
