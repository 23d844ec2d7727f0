/*
 * Envelope whose result is a bare array of WorkColumn rather than an object. It is null when the
 * key is absent.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One WorkColumn per requested ColumnWorksBean, in request order.
 */
public class WorksResponse extends BaseBean {

    @SerializedName("result")
    private List<WorkColumn> result;

    public List<WorkColumn> getResult() {
        return result;
    }
}
