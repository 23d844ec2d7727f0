/*
 * Envelope whose result is one NccItem object, not a list.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class RandomBean extends BaseBean {

    @SerializedName("result")
    private NccItem result;

    public NccItem getResult() {
        return result;
    }
}
