/*
 * Wraps the "list" array of ScoreLogItem. The list is null if the key is missing.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of score log entries ("result" of ScoreLogBean).
 */
public class PageList {

    @SerializedName("list")
    private List<ScoreLogItem> list;

    public List<ScoreLogItem> getList() {
        return list;
    }
}
