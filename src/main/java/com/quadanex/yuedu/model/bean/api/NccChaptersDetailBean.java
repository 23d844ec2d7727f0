/*
 * Envelope whose result is the bare array of ChapterItem entries.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NccChaptersDetailBean extends BaseBean {

    @SerializedName("result")
    private List<ChapterItem> chapters;

    public List<ChapterItem> getChapters() {
        return chapters;
    }
}
