package com.elritix.data

import app.mapper.ModelMapper
import app.model.Account2
import app.model.BadgeItem
import app.model.BindAccount
import app.model.BindDevice
import app.model.Cart
import app.model.Catalog
import app.model.FeedItem
import app.model.ItemPair
import app.model.MessageData
import app.model.MessageTypeList
import app.model.MonTicket
import app.model.MotionMenu
import app.model.NewMessage
import app.model.Notice
import app.model.ReplyItem
import app.model.User
import app.model.UserBadge
import app.service.ShopApi
import app.support.AppHelper
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.UserModel
import com.squareup.moshi.Types
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import com.elritix.data.network.request.BatchMessageModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import mapper.toMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The signed-in user: the profile and its local copy, history accounts, messages, feedback, badges,
 * VIP state and the user-center menu. Every server call goes through [dataProvider]'s API.
 */
class UserDataRepository(@JvmField val dataProvider: CoreStore) : ShopApi {
    /** How long a fetched user-center menu is served from the cache, unless the caller wants it fresher. */
    @JvmField val cacheDuration = TimeUnit.HOURS.toMillis(1)
    @JvmField val shortCacheDuration = TimeUnit.MINUTES.toMillis(5)

    private val api get() = dataProvider.remoteProvider.api
    private val users get() = dataProvider.localProvider.databaseHolder.database.userDao()

    /** The user-center menu (MotionMenuCallable: the cache while fresh, else the server). */
    override fun loadShop(): Single<List<MotionMenu>> = getUserCenterMotionMenu()

    fun getUserCenterMotionMenu(): Single<List<MotionMenu>> =
        Single.defer { @Suppress("UNCHECKED_CAST") (MotionMenuCallable(this).call() as Single<List<MotionMenu>>) }

