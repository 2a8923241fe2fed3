/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime from the annotations. Each method names a path and says how its arguments
 * are sent: as query parameters on GET, as form fields, as a converter-serialized body, or as
 * multipart parts. Each method returns an RxJava Single, or a Completable in one case, so no
 * request is made until something subscribes, and each subscription sends a new request. The
 * interface keeps no state, so calls share nothing apart from the Retrofit and OkHttp client
 * behind them.
 */
package com.elritix.data.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindDeviceModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.GiftPackItemModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MonTicketModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PopupActListModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RetainPaymentModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.ShieldListModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths with a leading slash, such as /v1/comment.whatParagraph, resolve against the host root of
 * the base URL. Paths without one are appended to the base URL's own path. The two forms reach the
 * same server path only when the base URL has no path segment of its own.
 */
interface ApiService {
    @GET("v1/book.show")
    fun getBookInfo(@Query("book_id") bookId: Int): Single<BookModel>

    @GET("v1/book.user_score")
    fun getUserScore(@Query("book_id") bookId: Int): Single<ScoreModel>

    @GET("v1/book.getBookInfoByBookLastPage")
    fun getLastPageBookInfo(@Query("book_id") bookId: Int): Single<BaseDataModel<LastPageBookInfoModel>>

    /**
     * limit and chapter_limit are nullable, and Retrofit leaves a query parameter out of the URL
     * when its value is null. offset and book_id are non-null Ints, so they are always sent; for
     * example offset 0 with limit null gives only offset=0 and no limit.
     */
    @GET("v1/recommend.get_with_content")
    fun getEndPageBooks(
            @Query("app_page") appPage: String,
            @Query("book_id") bookId: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int?,
            @Query("chapter_limit") chapterLimit: Int?): Single<EndPageBookModel>

    @GET("v1/user.premium")
    fun getPremiumList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>

    /**
     * Because section is marked encoded, Retrofit puts the string into the URL exactly as given,
     * without percent-encoding it. The caller must pass a value that is already encoded; an
     * unescaped & in it would start a new parameter. The reply is handed back as a raw
     * ResponseBody, so parsing is left to the caller.
     */
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(@Query("mode") mode: Int, @Query(value = "section", encoded = true) section: String): Single<ResponseBody>

    /**
     * Pages by a string cursor (next_offset) rather than a numeric offset, and section is passed
     * through unencoded, as in pullBookshelf. Each page of ReadLogItemModel entries comes wrapped
     * in the shared PaginationModel type.
     */
    @GET("v1/readlog.pull")
    fun pullReadLog(@Query("next_offset") nextOffset: String, @Query("limit") limit: Int,
                    @Query(value = "section", encoded = true) section: String): Single<PaginationModel<ReadLogItemModel>>

    /**
     * The reply must decode directly into a map from string keys to lists of ShelfGradeBookModel.
     * A response of any other shape fails conversion, and the Single then errors.
     */
    @GET("v1/bookshelf.gradeBook")
    fun getShelfGradeBooks(@Query("section") section: Int): Single<Map<String, List<ShelfGradeBookModel>>>

    /**
     * channel_id is a String here, although section, offset and limit are Ints; all four are
     * non-null and always appear in the URL.
     */
    @GET("v1/index.guessyoulike")
    fun getGuessYouLike(@Query("section") section: Int, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("channel_id") channelId: String): Single<List<BookModel>>

    @GET("v1/recommend.index2")
    fun getIndexRecommend(@Query("section") section: Int, @Query("new_user") newUser: Int): Single<List<StoreRecommendModel>>

    @GET("v1/index.channelList")
    fun getDiscoverChannelList(@Query("section") section: Int): Single<DiscoverChannelListModel>

    @GET("v1/index.quickentry")
    fun getQuickEntries(): Single<ActQuickMapModel>

    @GET("v1/channel.index")
    fun getChannelSubRecommend(@Query("channel_id") channelId: String, @Query("section") section: Int): Single<SubRecommendModel>

    @GET("v1/book.hot_list")
    fun getHotBookList(@Query("book_id") bookId: Int, @Query("limit") limit: Int?): Single<RecommendModel>

    @GET("v1/recommend.get")
    fun getRecommend(@Query("app_page") appPage: String, @Query("section") section: Int, @Query("num") num: Int?): Single<RecommendModel>

