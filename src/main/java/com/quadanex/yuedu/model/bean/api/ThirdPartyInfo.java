/*
 * Read-only Gson model of one bound account, holding only its nickname and avatar. No field
 * records which platform it belongs to.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * A third-party account (QQ, WeChat) bound to the user; avatar is a full URL.
 */
public class ThirdPartyInfo {

    @SerializedName("nick_name")
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