    /** Keeps the fetched user-center menu and when it was fetched, for MotionMenuCallable. */
    fun saveMotionMenus(menus: List<MotionMenuModel>) {
        val moshi = dataProvider.cache.client.moshi()
        val type = Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)
        dataProvider.cache.putString("motion_menu", moshi.adapter<List<MotionMenuModel>>(type).toJson(menus))
        dataProvider.cache.putLong("motion_menu_time", System.currentTimeMillis())
    }

    /** One page of the messages of type [index], from offset [pageSize] (NotificationViewModel's order). */
    override fun loadProducts(index: Int, pageSize: Int): Single<MessageData> =
        api.getMessageListByType(index, pageSize, PAGE_SIZE, 1).compose(ExceptionTransform.single()).map { model ->
            MessageData(
                model.typeList.map { MessageTypeList(it.type, it.name, it.show, it.unreadNum, it.checked) },
                model.list.map { NewMessage(it.id, it.title, it.content, it.statusCode, it.platform, it.addTime, it.type, it.status, it.eventId, it.groupId) }
            )
        }

    /** Every account that signed in on this device, newest first as the database keeps them. */
    override fun loadCoupons(): Flowable<MutableList<User>> =
        users.observeAllUsers().map { list -> list.map(AppHelper::toUser).toMutableList() }

    /** Uploads [type] as the new avatar, then reloads the profile. */
    override fun uploadAvatar(type: File): Completable {
        val body = type.asRequestBody("image/*".toMediaTypeOrNull())
        return api.uploadAvatar(MultipartBody.Part.createFormData("file", type.name, body))
            .compose(ExceptionTransform.single())
            .flatMapCompletable { loadDefaults().ignoreElement() }
    }

    /** Drops the local data kept for user [id]. */
    override fun removeItem(id: Int) {
        dataProvider.localProvider.clearUserCache(id)
    }

    /** Binds the social account [name] (its sns type) with its token [type]. */
    override fun updateProfile(name: String, type: String): Completable =
        api.bindSns(mapOf("sns_type" to name, "token" to type)).compose(ExceptionTransform.single()).ignoreElement()

    /** Blocks user [userId]: their comments are no longer shown. */
    override fun followUser(userId: String): Completable =
        api.blockUser(userId).compose(ExceptionTransform.single()).ignoreElement()

    /** Deletes the messages [ids]. */
    override fun loadOwned(ids: IntArray): Single<Notice> =
        api.batchDeleteMessages(BatchMessageModel(ids)).compose(ExceptionTransform.single()).map { it.toMessage() }

    /** Reloads the profile from the server and keeps it locally, with the stored login. */
    override fun loadDefaults(): Single<User> =
        api.getUserInfo().compose(ExceptionTransform.single()).map { model ->
            val entity = model.toEntity()
            dataProvider.localProvider.keepUserInfo(entity)
            AppHelper.toUser(entity).also { dataProvider.user = it }
        }

    /** Sets the nickname [userId] (ProfileViewModel sends the new nick), then reloads the profile. */
    override fun unfollowUser(userId: String): Completable =
        api.updateNickname(userId).compose(ExceptionTransform.single()).flatMapCompletable { loadDefaults().ignoreElement() }

    /** One page of the user's feedback, from [index]. */
    override fun loadBanners(index: Int): Single<MutableList<FeedItem>> =
        api.getFeedbackList(index, PAGE_SIZE).compose(ExceptionTransform.single())
            .map { list -> list.map { with(ModelMapper) { it.toUserFeed() } }.toMutableList() }

    override fun loadHomepage(): Single<UserBadge> =
        api.getUserBadges().compose(ExceptionTransform.single()).map { model ->
            fun badge(item: com.elritix.data.network.model.BadgeItemModel?): BadgeItem? = item?.let { with(ModelMapper) { it.toBadgeItem() } }
            UserBadge(badge(model.pay), badge(model.feedback), badge(model.taskDaily), badge(model.message), badge(model.eventCenter), badge(model.prizeCenter))
        }

    /** Sends feedback [a] (a reply when [b] is the feedback's id, else 0) of type [c] with its JPEG pictures [d]; the server's notice. */
    override fun placeOrder(a: String, b: Int, c: Int, d: MutableList<*>): Single<*> =
        api.addFeedback(a.toRequestBody("text/plain".toMediaTypeOrNull()), b, c, android.os.Build.VERSION.RELEASE,
            d.mapIndexed { i, image -> MultipartBody.Part.createFormData("images[]", "$i.jpg", (image as ByteArray).toRequestBody("image/jpeg".toMediaTypeOrNull())) })
            .compose(ExceptionTransform.single()).map(NoticeMapper)

    /** The signed-in user, again each time the stored user changes. */
    override fun loadSummary(): Flowable<User> =
        users.observeLatestLoggedInUser().map(AppHelper::toUser)

    fun observeUser(): Flowable<User> = loadSummary()

    /** The gift packs that can be given. */
    override fun loadCartItems(): Single<MutableList<Cart>> =
        api.getGiftPackPrizes().compose(ExceptionTransform.single()).map { list -> list.map { Cart(it.id, it.title) }.toMutableList() }

    /** The social accounts bound to the user. */
    override fun loadPaymentMethods(): Single<BindAccount> =
        api.getSnsDetail().compose(ExceptionTransform.single()).map { model -> BindAccount(model.accounts.map { Account2(it.snsType, it.nickname, it.bind) }) }

    /** The thread of feedback [index]: the feedback and each follow-up, each beside the team's answer to it if any. */
    override fun loadRecommendations(index: Int): Single<MutableList<ItemPair>> =
        api.getFeedbackDetail(index).compose(ExceptionTransform.single()).map { list ->
            list.map { step ->
                ItemPair(
                    if (step.id == 0) null else ReplyItem("", step.content, step.createTime.toString(), step.createTime, emptyList()),
                    with(ModelMapper) { step.feed.toUserFeed() }
                )
            }.toMutableList()
        }

    /** The section (LocaleUtils.languageId) that section-scoped reads use. */
    override fun updateLanguage(language: Int) {
        dataProvider.cache.putInt("section", language)
    }

    fun getUserTicketBalance(): Single<MonTicket> =
        api.getMonthTicketBalance().compose(ExceptionTransform.single()).map { MonTicket(it.monthTicketNumber) }

    /** The cached VIP state, again after each refresh. */
    fun observeUserVipDetailInfo(): Flowable<Catalog> =
        RxStore.createFlowable("user_detail_vip_info") { VipInfoLoader(dataProvider).invoke() }

    /** Fetches the VIP state, stores it on the local user and in the cache, and tells the observers. */
    fun refreshUserVipDetailInfo(): Single<Catalog> =
        api.getVipDetail().compose(ExceptionTransform.single()).map { model: UserVipOwnerModel ->
            dataProvider.localProvider.updateVipOwner(model)
            val moshi = dataProvider.cache.client.moshi()
            dataProvider.cache.putString("vip_detail_info:user:" + dataProvider.tokenVersion, UserVipOwnerModelJsonAdapter(moshi).toJson(model))
            RxStore.invalidate("user_detail_vip_info")
            with(ModelMapper) { model.toUserVipOwner() }
        }

    /** The users blocked by the signed-in user; the worker reads only whether it failed. */
    val userShieldList: Single<List<Int>>
        get() = api.getShieldList().compose(ExceptionTransform.single()).map { it.userIds }

    /** The ids of book [bookId]'s chapters the user reported, again each time the stored list changes. */
    fun observeBookShieldList(bookId: Int): Flowable<List<Int>> =
        RxStore.createFlowable("book_shield_list:$bookId") { dataProvider.cache.getShieldList(bookId) }

    fun getCachedUserId(): Int = dataProvider.user?.id ?: 0

    private fun UserModel.toEntity() = pa.User(
        id, nick, avatar, mobile, email, if (emailVerify) 1 else 0, regTime, vipLevel, vipTime, vipExpiry, coin, premium,
        dedicatedPremium, checkIn, vipState, lastLoginType, null, null, followAuthorNumber, userIdentity
    )

    companion object {
        private const val PAGE_SIZE = 20
    }

    /** Unbinds the user's social account [platform] (its sns_type: facebook, google, line, apple). */
    fun unbindSns(platform: String): Completable =
        api.cancelSns(com.elritix.data.network.request.SnsModel(platform)).compose(ExceptionTransform.single()).ignoreElement()

    /** v1/user.bind_device_number: the advertising id becomes the user's device id. */
    override fun reportAdid(adId: String): Single<BindDevice> =
        api.bindDeviceNumber(adId).compose(ExceptionTransform.single()).map { BindDevice(it.isBound, it.token) }
}
