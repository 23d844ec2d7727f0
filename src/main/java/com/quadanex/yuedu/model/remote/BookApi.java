/*
 * Declares the server's endpoints as Retrofit methods. Each annotation gives the relative path,
 * and each argument is sent as a query value, a form field, a JSON body or a whole URL. Calls are
 * cold: nothing is sent until the returned Single, Flowable or Completable is subscribed, and each
 * subscription makes its own request. The Gson converter that RetrofitProvider installs turns
 * response bodies into the bean classes. A non-2xx status reaches the subscriber as an error, not
 * as a value.
 */
package com.quadanex.yuedu.model.remote;

import com.quadanex.yuedu.model.bean.BookDetail;
import com.quadanex.yuedu.model.bean.api.AppClazzBean;
import com.quadanex.yuedu.model.bean.api.BaseBean;
import com.quadanex.yuedu.model.bean.api.BookInventoryBean;
import com.quadanex.yuedu.model.bean.api.BookShelfBean;
import com.quadanex.yuedu.model.bean.api.CarouselBean;
import com.quadanex.yuedu.model.bean.api.ComicBean;
import com.quadanex.yuedu.model.bean.api.LockBean;
import com.quadanex.yuedu.model.bean.api.NccChaptersDetailBean;
import com.quadanex.yuedu.model.bean.api.RandomBean;
import com.quadanex.yuedu.model.bean.api.RandomNccBean;
import com.quadanex.yuedu.model.bean.api.ReadLogBean;
import com.quadanex.yuedu.model.bean.api.ScoreLogBean;
import com.quadanex.yuedu.model.bean.api.SearchResponse;
import com.quadanex.yuedu.model.bean.api.SearchWorkResponse;
import com.quadanex.yuedu.model.bean.api.SubClazzResponse;
import com.quadanex.yuedu.model.bean.api.SubscribeResponse;
import com.quadanex.yuedu.model.bean.api.SuperBean;
import com.quadanex.yuedu.model.bean.api.TokenInfo;
import com.quadanex.yuedu.model.bean.api.UserInfoBean;
import com.quadanex.yuedu.model.bean.api.UserInfoResponse;
import com.quadanex.yuedu.model.bean.api.WorksResponse;
import com.quadanex.yuedu.model.bean.packages.BestCommentPackage;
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
import com.quadanex.yuedu.model.bean.packages.HelpsDetailPackage;
import com.quadanex.yuedu.model.bean.packages.HotCommentPackage;
import com.quadanex.yuedu.model.bean.packages.HotWordPackage;
import com.quadanex.yuedu.model.bean.packages.KeyWordPackage;
import com.quadanex.yuedu.model.bean.packages.RecommendBookListPackage;
import com.quadanex.yuedu.model.bean.packages.RecommendBookPackage;
import com.quadanex.yuedu.model.bean.packages.ReviewDetailPackage;
import com.quadanex.yuedu.model.bean.packages.SearchBookPackage;
import com.quadanex.yuedu.model.bean.packages.SortBookPackage;
import com.quadanex.yuedu.model.bean.request.CancelWorksBean;
import com.quadanex.yuedu.model.bean.request.ColumnWorksBean;
import com.quadanex.yuedu.model.bean.request.LoginRequest;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's HTTP interface, built by Retrofit in RemoteRepository. Paths are relative to
 * the base URL that RetrofitProvider sets; the book-community calls (up to getSearchBookPackage)
 * have no caller on a screen.
 */
public interface BookApi {

    @GET("book/recommend")
    Single<RecommendBookPackage> getRecommendBookPackage(@Query("book") String book);

    @GET("book/chapters")
    Single<BookChapterPackage> getBookChapterPackage(@Query("book") String bookId, @Query("view") String view);

    @GET
    Single<ChapterInfoPackage> getChapterInfoPackage(@Url String link);

    /**
     * Every paging and filter value here is a String, so the caller formats numbers such as start
     * and limit itself.
     */
    @GET("post/comments")
    Single<BookCommentPackage> getBookCommentList(@Query("block") String block, @Query("sort_type") String sortType,
                                                  @Query("duration") String duration, @Query("distillate") String distillate,
                                                  @Query("start") String start, @Query("limit") String limit,
                                                  @Query("sort") String sort);

