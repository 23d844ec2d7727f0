/*
 * Response whose top-level "books" array, not one under "data", is parsed into BookList entries.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.BookList;

import java.util.List;

public class BookListPackage {

    @SerializedName("books")
    private List<BookList> books;

    public List<BookList> getBooks() {
        return books;
    }
}
