/*
 * Declares shop and profile operations in RxJava form. Singles serve one-shot loads, Flowables
 * serve loadCoupons and loadSummary, and Completables serve the avatar upload, profile update and
 * follow changes, which carry no result. removeItem and updateLanguage return Unit, so callers get
 * no completion signal from them.
 */
package app.service

import app.model.BindAccount
import app.model.BindDevice
import app.model.Cart
import app.model.FeedItem
import app.model.ItemPair
import app.model.MessageData
import app.model.Notice
import app.model.User
import app.model.UserBadge
import java.io.File
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ShopApi {
    fun loadShop(): Single<*>

    fun loadProducts(index: Int, pageSize: Int): Single<MessageData>

    fun loadCoupons(): Flowable<MutableList<User>>

    /**
     * Takes the image as a java.io.File and reports only completion or failure.
     */
    fun uploadAvatar(type: File): Completable

    fun removeItem(id: Int)

    fun updateProfile(name: String, type: String): Completable

    fun followUser(userId: String): Completable

    fun loadOwned(ids: IntArray): Single<Notice>

    fun loadDefaults(): Single<User>

    fun unfollowUser(userId: String): Completable

    fun loadBanners(index: Int): Single<MutableList<FeedItem>>

    fun loadHomepage(): Single<UserBadge>

    /**
     * Both the list argument and the result use star projections, so the element type and the
     * emitted value are untyped here.
     */
    fun placeOrder(a: String, b: Int, c: Int, d: MutableList<*>): Single<*>

    fun loadSummary(): Flowable<User>

    fun loadCartItems(): Single<MutableList<Cart>>

    fun loadPaymentMethods(): Single<BindAccount>

    fun loadRecommendations(index: Int): Single<MutableList<ItemPair>>

    /** Tells the server the user's language (LocaleUtils.languageId). */
    fun updateLanguage(language: Int)

    /** Binds the device's advertising id to the user; isBound says whether the server took it. */
    fun reportAdid(adId: String): Single<BindDevice>
}
