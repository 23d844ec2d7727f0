/*
 * Generic base whose subclasses fix T, so Gson can take the element type of "data" from the
 * subclass declaration.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response whose payload is the list under "data".
 */
public class DataPackage<T> {

    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
