/*
 * Envelope for a category page whose result.works holds WorkInfo entries. WorkInfo adds an id to
 * the WorkItem fields, and either level may be null.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a category's works.
 */
public class SubClazzResponse extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("works")
        private List<WorkInfo> works;

        public List<WorkInfo> getWorks() {
            return works;
        }
    }
}
