/*
 * Envelope of a login reply whose result splits into two UserInfo objects and a token string.
 * Which of them is filled depends on the error code.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseBean {

    @SerializedName("result")
    private LoginResult result;

    public LoginResult getResult() {
        return result;
    }

    /**
     * error_code 0: signed in (user_data carries the user token); 1: a phone number must be
     * bound first with token.
     */
    public static class LoginResult {

        /**
         * userInfo and userData share the UserInfo type but map to different keys. Either may be
         * null.
         */
        @SerializedName("user_info")
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        @SerializedName("user_data")
        private UserInfo userData;

        public UserInfo getUserData() {
            return userData;
        }

        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
