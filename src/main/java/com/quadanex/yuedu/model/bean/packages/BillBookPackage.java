/*
 * Response whose "data" object holds a "books" array of BillBook. BillBook has no fields, so each
 * entry parses to an empty object.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.BillBook;

import java.util.List;

public class BillBookPackage {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("books")
        private List<BillBook> books;

        public List<BillBook> getBooks() {
            return books;
        }
    }
}
