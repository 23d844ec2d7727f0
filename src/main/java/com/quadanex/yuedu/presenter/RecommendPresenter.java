/*
 * Loads recommendation data for a view: column works in three modes, and carousel pages. Each load
 * subscribes on the io scheduler, delivers on the Android main thread and registers its disposable
 * through addDisposable. The column loads share fetchBooksByType, whose int type later decides in
 * handleBooksResult which view method shows the result. A response with errorCode 0 is shown and
 * followed by view.complete(); any other code, or an error, calls view.showError().
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.CarouselBean;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.model.remote.TokenRefreshFunction;
import com.quadanex.yuedu.ui.base.RxPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecommendPresenter extends RxPresenter<SubscribeContract.View2> implements SubscribeContract.Presenter {

    @Override
    public void loadColumns(List<ColumnWorksBean> columnWorksBeans) {
        // Type 1 sends the result to showColumns; types 2 and 3 below pick showChangedColumn and
        // showNextPage in handleBooksResult.
        fetchBooksByType(columnWorksBeans, 1);
    }

    @Override
    public void changeColumn(List<ColumnWorksBean> columnWorksBeans) {
        fetchBooksByType(columnWorksBeans, 2);
    }

    @Override
    public void loadNextPage(List<ColumnWorksBean> columnWorksBeans) {
        fetchBooksByType(columnWorksBeans, 3);
    }

    @Override
    public void loadCarousel(int page) {
        // Unlike the column loads, the carousel request has no token-refresh retry, so any error
        // goes straight to showError.
        addDisposable(RemoteRepository.getInstance()
                .getCarousel(1, 5, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CarouselBean response) -> {
                    if (response.getErrorCode() == 0) {
                        view.showCarousel(response.getResult().getList());
                        view.complete();
                    } else {
                        view.showError();
                    }
                }, (Throwable e) -> view.showError()));
    }

    private void fetchBooksByType(List<ColumnWorksBean> columnWorksBeans, int type) {
        addDisposable(RemoteRepository.getInstance()
                .getColumnWorks(columnWorksBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new TokenRefreshFunction())
                .subscribe((WorksResponse response) -> handleBooksResult(type, response), (Throwable e) -> handleError(e)));
    }

    private void handleBooksResult(int type, WorksResponse response) throws Exception {
        if (response.getErrorCode() == 0) {
            // A type other than 1, 2 or 3 shows nothing but still calls view.complete().
            switch (type) {
                case 1:
                    view.showColumns(response.getResult());
                    break;
                case 2:
                    view.showChangedColumn(response.getResult());
                    break;
                case 3:
                    view.showNextPage(response.getResult());
                    break;
            }
            view.complete();
        } else {
            // On a non-zero errorCode complete() is not called, only showError().
            view.showError();
        }
    }

    private void handleError(Throwable e) throws Exception {
        view.showError();
    }
}
