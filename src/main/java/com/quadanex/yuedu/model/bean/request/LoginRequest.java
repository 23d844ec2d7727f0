/*
 * Builds a login request with a token, a type, a mobile number, an openid and an origin, which
 * Gson serializes under the keys in the annotations.
 */
package com.quadanex.yuedu.model.bean.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("loginToken")
    private String loginToken;
    @SerializedName("type")
    private String type;
    @SerializedName("mobile")
    private String mobile;
    /**
     * The field openId is written under the lowercase key openid, because the annotation, not the
     * field name, decides the key.
     */
    @SerializedName("openid")
    private String openId;

    @SerializedName("origin")
    private String origin;

    /**
     * Delegates to the five-argument constructor with a fixed origin string, so this form never
     * leaves origin null. origin has no accessor and can only be set at construction.
     */
    public LoginRequest(String loginToken, String type, String mobile, String openId) {
        this(loginToken,type,mobile,openId,"示例应用");
    }
    public LoginRequest(String loginToken, String type, String mobile, String openId,String origin) {
        this.loginToken = loginToken;
        this.type = type;
        this.mobile = mobile;
        this.openId = openId;
        this.origin = origin;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
