/*
 * Drives the comic reader. loadChapterList fills the chapters field with a work's chapter list,
 * and loadChapterPage then looks up a chapter there by position and fetches its page content, so
 * the list must load before any page can. Both fall back to copies cached by CollBookManager when
 * their request fails, and show the view's error only when no cached copy exists. createReadLog
 * reports a read chapter and updateBookStatus changes the collect flag and the local copy of the
 * item. Remote work runs on the io scheduler and results reach the view on the main thread.
 */
package com.quadanex.yuedu.presenter;

import com.quadanex.yuedu.model.bean.api.ChapterItem;
import com.quadanex.yuedu.model.bean.api.Comics;
import com.quadanex.yuedu.model.bean.api.ComicBean;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.NccItem;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.prefs.CollBookManager;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BasePresenterImpl;
import com.quadanex.yuedu.utils.UserSession;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReadingPresenter extends BasePresenterImpl<ReadingContract.View2> implements ReadingContract.Presenter {

    /**
     * Starts empty, so loadChapterPage shows the error until a list loads; each successful or
     * fallback load replaces it, and loadChapterPage also checks it for null.
     */
    private List<ChapterItem> chapters = new ArrayList<>();

    @Override
    public void loadChapterList(int worksId) {
        // The lambdas delegate to the private handlers below; those declare throws Exception,
        // which RxJava's Consumer.accept permits.
        addDisposable(RemoteRepository.getInstance()
                .getNccChapterList(worksId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nccChaptersDetailBean -> {
                    handleChapters(nccChaptersDetailBean);
                }, error -> {
                    handleChapterError(worksId,error);
                }));
    }


    private void handleChapters(NccChaptersDetailBean nccChaptersDetailBean) throws Exception {
        // A non-zero error code leaves chapters unchanged and shows nothing; unlike a transport
        // error, it skips the local fallback.
        if(nccChaptersDetailBean.getErrorCode() == 0){
            chapters = nccChaptersDetailBean.getChapters();
            mView.showChapterList(chapters);
        }
    }

    private void handleChapterError(int worksId, Throwable error) throws Exception {
        // On failure chapters is overwritten with the local copy even when that copy is empty, so
        // later page loads then go to showError. An empty copy prints the stack trace and shows the
        // error.
        chapters = CollBookManager.getInstance().getChapterItems(worksId);
        if(chapters.size() > 0){
            mView.showChapterList(chapters);
        } else {
            error.printStackTrace();
            mView.showError();
        }
    }

    @Override
    public void loadChapterPage(int worksId, int position, boolean isNext, boolean refreshChapter) {

        // With 5 chapters, for example, positions 0 to 4 send a request and position 5 goes
        // straight to showError.
        if (null!=chapters && chapters.size()>0 && position<chapters.size()){
            // The chapter id comes from the chapter at position. It is kept per request, so its
            // error handler looks up the cached page of this chapter.
            final int chapterId = chapters.get(position).getId();
            addDisposable(RemoteRepository.getInstance()
                    .getComicChapterInfo(chapterId,worksId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ComicBean>() {
                        @Override
                        public void accept(ComicBean comicBean) throws Exception {
                            handleComics(comicBean);
                        }

                        public void handleComics(ComicBean comicBean) throws Exception {

                            // A non-zero error code drops the response: no page is shown and the
                            // cached fallback is not tried.
                            if(comicBean.getErrorCode() == 0){
                                Comics comics = comicBean.getComics();
                                // position, isNext and refreshChapter pass through unchanged, so
                                // the view receives the same values it requested with.
                                mView.showChapterPage(comics, position, isNext, refreshChapter);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable error) throws Exception {
                            // 从缓存中取内容
                            Comics comics = CollBookManager.getInstance().getComics(chapterId);
                            // With no cached page the stack trace is printed and the error shown.
                            if(comics != null){
                                mView.showChapterPage(comics, position, isNext, refreshChapter);
                            } else {
                                error.printStackTrace();
                                mView.showError();
                            }


                        }
                    }));
        } else {
            // Reached when chapters is null, empty or shorter than position requires, including
            // before any chapter list has loaded.
            mView.showError();
        }

    }

    @Override
    public void createReadLog(int chapterId, int worksId) {

        // Completion and errors are both ignored, so a failed read log shows nothing; only the
        // disposable is registered in onSubscribe.
        RemoteRepository.getInstance()
                .createReadLog(chapterId,worksId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver(){

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Unlike BookDetailPresenter, the caller passes the NccItem to store, and a transport error or
     * a refusal shows the view's error instead of being ignored.
     */
    @Override
    public void updateBookStatus(final int worksId, final int flag, final NccItem nccItem) {

        UserInfo userInfo = UserSession.getInstance().getCurrentUser();
        addDisposable(RemoteRepository.getInstance()
                .collectWorks(userInfo.getId(),worksId,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SubscribeResponse>() {
                    @Override
                    public void onSuccess(SubscribeResponse subscribeResponse) {
                        handleResponse(subscribeResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the generic error and leave the local store
                        // untouched.
                        mView.showError();
                    }

                    public void handleResponse(SubscribeResponse response) {
                        // A non-zero error code is a refusal, shown as the generic error. Else
                        // flag 1 stores nccItem locally and any other value deletes the stored
                        // item for worksId.
                        if (response.getErrorCode() != 0) {
                            mView.showError();
                            return;
                        }
                        if (flag == 1){
                            CollBookManager.getInstance().saveNccItem(nccItem);
                        } else {
                            CollBookManager.getInstance().deleteNccItem(worksId);
                        }
                        mView.showBookStatus(flag);
                    }
                }));


    }
}
