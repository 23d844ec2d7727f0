/*
 * Response whose "data" object is parsed as one CommentDetail, which has no fields.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.CommentDetail;

public class CommentDetailPackage {

    @SerializedName("data")
    private CommentDetail data;

    public CommentDetail getData() {
        return data;
    }
}
