/*
 * Response whose top-level "books" array is parsed into Category entries, and Category has no
 * fields.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.Category;

import java.util.List;

public class SortBookPackage {

    @SerializedName("books")
    private List<Category> books;

    public List<Category> getBooks() {
        return books;
    }
}