    @GET("post/helps")
    Single<BookHelpPackage> getBookHelpList(@Query("duration") String duration, @Query("book") String book,
                                            @Query("start") String start, @Query("limit") String limit,
                                            @Query("sort") String sort);

    @GET("post/reviews")
    Single<BookReviewPackage> getBookReviewList(@Query("type") String type, @Query("book") String book,
                                                @Query("duration") String duration, @Query("start") String start,
                                                @Query("limit") String limit, @Query("sort") String sort);

    @GET("post/comment")
    Single<CommentDetailPackage> getCommentDetailPackage(@Query("id") String id);

    @GET("post/review")
    Single<ReviewDetailPackage> getReviewDetailPackage(@Query("id") String id);

    @GET("post/help")
    Single<HelpsDetailPackage> getHelpsDetailPackage(@Query("id") String id);

    @GET("post/best_comments")
    Single<BestCommentPackage> getBestCommentPackage(@Query("id") String id);

    /**
     * Same response type as getBestCommentPackage, but paged by page and page_size instead of
     * being picked by id. getBookCommentPackage below differs only in its path.
     */
    @GET("post/work_comments")
    Single<BestCommentPackage> getCommentPackage(@Query("book") String bookId, @Query("page") String page,
                                                 @Query("page_size") String pageSize);

    @GET("post/book_comments")
    Single<BestCommentPackage> getBookCommentPackage(@Query("book") String bookId, @Query("page") String page,
                                                     @Query("page_size") String pageSize);

    @GET("book/sorts")
    Single<BookSortPackage> getBookSortPackage();

    @GET("book/sub_sorts")
    Single<BookSubSortPackage> getBookSubSortPackage();

    /**
     * start and limit are ints here, unlike the other community calls, so they are always sent,
     * even as 0. The String filters are dropped when null.
     */
    @GET("book/by_sort")
    Single<SortBookPackage> getSortBookPackage(@Query("gender") String gender, @Query("type") String type,
                                               @Query("major") String major, @Query("minor") String minor,
                                               @Query("start") int start, @Query("limit") int limit);

    @GET("book/billboards")
    Single<BillboardPackage> getBillboardPackage();

    @GET("book/billboard")
    Single<BillBookPackage> getBillBookPackage(@Query("ranking") String ranking);

    @GET("book/lists")
    Single<BookListPackage> getBookListPackage(@Query("sort") String sort, @Query("tag") String tag,
                                               @Query("start") String start, @Query("limit") String limit,
                                               @Query("gender") String gender, @Query("author") String author);

    @GET("book/list_tags")
    Single<BookTagPackage> getBookTagPackage();

    @GET("book/list")
    Single<BookListDetailPackage> getBookListDetailPackage(@Query("id") String id);

    /**
     * Gson fills BookDetail straight from the top-level JSON object, with no package wrapper
     * around it.
     */
    @GET("book/detail")
    Single<BookDetail> getBookDetail(@Query("id") String id);

    @GET("post/hot_comments")
    Single<HotCommentPackage> getHotCommentPackage(@Query("book") String book);

    @GET("book/recommend_lists")
    Single<RecommendBookListPackage> getRecommendBookListPackage(@Query("book") String bookId,
                                                                 @Query("limit") String limit);

    @GET("book/hot_words")
    Single<HotWordPackage> getHotWordPackage();

    @GET("book/keywords")
    Single<KeyWordPackage> getKeyWordPackage(@Query("query") String query);

    @GET("book/search")
    Single<SearchBookPackage> getSearchBookPackage(@Query("query") String query);

    /**
     * Gson serialises the list as a JSON array in the POST body; an empty list sends [].
     */
    @POST("api/works/column")
    Single<WorksResponse> getColumnWorks(@Body List<ColumnWorksBean> body);

    @GET("api/works/similar")
    Single<RandomNccBean> getSimilarWorks(@Query("class_id") String classId);

    /** sex is the reader's sex channel, types the works type (0 novel, 1 comic; 2 the store's channels). */
    @GET("api/app/class")
    Single<AppClazzBean> getAppClass(@Query("sex") int sex, @Query("types") int types);

