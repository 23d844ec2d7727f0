/*
 * Envelope whose result.list holds CarouselItem banners. The result or the list is null when the
 * key is absent.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarouselBean extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("list")
        private List<CarouselItem> list;

        public List<CarouselItem> getList() {
            return list;
        }
    }
}
