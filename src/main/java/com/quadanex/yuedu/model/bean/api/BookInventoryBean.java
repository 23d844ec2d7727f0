/*
 * Envelope of a book-list page whose result.books holds BookInventoryItem entries. Either level is
 * null when the JSON leaves it out.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookInventoryBean extends BaseBean {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("books")
        private List<BookInventoryItem> books;

        public List<BookInventoryItem> getBooks() {
            return books;
        }
    }
}
