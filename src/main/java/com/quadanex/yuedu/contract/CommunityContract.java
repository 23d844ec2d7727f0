/*
 * Declares the MVP pair for community posts, held as lists of book comments: the presenter loads,
 * loads more or refreshes them, and the view shows loading, a fresh list or more posts.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.model.flag.BookDistillate;
import com.quadanex.yuedu.model.flag.BookSort;
import com.quadanex.yuedu.model.flag.CommunityType;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BasePresenter;
import com.quadanex.yuedu.ui.base.BaseMvpContract.BaseView;

import java.util.List;

// 小圈子模块MVP结构

public interface CommunityContract {

    interface View2 extends BaseView{

        // 显示加载中
        void showCommunityLoading();

        // 显示小圈子
        void showCommunityList(List<BookComment> bookComments);

        // 显示更多小圈子
        void showMoreCommunityList(List<BookComment> bookComments);

    }

    interface Presenter extends BasePresenter<View2> {

        /**
         * Filters by community type, sort and distillate, and pages by start offset and limit; the
         * load-more and refresh requests take the same five arguments.
         */
        void loadCommunityPosts(CommunityType type, BookSort bookSort, int start, int limit, BookDistillate distillate);

        // 展示小圈子
        void showCommunityPosts(List<BookComment> bookComments);

        // 加载更多小圈子
        void loadMoreCommunityPosts(CommunityType type, BookSort bookSort, int start, int limit, BookDistillate distillate);

        // 刷新小圈子
        void refreshCommunityPosts(CommunityType type, BookSort bookSort, int start, int limit, BookDistillate distillate);


    }

}
