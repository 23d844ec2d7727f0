/*
 * Envelope whose result is an array of WorkItem, read through getResults().
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RandomNccBean extends BaseBean {

    @SerializedName("result")
    private List<WorkItem> results;

    public List<WorkItem> getResults() {
        return results;
    }
}
