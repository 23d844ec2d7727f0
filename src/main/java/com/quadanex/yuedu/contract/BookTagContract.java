/*
 * Declares the MVP pair for tags: the view shows tag names, more names and found library entries,
 * and the presenter loads or refreshes by sort.
 */
package com.quadanex.yuedu.contract;

import com.quadanex.yuedu.model.bean.packages.SearchBookPackage;
import com.quadanex.yuedu.ui.base.BaseMvpContract;

import java.util.List;

/**
 * Extending BaseMvpContract lets BaseView and BasePresenter resolve here without their own
 * imports.
 */
public interface BookTagContract extends BaseMvpContract {

    interface View2 extends BaseView {

        void showTagLoading();

        void showTagNames(List<String> tagTextList);

        void showMoreTagNames(List<String> tagTextList);

        void showTagBooks(List<SearchBookPackage.LibraryEntry> entries);

    }

    interface Presenter extends BasePresenter<View2> {
        void loadTagBooks(String sort);

        void refreshTags();

        void loadMoreTagBooks(String sort);
    }
}
