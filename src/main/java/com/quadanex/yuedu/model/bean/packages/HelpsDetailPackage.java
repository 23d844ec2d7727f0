/*
 * Response whose "data" object is parsed as one HelpsDetail, which has no fields.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.HelpsDetail;

public class HelpsDetailPackage {

    @SerializedName("data")
    private HelpsDetail data;

    public HelpsDetail getData() {
        return data;
    }
}