    @GET("v1/recommend.get_more")
    fun getStoreRecommendMore(@Query("tj_id") tjId: String, @Query("section") section: Int): Single<StoreRecommendModel>

    /**
     * Has a leading slash, so it ignores any path prefix in the base URL. The reply is decoded
     * into a plain map of string keys to Int values.
     */
    @GET("/v1/comment.whatParagraph")
    fun getCommentParagraph(@Query("comment_target") commentTarget: Int, @Query("chapter_id") chapterId: Int): Single<Map<String, Int>>

    @GET("/v1/item_recommend.index")
    fun getItemRecommend(@Query("id") id: Int, @Query("section") section: Int): Single<SubRecommendModel>

    @GET("v1/index.updateBookList")
    fun getUpdateBookList(@Query("section") section: Int,
                          @Query("offset") offset: Int,
                          @Query("limit") limit: Int,
                          @Query("channel_id") channelId: String): Single<UpdateBookListModel>

    @GET("v1/bookRank.list")
    fun getBookRankList(@Query("section") section: Int): Single<RankingTabListModel>

    @GET("v1/bookRank.book_list")
    fun getRankingBookList(@Query("rank_type_id") rankTypeId: Int?,
                           @Query("rank_id") rankId: String,
                           @Query("section") section: Int,
                           @Query("limit") limit: Int,
                           @Query("page") page: Int): Single<RankingBookListModel>

    @GET("v1/recommend.tag_group_list")
    fun getGenreGroupList(@Query("section") section: Int): Single<NewGenreListModel>

    @GET("v1/user.bindsns")
    fun bindSns(@QueryMap params: Map<String, String>): Single<Any>

    @GET("v1/user.sns")
    fun getSnsAuth(@QueryMap params: Map<String, String>): Single<AuthModel>

    /**
     * The SnsModel object is serialized as the whole request body by the converter configured on
     * the Retrofit instance; this path also has a leading slash.
     */
    @POST("/v1/user.snscancel")
    fun cancelSns(@Body sns: SnsModel): Single<Any>

    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    fun setUserLanguage(@Field("lang") lang: String): Single<MessageModel>

    @GET("v1/book.free_info")
    fun getBookFreeInfo(@Query("book_id") bookId: Int): Single<BookFreeInfoModel>

    @GET("v1/book.extention")
    fun getBookExtension(@Query("book_id") bookId: Int): Single<CheckNewBookModel>

    @GET("/v1/user.snsdetail")
    fun getSnsDetail(): Single<BindAccountModel>

    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    @GET("v1/sign.continued_list")
    fun getSignContinuedList(): Single<WelfareSignModel>

    @GET("v1/sign.continued2")
    fun getSignContinued(@Query("section") section: Int,
                         @Query("ads") ads: Int): Single<DialogRecommendModel>

    @GET("v1/welfare.daily_new")
    fun getWelfareDaily(): Single<BenefitsModel>

    @GET("v1/vip.pick_daily_premium")
    fun getDailyRewards(): Single<DailyRewardsModel>

    @GET("v1/vip.pick_daily_premium2")
    fun getDailyVipRewards(): Single<VipDailyRewardsModel>

    @GET("v1/notification.usercenter")
    fun getUserBadges(): Single<UserBadgeModel>

