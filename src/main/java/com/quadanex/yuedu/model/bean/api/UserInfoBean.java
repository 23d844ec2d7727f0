/*
 * Envelope whose result is one UserInfo object, read through getResult().
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean extends BaseBean {

    @SerializedName("result")
    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }
}
