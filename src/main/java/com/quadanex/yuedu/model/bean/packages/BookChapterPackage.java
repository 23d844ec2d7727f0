/*
 * Response whose "data" object holds the "chapters" array. That array is parsed into
 * BookChapterBean, the same type BookChapterBeanDao stores.
 */
package com.quadanex.yuedu.model.bean.packages;

import com.google.gson.annotations.SerializedName;
import com.quadanex.yuedu.model.bean.BookChapterBean;

import java.util.List;

public class BookChapterPackage {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("chapters")
        private List<BookChapterBean> chapters;

        public List<BookChapterBean> getChapters() {
            return chapters;
        }
    }
}
