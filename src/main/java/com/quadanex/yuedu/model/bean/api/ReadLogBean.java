/*
 * Envelope whose result is one ReadLogs object, read through getResult().
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class ReadLogBean extends BaseBean {

    @SerializedName("result")
    private ReadLogs result;

    public ReadLogs getResult() {
        return result;
    }
}
