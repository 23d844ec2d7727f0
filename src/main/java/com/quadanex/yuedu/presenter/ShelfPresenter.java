/*
 * Builds the bookshelf screen through a chain of fallbacks. A logged-in user's shelf comes from
 * the server; the items CollBookManager stored locally are used when no user is logged in or the
 * request fails. A recommended column is loaded when either source yields no books. Only that
 * recommendation step ends in showError, on its own failure or a non-zero error code, and
 * hideLoading follows every showShelfBooks and showRecommendBooks call.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.BookShelf;
import com.quadanex.yuedu.model.bean.api.BookShelfBean;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BasePresenterImpl;
import com.quadanex.yuedu.utils.CollBookHelper;
import com.quadanex.yuedu.utils.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShelfPresenter extends BasePresenterImpl<ShelfContract.View2> implements ShelfContract.Presenter {


    /**
     * 未登录时读取本地缓存的书架列表数据，
     * 已登录时按 userId 获取书架列表
     */
    @Override
    public void loadShelfBooks() {

        UserInfo userInfo = UserSession.getInstance().getCurrentUser();
        if(null == userInfo){

            loadLocalShelf();

        } else {
            // Errors go to handleShelfError, which uses the local copy instead of reporting a
            // failure.
            addDisposable(RemoteRepository.getInstance()
                    .getBookShelfInfo(1,10,userInfo.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BookShelfBean>() {
                        @Override
                        public void accept(BookShelfBean bookShelfBean) throws Exception {
                            handleShelfResponse(bookShelfBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleShelfError(throwable);
                        }
                    }));
        }

    }

    private void handleShelfResponse(BookShelfBean bookShelfBean) throws Exception {
        // An empty server shelf and a non-zero error code both go to recommendations; unlike a
        // transport error, neither tries the local copy.
        if(bookShelfBean.getErrorCode() == 0){
            List<BookShelf> books = bookShelfBean.getResult().getBooks();
            if(books.size() > 0){
                mView.showShelfBooks(books);
                mView.hideLoading();
            } else {
                loadRecommendShelfBooks();
            }
        } else {
            loadRecommendShelfBooks();
        }
    }

    private void handleShelfError(Throwable throwable) throws Exception {

        loadLocalShelf();

    }

    /**
     * Shared by the logged-out path and the network-error path; with no stored items it falls
     * through to recommendations.
     */
    private void loadLocalShelf() {
        List<BookShelf> localShelfBooks = getLocalBookShelf();
        if(localShelfBooks.size() > 0){
            mView.showShelfBooks(localShelfBooks);
            mView.hideLoading();
        } else {
            loadRecommendShelfBooks();
        }
    }

    /**
     * Converts the items CollBookManager stored, such as those saved by a collect with flag 1,
     * into BookShelf entries through CollBookHelper.
     */
    public List<BookShelf> getLocalBookShelf() {

        return CollBookHelper.getInstance().toBookShelves(CollBookManager.getInstance().getNccItems());
    }


    /**
     * 书架列表获取没有结果时，获取推荐列表数据
     */
    @Override
    public void loadRecommendShelfBooks() {

        // A single column is requested through ColumnWorksBean.createDefault with the same fixed
        // id on every call.
        ColumnWorksBean bookColumnBean = ColumnWorksBean.createDefault("A00000011");
        List<ColumnWorksBean> columnBeans = new ArrayList<>();
        columnBeans.add(bookColumnBean);

        addDisposable(RemoteRepository.getInstance()
                .getColumnWorks(columnBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorksResponse>() {

                    @Override
                    public void accept(WorksResponse worksResponse) throws Exception {
                        handleRecommend(worksResponse);
                    }

                    public void handleRecommend(WorksResponse worksResponse) throws Exception {
                        // A non-zero code shows the error without calling hideLoading, the same as
                        // a transport error does.
                        if (worksResponse.getErrorCode() == 0) {
                            mView.showRecommendBooks(worksResponse.getResult());
                            mView.hideLoading();
                        } else {
                            mView.showError();
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRecommendError(throwable);
                    }

                    public void handleRecommendError(Throwable throwable) throws Exception {

                        mView.showError();
                    }

                }));
    }
}
