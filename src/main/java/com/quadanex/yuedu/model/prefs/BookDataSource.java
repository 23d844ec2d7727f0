/*
 * Contract for book data access: three paged queries return RxJava Singles that deliver one list
 * per subscription, and six lookups return their result directly on the calling thread.
 */
package com.quadanex.yuedu.model.prefs;

import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.model.bean.BookInfoBean;
import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.model.bean.BookSourceBean;
import com.quadanex.yuedu.model.bean.NewBookItem;
import com.quadanex.yuedu.model.bean.TagBean;
import com.quadanex.yuedu.model.bean.packages.BillboardPackage;
import com.quadanex.yuedu.model.bean.packages.BookSortPackage;

import io.reactivex.Single;

import java.util.List;

public interface BookDataSource {
    /**
     * Pages by page number, while the two queries below page by a start offset; each takes a limit
     * for the page size.
     */
    Single<List<BookComment>> getSearchBooks(String query, String tab, int page, int limit, String order);
    Single<List<BookReview>> getClassifyBooks(String major, String gender, int start, int limit, String type);
    Single<List<BookHelp>> getRankBooks(String id, int start, int limit, String tag);

    BookSourceBean getBookSource(String bookId);
    BookInfoBean getBookInfo(String bookId);
    TagBean getBookById(String bookId);
    BookSortPackage getConfig();
    List<NewBookItem> getTags();
    BillboardPackage getSettings();

}
