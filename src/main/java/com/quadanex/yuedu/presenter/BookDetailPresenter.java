/*
 * Loads a work's detail, similar works and recommended columns from the remote repository on the
 * io scheduler and delivers results on the Android main thread. The bookItem field keeps the last
 * detail shown, whether it came from the server or from the item stored by CollBookManager after a
 * failed request. updateBookStatus writes the accepted collect flag onto that same bookItem and
 * saves or deletes its local copy, so loadBookDetailById has to set it first. Every subscription
 * is passed to addDisposable.
 */
package com.quadanex.yuedu.presenter;

import android.accounts.NetworkErrorException;

import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.RandomBean;
import com.quadanex.yuedu.model.bean.api.RandomNccBean;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BasePresenterImpl;
import com.quadanex.yuedu.utils.UserSession;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BookDetailPresenter extends BasePresenterImpl<BookDetailContract.View2> implements BookDetailContract.Presenter{

    /**
     * Null until loadBookDetailById shows a detail; updateBookStatus calls setIsCollect on it, so
     * it must be set before a status change succeeds.
     */
    private NccItem bookItem;

    /**
     * A success with error code 0 shows the detail; any other code is routed into onError, so
     * refusals and transport failures share one local fallback.
     */
    @Override
    public void loadBookDetailById(final int worksId) {
        addDisposable(RemoteRepository.getInstance().getNccDetail(worksId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableSingleObserver<RandomBean>() {
            @Override
            public void onSuccess(RandomBean randomBean) {
                handleDetail(randomBean);
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to the item stored for this id, such as one saved by updateBookStatus
                // with flag 1; with none stored the view gets showError and hideLoading is not
                // called.
                bookItem = CollBookManager.getInstance().getNccItem(worksId);
                if(null == bookItem){
                    mView.showError();
                } else {
                    mView.showBookDetail(bookItem);
                    mView.hideLoading();
                }

            }

            public void handleDetail(RandomBean randomBean) {
                if(randomBean.getErrorCode() == 0){
                    bookItem = randomBean.getResult();
                    mView.showBookDetail(bookItem);
                    mView.hideLoading();
                } else {
                    // A synthetic NetworkErrorException sends a refused response, for example
                    // error code 1, down the same fallback path as a network failure.
                    this.onError(new NetworkErrorException());
                }
            }

        }));
    }

    /**
     * Only reloads the detail for worksId and sends no collect request; updateBookStatus is the
     * method that calls collectWorks.
     */
    @Override
    public void addBookToShelf(int worksId) {

        loadBookDetailById(worksId);

    }

    @Override
    public void loadSimilarBooks(String classId) {

        // Subscribes with a plain SingleObserver, so the Disposable is registered in onSubscribe,
        // which RxJava calls before any result arrives.
        RemoteRepository.getInstance().getSimilarWorks(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RandomNccBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(RandomNccBean randomNccBean) {
                        handleSimilar(randomNccBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives null, so showSimilarBooks must accept it.
                        mView.showSimilarBooks(null);
                        mView.hideLoading();
                    }

                    public void handleSimilar(RandomNccBean randomNccBean) {
                        // A non-zero code leaves the similar list unchanged and shows no error;
                        // loading is hidden in every outcome.
                        if(randomNccBean.getErrorCode() == 0){
                            mView.showSimilarBooks(randomNccBean.getResults());
                        }
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loadRecommendBooks(List<ColumnWorksBean> params) {
        // Sends all ColumnWorksBean entries in params in one request; on a transport error or a
        // non-zero code no columns are shown, but loading is still hidden.
        RemoteRepository.getInstance().getColumnWorks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WorksResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(WorksResponse worksResponse) {
                        handleRecommend(worksResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }

                    public void handleRecommend(WorksResponse bookComment){
                        if(bookComment.getErrorCode() == 0){
                            mView.showRecommendBooks(bookComment.getResult());
                        }
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateBookStatus(int worksId, int flag) {

        // The current user's id goes with worksId and flag, so the server records the change for
        // that user.
        UserInfo userInfo = UserSession.getInstance().getCurrentUser();
        addDisposable(RemoteRepository.getInstance()
                .collectWorks(userInfo.getId(),worksId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SubscribeResponse>() {
                    @Override
                    public void onSuccess(SubscribeResponse subscribeResponse) {
                        handleStatus(subscribeResponse);
                    }

                    // Transport errors are ignored: no message is shown and neither bookItem nor
                    // the local store changes.
                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleStatus(SubscribeResponse response) {
                        // A non-zero error code is a refusal and, like an error, changes nothing.
                        if (response.getErrorCode() != 0) {
                            return;
                        }
                        // Flag 1 saves the updated bookItem so it can serve as the offline
                        // fallback in loadBookDetailById; any other flag, such as 0, deletes the
                        // stored copy by worksId.
                        bookItem.setIsCollect(flag);
                        if (flag == 1){
                            CollBookManager.getInstance().saveNccItem(bookItem);
                        } else {
                            CollBookManager.getInstance().deleteNccItem(worksId);
                        }
                        // The view learns the new status only after the server accepted it and the
                        // local store was updated.
                        mView.showBookStatus(flag);
                    }
                }));
    }
}