    /**
     * Form-encoded POST. The Java parameter isCollect is sent under the field name is_subscribe,
     * next to user_id and works_id.
     */
    @FormUrlEncoded
    @POST("api/works/collect")
    Single<SubscribeResponse> collectWorks(@Field("user_id") int userId, @Field("works_id") int worksId,
                                           @Field("is_subscribe") int isCollect);

    /**
     * Unlike collectWorks, this request goes as a JSON body built from CancelWorksBean, not as
     * form fields.
     */
    @POST("api/works/cancel")
    Single<BaseBean> cancelWorks(@Body CancelWorksBean body);

    /**
     * This is the only call returning Flowable. It still makes one HTTP request per subscription
     * and emits a single BookShelfBean before completing.
     */
    @GET("api/user/shelf")
    Flowable<BookShelfBean> getBookShelfInfo(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The id is an int, while the community calls take String ids, so callers convert before
     * calling.
     */
    @GET("api/works/detail")
    Single<RandomBean> getNccDetail(@Query("id") int id);

    @GET("api/works/chapters")
    Single<NccChaptersDetailBean> getNccChapterList(@Query("works_id") int worksId);

    /**
     * Comic and novel chapters use separate paths with the same two query names, chapter_id then
     * works_id. Their response types differ: ComicBean against SuperBean.
     */
    @GET("api/comic/chapter")
    Single<ComicBean> getComicChapterInfo(@Query("chapter_id") int chapterId, @Query("works_id") int worksId);

    @GET("api/novel/chapter")
    Single<SuperBean> getBookChapterInfo(@Query("chapter_id") int chapterId, @Query("works_id") int worksId);

    /**
     * The login object goes as a JSON body. getServerLogin, by contrast, posts username and
     * password as form fields to a different path.
     */
    @POST("api/user/login")
    Single<UserInfoResponse> loginTokenVerify(@Body LoginRequest body);

    @GET("api/search/hot")
    Single<SearchResponse> searchLog();

    /**
     * Retrofit URL-encodes the keyword, so callers pass raw text, including Chinese characters.
     */
    @GET("api/search/works")
    Single<SearchWorkResponse> worksSearch(@Query("keyword") String keyword);

    /** page is the store page (list type 1..5) whose carousel is asked for. */
    @GET("api/carousel")
    Single<CarouselBean> getCarousel(@Query("id") int id, @Query("type") int type, @Query("page") int page);

    /**
     * type, page and page_size are primitive ints, so all three are always present in the query
     * string.
     */
    @GET("api/booklist")
    Single<BookInventoryBean> getBookList(@Query("type") int type, @Query("page") int page,
                                          @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("api/auth/login")
    Single<TokenInfo> getServerLogin(@Field("username") String username, @Field("password") String password);

    @GET("api/class/works")
    Single<SubClazzResponse> getAppClassWorks(@Query("type_id") int typeId, @Query("page") int page,
                                              @Query("page_size") int pageSize);

    /**
     * The response body is never read into a bean, so only success or failure reaches the
     * subscriber. ReadActivity fires this on pause and ignores both outcomes.
     */
    @FormUrlEncoded
    @POST("api/readlog/create")
    Completable createReadLog(@Field("chapter_id") int chapterId, @Field("works_id") int worksId);

    @POST("api/readlog/clear")
    Completable clearReadLog();

    /**
     * A null contact is left out of the form rather than sent as an empty field.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Completable feedbackAdd(@Field("user_id") int userId, @Field("content") String content,
                            @Field("contact") String contact);

    @GET("api/app/novels")
    Single<LockBean> showNovels();

    /**
     * year, like page and page_size, is a primitive int and so is always present in the query.
     */
    @GET("api/readlog")
    Single<ReadLogBean> getReadLog(@Query("page") int page, @Query("page_size") int pageSize,
                                   @Query("year") int year);

    /** status is the log type the score pages ask for (1 earned, 2 spent). */
    @GET("api/user/score_log")
    Single<ScoreLogBean> getScoreLog(@Query("user_id") int userId, @Query("page") int page,
                                     @Query("page_size") int pageSize, @Query("status") int status);

    @GET("api/user/info")
    Single<UserInfoBean> getUserInfo(@Query("user_id") int userId);

    /**
     * The parameter jgCode is sent as the form field registration_id.
     */
    @FormUrlEncoded
    @POST("api/user/jg_bind")
    Single<BaseBean> jgBind(@Field("registration_id") String jgCode);
}
