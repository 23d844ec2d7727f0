/*
 * Single access point for the app's remote calls. One lazily created instance builds a BookApi
 * from RetrofitProvider's Retrofit and exposes each endpoint as an RxJava Single, Flowable or
 * Completable. Most of the first group of endpoints return a package object, which a static to...
 * helper unwraps through map into its data list or bean, so callers get only the payload; the
 * later endpoints return BookApi's response bean as is. No request is sent until a caller
 * subscribes, and choosing threads is left to the caller. serverLogin is shared with ErrorConsumer
 * and TokenRefreshFunction to get a new access token after an HTTP 401.
 */
package com.quadanex.yuedu.model.remote;

import com.quadanex.yuedu.model.bean.BookChapterBean;
import com.quadanex.yuedu.model.bean.CollBookBean;
import com.quadanex.yuedu.model.bean.packages.BillBookPackage;
import com.quadanex.yuedu.model.bean.packages.BillboardPackage;
import com.quadanex.yuedu.model.bean.packages.BookChapterPackage;
import com.quadanex.yuedu.model.bean.packages.BookCommentPackage;
import com.quadanex.yuedu.model.bean.packages.BookHelpPackage;
import com.quadanex.yuedu.model.bean.packages.BookListDetailPackage;
import com.quadanex.yuedu.model.bean.packages.BookListPackage;
import com.quadanex.yuedu.model.bean.packages.BookReviewPackage;
import com.quadanex.yuedu.model.bean.packages.BookSortPackage;
import com.quadanex.yuedu.model.bean.packages.BookSubSortPackage;
import com.quadanex.yuedu.model.bean.packages.BookTagPackage;
import com.quadanex.yuedu.model.bean.packages.ChapterInfoPackage;
import com.quadanex.yuedu.model.bean.packages.CommentDetailPackage;
import com.quadanex.yuedu.model.bean.packages.BestCommentPackage;
import com.quadanex.yuedu.model.bean.packages.HelpsDetailPackage;
import com.quadanex.yuedu.model.bean.packages.HotCommentPackage;
import com.quadanex.yuedu.model.bean.packages.HotWordPackage;
import com.quadanex.yuedu.model.bean.packages.KeyWordPackage;
import com.quadanex.yuedu.model.bean.packages.RecommendBookListPackage;
import com.quadanex.yuedu.model.bean.packages.RecommendBookPackage;
import com.quadanex.yuedu.model.bean.packages.ReviewDetailPackage;
import com.quadanex.yuedu.model.bean.packages.SearchBookPackage;
import com.quadanex.yuedu.model.bean.packages.SortBookPackage;
import com.quadanex.yuedu.model.bean.BillBook;
import com.quadanex.yuedu.model.bean.BookComment;
import com.quadanex.yuedu.model.bean.BookDetail;
import com.quadanex.yuedu.model.bean.BookList;
import com.quadanex.yuedu.model.bean.BookListDetail;
import com.quadanex.yuedu.model.bean.BookReview;
import com.quadanex.yuedu.model.bean.Category;
import com.quadanex.yuedu.model.bean.BookHelp;
import com.quadanex.yuedu.model.bean.HelpsDetail;
import com.quadanex.yuedu.model.bean.HotComment;
import com.quadanex.yuedu.model.bean.api.AppClazzBean;
import com.quadanex.yuedu.model.bean.api.BaseBean;
import com.quadanex.yuedu.model.bean.api.BookInventoryBean;
import com.quadanex.yuedu.model.bean.api.BookShelfBean;
import com.quadanex.yuedu.model.bean.api.CarouselBean;
import com.quadanex.yuedu.model.bean.api.ComicBean;
import com.quadanex.yuedu.model.bean.api.LockBean;
import com.quadanex.yuedu.model.bean.api.NccChapterInfo;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.RandomBean;
import com.quadanex.yuedu.model.bean.api.RandomNccBean;
import com.quadanex.yuedu.model.bean.api.ScoreLogBean;
import com.quadanex.yuedu.model.bean.api.SearchResponse;
import com.quadanex.yuedu.model.bean.api.SearchWorkResponse;
import com.quadanex.yuedu.model.bean.api.SuperBean;
import com.quadanex.yuedu.model.bean.api.TokenInfo;
import com.quadanex.yuedu.model.bean.api.SubClazzResponse;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.bean.api.UserInfoResponse;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.api.ReadLogBean;
import com.quadanex.yuedu.model.bean.BookTag;
import com.quadanex.yuedu.model.bean.BookContentBean;
import com.quadanex.yuedu.model.bean.ComicsBean;
import com.quadanex.yuedu.model.bean.CommentDetail;
import com.quadanex.yuedu.model.bean.ReviewDetail;
import com.quadanex.yuedu.model.bean.request.CancelWorksBean;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.request.LoginRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class RemoteRepository {

    private static final String TAG = "RemoteRepository";
    private Retrofit retrofit;

    /**
     * Retrofit-generated proxy that every method below calls; it is created once, so all requests
     * share the configuration of RetrofitProvider's Retrofit.
     */
    private BookApi bookApi;

    /**
     * Marked volatile so a thread that sees a non-null value in getInstance's unlocked check also
     * sees a fully built object.
     */
    private static volatile RemoteRepository instance;

    /**
     * Runs once, inside getInstance's lock, so RetrofitProvider must be able to hand out its
     * Retrofit at that moment; the BookApi built here is then reused for as long as the singleton
     * lives.
     */
    private RemoteRepository() {
        retrofit = RetrofitProvider.getInstance().getRetrofit();

        bookApi = retrofit.create(BookApi.class);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner one stops two threads that both passed the outer test from each building an instance.
     * The monitor is RetrofitProvider.class, so this lock is shared with any code that
     * synchronizes on that class.
     */
    public static RemoteRepository getInstance() {
        if (instance == null) {
            synchronized (RetrofitProvider.class) {
                if (instance == null) {
                    instance = new RemoteRepository();
                }
            }
        }
        return instance;
    }


    public Single<List<CollBookBean>> getRecommendBooks(String book) {
        return bookApi.getRecommendBookPackage(book)
                .map(RemoteRepository::toRecommendBooks);
    }

    /**
     * In RxJava 2 a map function may not return null, so if getData() is null the Single fails
     * with a NullPointerException instead of emitting. The same holds for every unwrapping helper
     * here except toBookChapters.
     */
    private static List<CollBookBean> toRecommendBooks(RecommendBookPackage
                                                               pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<BookChapterBean>> getBookChapters(String bookId) {
        // The second query value is always "chapter"; only the book id varies.
        return bookApi.getBookChapterPackage(bookId, "chapter")
                .map(RemoteRepository::toBookChapters);
    }

    /**
     * A missing data block yields an empty list rather than an error. Only the outer data is
     * checked: a null chapter list inside it still fails the Single as described above.
     */
    private static List<BookChapterBean> toBookChapters(BookChapterPackage pkg) throws Exception {
        if (pkg.getData() == null) {
            return new ArrayList<>(1);
        }
        return pkg.getData().getChapters();
    }


    public Single<BookContentBean> getChapterInfo(String link) {
        return bookApi.getChapterInfoPackage(link)
                .map(RemoteRepository::toChapterInfo);
    }

    private static BookContentBean toChapterInfo(ChapterInfoPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<BookComment>> getBookCommentList(String block, String duration,
                                                        int start, int limit, String sort) {
        // Numbers are sent as decimal strings, e.g. start 20 and limit 10 become "20" and "10".
        // The second and fourth values are always "all".
        return bookApi.getBookCommentList(block, "all", duration, "all", start + "",
                limit + "", sort)
                .map(RemoteRepository::toBookCommentList);
    }

    private static List<BookComment> toBookCommentList(BookCommentPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<BookHelp>> getBookHelps(String book, int start, int limit, String sort) {
        // The first value is always "all"; the book, paging and sort come from the caller, and
        // paging is stringified as in getBookCommentList.
        return bookApi.getBookHelpList("all", book, start + "", limit + "", sort)
                .map(RemoteRepository::toBookHelps);
    }

    private static List<BookHelp> toBookHelps(BookHelpPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<BookReview>> getBookReviews(String book, String duration, int start,
                                                   int limit, String sort) {
        // Same pattern as getBookHelps, with the caller's duration added between book and paging.
        return bookApi.getBookReviewList("all", book, duration, start + "", limit + "", sort)
                .map(RemoteRepository::toBookReviews);
    }

    private static List<BookReview> toBookReviews(BookReviewPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<CommentDetail> getCommentDetail(String id) {
        return bookApi.getCommentDetailPackage(id)
                .map(RemoteRepository::toCommentDetail);
    }

    private static CommentDetail toCommentDetail(CommentDetailPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<ReviewDetail> getReviewDetail(String id) {
        return bookApi.getReviewDetailPackage(id)
                .map(RemoteRepository::toReviewDetail);
    }


    private static ReviewDetail toReviewDetail(ReviewDetailPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<HelpsDetail> getHelpsDetail(String id) {
        return bookApi.getHelpsDetailPackage(id)
                .map(RemoteRepository::toHelpsDetail);
    }

    private static HelpsDetail toHelpsDetail(HelpsDetailPackage pkg) throws Exception {
        return pkg.getData();
    }

    /**
     * getBestComments, getComments and getBookComments all decode into BestCommentPackage and
     * return its ComicsBean list. They differ only in the endpoint and, for the two paged calls,
     * in the page and pageSize strings.
     */
    public Single<List<ComicsBean>> getBestComments(String id){
        return bookApi.getBestCommentPackage(id)
                .map(RemoteRepository::toBestComments);
    }

    private static List<ComicsBean> toBestComments(BestCommentPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<ComicsBean>> getComments(String bookId, int page, int pageSize) {
        return bookApi.getCommentPackage(bookId, "" + page, "" + pageSize)
                .map(RemoteRepository::toComments);

    }

    private static List<ComicsBean> toComments(BestCommentPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<ComicsBean>> getBookComments(String bookId, int page, int pageSize) {
        return bookApi.getBookCommentPackage(bookId, "" + page, "" + pageSize)
                .map(RemoteRepository::toBookComments);
    }

    private static List<ComicsBean> toBookComments(BestCommentPackage pkg) throws Exception {
        return pkg.getData();
    }

    /**
     * The whole package is returned without unwrapping, as in getBookSubSorts, getBillboard and
     * getBookDetail; callers read its fields themselves.
     */
    public Single<BookSortPackage> getBookSorts() {
        return bookApi.getBookSortPackage();
    }

    public Single<BookSubSortPackage> getBookSubSorts() {
        return bookApi.getBookSubSortPackage();
    }

    public Single<List<Category>>
    getSortBooks(String gender, String type, String major, String minor, int start, int limit) {
        // Unlike the other paged calls here, start and limit go to BookApi as ints, not strings.
        return bookApi.getSortBookPackage(gender, type, major, minor, start, limit)
                .map(RemoteRepository::toSortBooks);
    }

    /**
     * Reads getBooks() rather than getData(), as toBookLists does.
     */
    private static List<Category> toSortBooks(SortBookPackage pkg) throws Exception {
        return pkg.getBooks();
    }

    public Single<BillboardPackage> getBillboard() {
        return bookApi.getBillboardPackage();
    }

    public Single<List<BillBook>> getBillBooks(String ranking) {
        return bookApi.getBillBookPackage(ranking)
                .map(RemoteRepository::toBillBooks);
    }

    private static List<BillBook> toBillBooks(BillBookPackage pkg) throws Exception {
        // Unwraps two levels: a null data block throws a NullPointerException here, which map
        // turns into an error on the Single.
        return pkg.getData().getBooks();
    }


    public Single<List<BookList>> getBookLists(String sort, String tag, int start, int limit,
                                               String gender, String author) {
        // Paging is stringified as above; sort, tag, gender and author are passed through
        // unchanged.
        return bookApi.getBookListPackage(sort, tag, start + "", limit + "", gender, author)
                .map(RemoteRepository::toBookLists);
    }

    private static List<BookList> toBookLists(BookListPackage pkg) throws Exception {
        return pkg.getBooks();
    }

    public Single<List<BookTag>> getBookTags() {
        return bookApi.getBookTagPackage()
                .map(RemoteRepository::toBookTags);
    }

    private static List<BookTag> toBookTags(BookTagPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<BookListDetail> getBookListDetail(String id) {
        return bookApi.getBookListDetailPackage(id)
                .map(RemoteRepository::toBookListDetail);
    }

    private static BookListDetail toBookListDetail(BookListDetailPackage pkg) throws Exception {
        return pkg.getData();
    }


    public Single<BookDetail> getBookDetail(String id) {
        return bookApi.getBookDetail(id);
    }


    public Single<List<HotComment>> getHotComments(String book) {
        return bookApi.getHotCommentPackage(book)
                .map(RemoteRepository::toHotComments);
    }

    private static List<HotComment> toHotComments(HotCommentPackage pkg) throws Exception {
        return pkg.getData();
    }


    public Single<List<BookList>> getRecommendBookLists(String bookId, int limit) {
        // limit becomes a string, e.g. 5 is sent as "5".
        return bookApi.getRecommendBookListPackage(bookId, "" + limit)
                .map(RemoteRepository::toRecommendBookLists);
    }

    private static List<BookList> toRecommendBookLists(RecommendBookListPackage pkg) throws Exception {
        return pkg.getData();
    }


    public Single<List<String>> getHotWords() {
        return bookApi.getHotWordPackage()
                .map(RemoteRepository::toHotWords);
    }

    private static List<String> toHotWords(HotWordPackage pkg) throws Exception {
        return pkg.getData();
    }

    public Single<List<String>> getKeyWords(String query) {
        return bookApi.getKeyWordPackage(query)
                .map(RemoteRepository::toKeyWords);
    }


    private static List<String> toKeyWords(KeyWordPackage pkg) throws Exception {
        return pkg.getData();
    }

    /**
     * Emits the search package's LibraryEntry list, not CollBookBean like the recommendation call.
     */
    public Single<List<SearchBookPackage.LibraryEntry>> searchBooks(String query) {
        return bookApi.getSearchBookPackage(query)
                .map(RemoteRepository::toSearchBooks);
    }

    private static List<SearchBookPackage.LibraryEntry> toSearchBooks(SearchBookPackage pkg) throws Exception {
        return pkg.getData();
    }

    /**
     * From here on most methods return BookApi's result unchanged; getBookChapterInfo is the only
     * one that converts its response.
     */
    public Single<WorksResponse> getColumnWorks(List<ColumnWorksBean> bean) {
        return bookApi.getColumnWorks(bean);
    }

    public Single<RandomNccBean> getSimilarWorks(String classId) {
        return bookApi.getSimilarWorks(classId);
    }

    public Single<AppClazzBean> getAppClasses(int sex, int types) {
        return bookApi.getAppClass(sex, types);
    }

    public Single<SubscribeResponse> collectWorks(int userId, int worksId, int isCollect) {
        return bookApi.collectWorks(userId, worksId, isCollect);
    }

    public Single<BaseBean> cancelWorks(CancelWorksBean bean) {
        return bookApi.cancelWorks(bean);
    }

    /**
     * The only call here exposed as a Flowable; all the others are a Single or a Completable.
     */
    public Flowable<BookShelfBean> getBookShelfInfo(int page, int pageSize, int userId) {
        return bookApi.getBookShelfInfo(page, pageSize);
    }

    public Single<RandomBean> getNccDetail(int id) {
        return bookApi.getNccDetail(id);
    }

    public Single<NccChaptersDetailBean> getNccChapterList(int worksId) {
        return bookApi.getNccChapterList(worksId);
    }

    public Single<ComicBean> getComicChapterInfo(int chapterId, int worksId) {
        return bookApi.getComicChapterInfo(chapterId, worksId);
    }

    public Single<BookContentBean> getBookChapterInfo(int chapterId, int worksId) {
            // Converts the chapter response into the same BookContentBean type that getChapterInfo
            // emits.
            return bookApi.getBookChapterInfo(chapterId, worksId).map(new Function<SuperBean, BookContentBean>(){
                @Override
                public BookContentBean apply(SuperBean o) throws Exception {
                    return convertChapterInfo(o);
                }
                public BookContentBean convertChapterInfo(SuperBean o) throws Exception {
                    BookContentBean bookContentBean=new BookContentBean();
                    // getResult() is not checked; if it is null, the NullPointerException fails
                    // the Single.
                    NccChapterInfo nccChapterInfo= o.getResult();
                    bookContentBean.setTitle(nccChapterInfo.getTitle());
                    String  content=nccChapterInfo.getContent();
                    // A null body is stored as an empty string, so readers of the bean need no
                    // null check; the title is copied as is, null included.
                    bookContentBean.setContent(content==null?"":content);
                    return  bookContentBean;
                }
            });
    }

    public Single<UserInfoResponse> verifyLoginToken(LoginRequest request) {
        // Only sends the login request; nothing here stores a token from the response.
        return bookApi.loginTokenVerify(request);
    }

    public Single<SearchResponse> getSearchLog() {
        return bookApi.searchLog();
    }

    public Single<SearchWorkResponse> worksSearch(String keyword) {
        return bookApi.worksSearch(keyword);
    }

    public Single<CarouselBean> getCarousel(int id, int type, int page) {
        return bookApi.getCarousel(id, type, page);
    }

    public Single<BookInventoryBean> getBookList(int type, int page, int pageSize) {
        return bookApi.getBookList(type, page, pageSize);
    }

    /**
     * Used by TokenRefreshFunction and ErrorConsumer to get a fresh access token after a 401. The
     * server account is a setting: the system properties "yuedu.server.user" and
     * "yuedu.server.password".
     */
    public Single<TokenInfo> serverLogin() {
        // System.getProperty returns null for an unset key, and that null is passed to BookApi as
        // is. The returned TokenInfo is not stored here; each caller saves the access token
        // itself.
        return bookApi.getServerLogin(System.getProperty("yuedu.server.user"), System.getProperty("yuedu.server.password"));
    }

    public Single<SubClazzResponse> getAppClassWorks(int typeId, int page, int pageSize) {
        return bookApi.getAppClassWorks(typeId, page, pageSize);
    }

    /**
     * A Completable carries no payload, so callers learn only whether the call completed or
     * failed; clearReadLog and submitFeedback behave the same way.
     */
    public Completable createReadLog(int chapterId, int worksId) {
        return bookApi.createReadLog(chapterId, worksId);
    }

    public Completable clearReadLog() {
        return bookApi.clearReadLog();
    }

    public Completable submitFeedback(int userId, String content, String contact) {
        return bookApi.feedbackAdd(userId, content, contact);
    }

    public Single<LockBean> getNovels() {
        return bookApi.showNovels();
    }

    /**
     * page, pageSize and year are passed to BookApi unchanged as ints, as in getScoreLog.
     */
    public Single<ReadLogBean> getReadLog(int page, int pageSize, int year) {
        return bookApi.getReadLog(page, pageSize, year);
    }

    public Single<ScoreLogBean> getScoreLog(int userId, int page, int pageSize, int status) {
        return bookApi.getScoreLog(userId, page, pageSize, status);
    }

    public Single<UserInfoBean> getUserInfo(int userId) {
        return bookApi.getUserInfo(userId);
    }

    public Single<BaseBean> jgBind(String jgCode) {
        return bookApi.jgBind(jgCode);
    }
}
