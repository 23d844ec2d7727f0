/*
 * Envelope whose result.books holds BookShelf entries. The result or the list is null when the
 * JSON leaves it out.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookShelfBean extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("books")
        private List<BookShelf> books;

        public List<BookShelf> getBooks() {
            return books;
        }
    }
}
