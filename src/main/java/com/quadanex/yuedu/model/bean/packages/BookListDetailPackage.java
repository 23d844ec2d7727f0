/*
 * Response whose "data" object is parsed as one BookListDetail, which has no fields.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.BookListDetail;

public class BookListDetailPackage {

    @SerializedName("data")
    private BookListDetail data;

    public BookListDetail getData() {
        return data;
    }
}
