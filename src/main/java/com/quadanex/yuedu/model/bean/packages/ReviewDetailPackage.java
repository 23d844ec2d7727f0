/*
 * Response whose "data" object is parsed as one ReviewDetail, which has no fields.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.ReviewDetail;

public class ReviewDetailPackage {

    @SerializedName("data")
    private ReviewDetail data;

    public ReviewDetail getData() {
        return data;
    }
}
