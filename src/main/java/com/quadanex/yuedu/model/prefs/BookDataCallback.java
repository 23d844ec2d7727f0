/*
 * Listener for asynchronous loads: onLoadStart signals that a load has begun, and each of the six
 * other methods receives one loaded list, whose bean type is fixed per method and does not follow
 * the method's name.
 */
package com.quadanex.yuedu.model.prefs;

import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.model.bean.BookInfoBean;
import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.model.bean.BookSourceBean;
import com.quadanex.yuedu.model.bean.TagBean;

import java.util.List;

public interface BookDataCallback {
    void onLoadStart();
    void onExploreLoaded(List<BookComment> bookComments);
    void onCategoryLoaded(List<BookReview> bookReviews);
    void onRankLoaded(List<BookHelp> bookHelps);
    void onTagsLoaded(List<BookSourceBean> bookSourceBeans);
    void onRecordsLoaded(List<BookInfoBean> bookInfoBeans);
    void onBannerLoaded(List<TagBean> tags);
}
