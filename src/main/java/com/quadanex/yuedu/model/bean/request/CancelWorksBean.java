/*
 * Builds a request body with a user id and a list of ids. Gson writes them as user_id and as a
 * JSON array under the key id.
 */
package com.quadanex.yuedu.model.bean.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelWorksBean {
    /**
     * userId is a boxed Integer, so it can be null. By default Gson leaves null fields out of the
     * JSON rather than writing null.
     */
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("id")
    private List<Integer> ids;

    public CancelWorksBean(Integer userId, List<Integer> ids) {
        this.userId = userId;
        this.ids = ids;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public List<Integer> getIds() {
        return ids;
    }

    @Override
    public String toString() {
        return
                "CancelWorksBean{" +
                        "user_id = '" + userId + '\'' +
                        ",id = '" + ids + '\'' +
                        "}";
    }
}
