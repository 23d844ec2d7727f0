/*
 * Envelope of search hits whose result.list holds NccItem entries. A null result or list means the
 * JSON left it out.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchWorkResponse extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("list")
        private List<NccItem> list;

        public List<NccItem> getList() {
            return list;
        }
    }
}