    /**
     * Unlike the form-encoded posts, WelfareReceiveModel is serialized as a whole body by the
     * Retrofit converter.
     */
    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body welfareReceiveModel: WelfareReceiveModel): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/task.finish")
    fun finishTask(@Field("id") id: Int): Single<MessageModel>

    @GET("v1/user.surplus")
    fun getSurplusBalance(): Single<BalanceModel>

    /**
     * Every key/value pair in params becomes a query parameter, so the caller decides which
     * filters the purchase list request carries.
     */
    @GET("v1/charge.list")
    fun getPurchaseList(@QueryMap params: Map<String, String>): Single<PurchaseWithBannerModel>

    @GET("v1/user.userCenterMotionMenu")
    fun getUserCenterMotionMenu(): Single<List<MotionMenuModel>>

    /**
     * Multipart request. feed_content is sent as the given RequestBody unchanged, while parent_id,
     * feed_class and system are an Int and a String that Retrofit turns into part bodies through
     * its configured converter. files holds ready-built MultipartBody.Part values that carry their
     * own names, so the annotation takes no name. Each element becomes one part, and an empty list
     * adds no file parts.
     */
    @POST("v1/feedback.add")
    @Multipart
    fun addFeedback(@Part("feed_content") feedContent: RequestBody,
                    @Part("parent_id") parentId: Int,
                    @Part("feed_class") feedClass: Int,
                    @Part("system") system: String,
                    @Part files: List<MultipartBody.Part>): Single<MessageModel>

    /**
     * The map is sent as one serialized body object, not as separate form fields or query
     * parameters.
     */
    @POST("v1/feedback.add_chapter_error")
    fun addChapterErrorReport(@Body params: Map<String, String>): Single<MessageModel>

    @GET("v1/feedback.my_feedback_list")
    fun getFeedbackList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<UserFeedModel>>

    @GET("v1/feedback.detail")
    fun getFeedbackDetail(@Query("feed_id") feedId: Int): Single<List<FeedDetailModel>>

    /**
     * Like getPurchaseList, all filtering comes from the caller's map, and each entry becomes one
     * query parameter.
     */
    @GET("v1/charge.channel_pay_list")
    fun getChannelPayList(@QueryMap params: Map<String, String>): Single<PaymentChannelsPayListModel>

    /**
     * Form-encoded. opc_id and to_stay_recharge_id are nullable and are dropped from the form when
     * null. A request with neither sends seven fields; one with both sends nine. book_id is a
     * String here, while most other methods take it as an Int.
     */
    @POST("v1/order.create")
    @FormUrlEncoded
    fun createOrder(
            @Field("product_id") productId: String,
            @Field("channel_code") channelCode: String,
            @Field("order_type") orderType: Int,
            @Field("book_id") bookId: String,
            @Field("section") section: Int,
            @Field("payment_type") paymentType: String,
            @Field("country_code") countryCode: String,
            @Field("opc_id") opcId: Int?,
            @Field("to_stay_recharge_id") toStayRechargeId: Int?
    ): Single<PaymentOrderModel>

    /**
     * Purchase data goes in as one serialized map body; the reply is a RechargeSuccessModel, the
     * same type rechargeHuawei returns.
     */
    @POST("v1/charge.google")
    fun purchaseByGoogle(@Body params: Map<String, String>): Single<RechargeSuccessModel>

    @POST("v1/charge.huawei")
    fun rechargeHuawei(@Body params: Map<String, String>): Single<RechargeSuccessModel>

    @GET("v1/charge.info_by_product_id")
    fun getPurchaseProductInfo(@QueryMap params: Map<String, String>): Single<PurchaseProductModel>

    @GET("v1/user.charge")
    fun getUserChargeList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<PurchaseDetailModel>>

    @FormUrlEncoded
    @POST("v1/user.nick")
    fun updateNickname(@Field("nickname") nickname: String): Single<Any>

    /**
     * The follow state is changed through a GET request: author_user_id and status both travel in
     * the query string.
     */
    @GET("v1/user.follow_author")
    fun followAuthor(@Query("author_user_id") authorUserId: Int,
                     @Query("status") status: Int): Single<MessageModel>

    /**
     * Both this method and loginByEmailCode reply with an AuthModel; checkEmailCode and setEmail
     * reply only with a MessageModel.
     */
    @POST("v1/user.email_set_pass")
    @FormUrlEncoded
    fun setEmailPassword(@Field("email") email: String,
                         @Field("password") password: String,
                         @Field("email_code") emailCode: String,
                         @Field("send_type") sendType: String): Single<AuthModel>

    @POST("v1/user.emailCodeLogin")
    @FormUrlEncoded
    fun loginByEmailCode(@Field("email") email: String, @Field("email_code") emailCode: String): Single<AuthModel>

    @POST("v1/user.check_emailcode")
    @FormUrlEncoded
    fun checkEmailCode(@Field("email") email: String,
                       @Field("send_type") sendType: String,
                       @Field("email_code") emailCode: String): Single<MessageModel>

    /**
     * setEmail and setEmailWithType post to the same path. setEmail sends user_email and
     * email_code only, and setEmailWithType adds send_type, so the server gets two different field
     * sets on one endpoint.
     */
    @POST("v1/user.set_email")
    @FormUrlEncoded
    fun setEmail(@Field("user_email") userEmail: String, @Field("email_code") emailCode: String): Single<MessageModel>

    @POST("v1/user.set_email")
    @FormUrlEncoded
    fun setEmailWithType(@Field("user_email") userEmail: String,
                         @Field("email_code") emailCode: String,
                         @Field("send_type") sendType: String): Single<MessageModel>

    @POST("v1/user.send_email")
    @FormUrlEncoded
    fun sendEmail(@Field("email") email: String, @Field("send_type") sendType: String): Single<MessageModel>

    /**
     * All three scores are non-null Ints, so every request carries all three form fields.
     */
    @POST("v1/score.post")
    @FormUrlEncoded
    fun postScore(@Field("score_target") scoreTarget: Int,
                  @Field("translation_quality") translationQuality: Int,
                  @Field("story_development") storyDevelopment: Int): Single<MessageModel>

    @GET("/v1/reward.reward_rank")
    fun getRewardRank(@Query("book_id") bookId: Int): Single<RewardTopThreeModel>

    @GET("v1/event.getBookLastPageGetPremiumPrize")
    fun getPremiumPrize(@Query("event_id") eventId: Int, @Query("prize_id") prizeId: Int): Single<MessageModel>

    @GET("v1/event.bookLastPageGetPremiumActivity")
    fun getDedicatedCouponInfo(@Query("book_id") bookId: Int): Single<DedicatedCouponInfoModel>

    @GET("v1/user.cost_list")
    fun getCostBookList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<CostBookModel>>

    /**
     * Form-encoded. book_id and chapter_num are always sent, while batch and begin_chapter_id are
     * left out of the form when null. The reply is untyped.
     */
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    fun batchChapters3(@Field("book_id") bookId: Int, @Field("chapter_num") chapterNum: Int, @Field("batch") batch: Int?,
                       @Field("begin_chapter_id") beginChapterId: Int?): Single<Any>

    /**
     * The ChapterBatchModel body serialized here is the same type that getBatchSubscribeTips sends
     * to chapter.batch_tips. The two paths differ, and the tips call decodes its reply into a
     * BatchSubscribeInfoModel.
     */
    @POST("v1/chapter.batch2")
    fun batchChapters2(@Body chapterBatch: ChapterBatchModel): Single<Any>

    @POST("v1/chapter.batch_tips")
    fun getBatchSubscribeTips(@Body chapterBatch: ChapterBatchModel): Single<BatchSubscribeInfoModel>

    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook2(@Field("book_id") bookId: Int, @Field("prize_id") prizeId: Int): Single<Any>

    /**
     * Plain offset/limit paging over one book's cost records; getBatchSubscribeDetails below
     * narrows by parent_id and takes only an offset.
     */
    @GET("v1/user.cost_detail")
    fun getCostDetails(@Query("book_id") bookId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<CostDetailModel>>

    @GET("v1/user.batch_detail")
    fun getBatchSubscribeDetails(@Query("book_id") bookId: Int, @Query("parent_id") parentId: Int, @Query("offset") offset: Int): Single<List<BatchSubscribeDetailModel>>

    /**
     * is_html is an Int flag passed as given; the path has a leading slash, unlike getRewardRank's
     * sibling calls without one.
     */
    @GET("/v1/reward.history")
    fun getRewardHistory(@Query("book_id") bookId: Int, @Query("is_html") isHtml: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Single<List<BookRewardModel>>

    @POST("v1/messagecenter.batchDelete")
    fun batchDeleteMessages(@Body batchMessage: BatchMessageModel): Single<MessageModel>

    /**
     * Paged by offset and limit, filtered by type, with the same is_html Int flag as
     * getRewardHistory.
     */
    @GET("v1/messagecenter.listByType")
    fun getMessageListByType(@Query("type") type: Int, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("is_html") isHtml: Int): Single<MessageDataModel>

    @POST("v1/readlog.batchsave")
    fun saveReadLogBatch(@Body historyCloudSave: HistoryCloudSave): Single<MessageModel>

    @GET("v1/readlog.get")
    fun getReadLog(@Query("book_id") bookId: Int): Single<ReadLogModel>

    @GET("v1/myvip.detail")
    fun getVipDetail(): Single<UserVipOwnerModel>

    @POST("v1/readlog.delete")
    fun deleteReadLog(@Body historyCloudDelete: HistoryCloudDelete): Single<MessageModel>

    @POST("v1/book.batch")
    fun batchBooks(@Body bookBatch: BookBatchModel): Single<List<BookModel>>

    /** The books a source (an action dialog's kind and id) gives for free. */
    @GET("v1/book.free_books")
    fun getFreeBooks(@Query("source_type") sourceType: Int, @Query("source_id") sourceId: Int): Single<List<BookModel>>

    /**
     * book_id and chapter_id fill the path; for example 12 and 345 give v1/chapter2/12/345.
     * Retrofit URL-encodes path values by default. auto_subscribe goes in the query string.
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetail(@Path("book_id") bookId: Int, @Path("chapter_id") chapterId: Int, @Query("auto_subscribe") autoSubscribe: Int): Single<ChapterDetailNewModel>

    @POST("v1/user.upload_avatar")
    @Multipart
    fun uploadAvatar(@Part file: MultipartBody.Part): Single<UploadAvatarModel>

    @GET("v1/firebase.upload_id")
    fun uploadPushId(@Query("push_id") pushId: String): Single<Any>

    /**
     * The Kotlin parameter spread maps to the query name spread_shield. Being a nullable Boolean,
     * it is sent as true or false, and left out entirely when null.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getSimpleBookCatalog(
            @Path("book_id") bookId: Int,
            @Query("sort") sort: Int,
            @Query("spread_shield") spread: Boolean?): Single<SimpleBookCatalogModel>

    /**
     * Same spread_shield handling as getSimpleBookCatalog: null omits it, and otherwise the
     * Boolean's text form is sent.
     */
    @GET("v1/chapter.ordered")
    fun getOrderedChapters(@Query("book_id") bookId: Int, @Query("spread_shield") spread: Boolean?):
            Single<BookSubscriptionModel>

    @POST("v1/comment.complaint_save")
    @FormUrlEncoded
    fun submitCommentComplaint(@Field("comment_id") commentId: Int, @Field("complaint_type") complaintType: Int): Single<ComplaintChapterModel>

    /**
     * The Kotlin parameter complaintId is sent under the form key complaint_type.
     */
    @POST("v1/complaint.submit_save")
    @FormUrlEncoded
    fun submitComplaint(@Field("book_id") bookId: Int,
                        @Field("chapter_id") chapterId: Int,
                        @Field("complaint_type") complaintId: Int): Single<ComplaintChapterModel>

    @GET("v1/complaint.user_shield_list")
    fun getShieldList(): Single<ShieldListModel>

    @POST("v1/user.block")
    @FormUrlEncoded
    fun blockUser(@Field("block_user_id") userId: String): Single<MessageModel>

    /**
     * Form-encoded POST. begin_chapter_id is dropped when null, and then the request carries
     * book_id alone.
     */
    @POST("v1/chapter.download_batch_list")
    @FormUrlEncoded
    fun getDownloadBatchList(@Field("book_id") bookId: Int, @Field("begin_chapter_id") beginChapterId: Int?): Single<ChapterDownloadListModel>

    @POST("v1/report.book_content")
    @FormUrlEncoded
    fun reportBookContent(@Field("book_id") bookId: Int, @Field("chapter_id") chapterId: Int, @Field("type") type: String): Single<MessageModel>

    @GET("v1/report.tortBookUrl")
    fun getTortBookInfo(@Query("book_id") bookId: Int): Single<List<TortBookInfoModel>>

    /**
     * All four identifiers are non-null Strings sent as query parameters on a GET.
     */
    @GET("v1/report.app_id")
    fun reportAppId(@Query("gaid") gaid: String, @Query("oaid") oaid: String, @Query("distinct_id") distinctId: String, @Query("from_channel") fromChannel: String): Single<MessageModel>

    /**
     * Despite the get prefix, this is a form-encoded POST that sends one Int field, during.
     */
    @POST("v1/report.reading")
    @FormUrlEncoded
    fun getReadingReport(@Field("during") during: Int): Single<ReadingReportModel>

    @GET("v1/month_ticket.user_balance")
    fun getMonthTicketBalance(): Single<MonTicketModel>

    /**
     * page_url and file are nullable, and Retrofit skips a null part, so a request may carry only
     * content. content is sent as the given RequestBody unchanged, and page_url passes through the
     * converter.
     */
    @POST("v1/report.error_submit")
    @Multipart
    fun uploadErrorLog(@Part("content") content: RequestBody,
                       @Part("page_url") pageUrl: String?,
                       @Part file: MultipartBody.Part?): Single<MessageModel>

    /**
     * The only Completable here: the response body is discarded, so callers learn just success or
     * failure. The map is sent as one serialized body.
     */
    @POST("/v1/report.ad_convert")
    fun reportAdConvert(@Body params: Map<String, String>): Completable

    @GET("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    @GET("v1/version.update_tips")
    fun getAppVersionNew(): Single<AppVersionNewModel>

    /**
     * The AuthUuidModel is serialized as the body, and the reply is decoded into the same
     * AuthModel type the login calls return.
     */
    @POST("v1/user.auto_register")
    fun autoRegister(@Body authUuid: AuthUuidModel): Single<AuthModel>

    /**
     * getAdsList takes a book_id, while getUnloginAdsList below takes no arguments; both decode
     * into AdsConfigsModel.
     */
    @GET("v1/ads.list_new")
    fun getAdsList(@Query("book_id") bookId: Int): Single<AdsConfigsModel>

    @GET("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): Single<AdsConfigsModel>

    /**
     * id and version_id are both sent in the query string of a GET, and the reply is an
     * AdRewardModel.
     */
    @GET("v1/ads.finish_new")
    fun finishAd(@Query("id") id: Int, @Query("version_id") versionId: Int): Single<AdRewardModel>

    /**
     * Sends a caller-built RequestBody unchanged, so the caller sets its content type and bytes.
     * syncBookshelfAsync posts to the same path, but returns the raw ResponseBody instead of a
     * converted Any.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): Single<Any>

    /**
     * order and order_file are Floats sent in their text form, for example 2.5f becomes order=2.5.
     * parent_tid is a String, while tid is an Int.
     */
    @GET("v1/bookshelf.save")
    fun saveBookshelfOld(
            @Query("tid") tid: Int,
            @Query("status") status: Int,
            @Query("top") top: Int,
            @Query("order") order: Float,
            @Query("order_file") orderFile: Float,
            @Query("parent_tid") parentTid: String): Single<MessageModel>

    @POST("v1/bookshelf.gradeDislike")
    @FormUrlEncoded
    fun dislikeShelfGrade(@Field("book_id") bookId: Int, @Field("section") Section: Int): Single<MessageModel>

    /**
     * Returns the raw, unconverted ResponseBody, so the caller reads and parses the bytes itself.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelfAsync(@Body body: RequestBody): Single<ResponseBody>

    @GET("v1/user.getUserPrizeListByPack")
    fun getGiftPackPrizes(): Single<List<GiftPackItemModel>>

    @GET("/v1/reward.ranking")
    fun getFanRanks(@Query("book_id") bookId: Int, @Query("limit") limit: Int): Single<FanRanksListModel>

    /**
     * The form key is new-device-uuid, with hyphens, unlike the snake_case keys used elsewhere.
     * The path has a leading slash.
     */
    @POST("/v1/user.bind_device_number")
    @FormUrlEncoded
    fun bindDeviceNumber(@Field("new-device-uuid") deviceUuid: String): Single<BindDeviceModel>

    /**
     * Paged by next_id rather than offset; id, limit and next_id are all non-null Ints, so all
     * three are always sent.
     */
    @GET("/v1/recommend.discoun_book")
    fun getDiscountBooks(@Query("id") id: Int,
                         @Query("limit") limit: Int,
                         @Query("next_id") nextId: Int): Single<StoreRecommendModel>

    @GET("v1/popup.list")
    fun getPopupList(): Single<PopupActListModel>

    /**
     * The Kotlin parameter keeps the query name pop_position as its own name.
     */
    @GET("v1/popup.adsense")
    fun getPopupAdsense(@Query("pop_position") pop_position: Int): Single<ActOperationListModel>

    /**
     * next_id is a String cursor, while getDiscountBooks takes an Int one.
     */
    @GET("v1/charge.task_list")
    fun getTaskList(@Query("next_id") nextId: String, @Query("limit") limit: Int): Single<ActAllListModel>

    @GET("/v1/system.warn")
    fun getSystemWarn(): Single<ActOperationModel>

    @GET("v1/charge.toStayPopup")
    fun getRetainPayment(): Single<RetainPaymentModel>

    /**
     * share_type and target_id are both required Ints, sent as query parameters.
     */
    @GET("v1/share.info")
    fun getShareInfo(@Query("share_type") shareType: Int, @Query("target_id") targetId: Int): Single<ShareInfoModel>

    /**
     * A form-encoded POST with the single field book_id; the reply is a MessageModel, as with most
     * write calls here.
     */
    @FormUrlEncoded
    @POST("v1/book.like")
    fun likeBook(@Field("book_id") bookId: Int): Single<MessageModel>
}
