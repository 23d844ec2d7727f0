/*
 * Read-only user profile that only Gson fills, since it has no setters. The primitive id and score
 * read 0 when the JSON omits them, while the strings and the account list stay null.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user; AppConfig stores it as JSON.
 */
public class UserInfo {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    @SerializedName("score")
    private int score;

    public int getScore() {
        return score;
    }

    @SerializedName("nick")
    private String nick;

    public String getNick() {
        return nick;
    }

    @SerializedName("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @SerializedName("head_img_url")
    private String headImgUrl;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Null, not empty, when the server omits thirdpart_list, so callers must check it before
     * iterating.
     */
    @SerializedName("thirdpart_list")
    private List<ThirdPartyInfo> thirdpartList;

    public List<ThirdPartyInfo> getThirdpartList() {
        return thirdpartList;
    }

    /**
     * Sent by login only (user_data); AppConfig keeps it for the User-Token header.
     */
    @SerializedName("user_token")
    private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
