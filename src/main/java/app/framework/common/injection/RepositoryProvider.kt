/*
 * Acts as a central locator for data access. It holds the app locale and the shared stores, and
 * each getX call builds a new data repository over the matching store, typed as the interface
 * callers use. Most repositories wrap the one CoreStore, while comment, preference, search and
 * user-action data each use their own store. The lateinit stores must be assigned before any
 * getter or status check runs, otherwise Kotlin throws UninitializedPropertyAccessException. User
 * status checks combine the store balance with the current user's identity.
 */
package app.framework.common.injection

import androidx.appcompat.widget.f_2
import com.elritix.data.AccountDataRepository
import com.elritix.data.ActDataRepository
import com.elritix.data.AdsDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.IssueReportDataRepository
import com.elritix.data.ProfileDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.VipDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.preference.PreferenceDataRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.SearchDataSources
import com.elritix.data.useraction.UserActionDialogDataRepository
import com.elritix.data.useraction.UserActionStore
import comment.CommentRepository
import group.deny.app.util.LocaleUtils
import java.util.Locale
import app.model.ChapterDetail
import preference.PreferenceRepository
import search.SearchRepository
import app.service.AccountApi
import app.service.BookApi
import app.service.BookshelfApi
import app.service.CatalogApi
import app.service.ChapterApi
import app.service.DraftApi
import app.service.GiftApi
import app.service.LibraryApi
import app.service.MessageApi
import app.service.PurchaseApi
import app.service.RankingApi
import app.service.ReadingApi
import app.service.SessionState
import app.service.ShopApi
import app.service.SyncApi
import app.service.UserApi
import storage.CommentStore
import useraction.UserActionDialogRepository

object RepositoryProvider {

    var initialized = false

    /**
     * Captured once, when the object is first used; afterwards it changes only through userLocale.
     */
    var mUserLocale = LocaleUtils.currentLocale()

    /** The app's locale, under the name the screens read and the start writes. */
    var userLocale: Locale
        get() = mUserLocale
        set(value) { mUserLocale = value }


    /**
     * The lateinit stores below are shared by every repository the getters build, so all of them
     * see the same data.
     */
    lateinit var store: CoreStore
    lateinit var commentStore: CommentStore
    lateinit var preferenceStore: f_2
    lateinit var userActionStore: UserActionStore
    lateinit var searchStore: SearchDataSources




    @JvmStatic
    fun isNormalUser(): Boolean {
        return store.getBalance() > 0 && store.user?.userIdentity == 1
    }

    fun setChannel(channel: String) {
        store.setChannel(channel)
    }

    @JvmStatic
    fun setDeviceId(deviceId: String) {
        store.setDeviceId(deviceId)
    }

    /**
     * The store's callback forwards each (key, ChapterDetail) pair to the given action.
     */
    fun setChapterUnlockingObserver(action: (Pair<String, ChapterDetail>) -> Unit) {
        store.setChapterUnlockingObserver { action.invoke(it) }
    }

    /**
     * No caching is done: each call returns a new repository, and separate instances share only
     * the store.
     */
    fun getAccountRepository(): BookshelfApi {
        return AccountDataRepository(store)
    }

    fun getActRepository(): DraftApi {
        return ActDataRepository(store)
    }

    fun getAdsRepository(): SyncApi {
        return AdsDataRepository(store)
    }

    fun getAuthRepository(): AccountApi {
        return AuthDataRepository(store)
    }

    fun getBenefitsRepository(): UserApi {
        return BenefitsDataRepository(store)
    }

    fun getBookRepository(): BookApi {
        return BookDataRepository(store)
    }

    fun getBookReportRepository(): MessageApi {
        return BookReportDataRepository(store)
    }

    fun getBookShelfRepository(): ChapterApi {
        return BookShelfDataRepository(store)
    }

    fun getCommentRepository(): CommentRepository {
        return CommentDataRepository(commentStore)
    }

    /**
     * This is null whenever the store holds no user.
     */
    fun getCurrentUser() = store.user

    fun getIssueReportRepository(): ReadingApi {
        return IssueReportDataRepository(store)
    }

    fun getPreferenceRepository(): PreferenceRepository {
        return PreferenceDataRepository(preferenceStore)
    }

    fun getProfileRepository(): RankingApi {
        return ProfileDataRepository(store)
    }

    fun getPurchaseRepository(): PurchaseApi {
        return PurchaseDataRepository(store)
    }

    fun getRecommendRepository(): GiftApi {
        return RecommendDataRepository(store)
    }

    fun getSearchRepository(): SearchRepository {
        return SearchDataRepository(searchStore)
    }

    fun getStoreRepository(): LibraryApi {
        return StoreDataRepository(store)
    }

    fun getSystemRepository(): SessionState {
        return SystemDataRepository(store)
    }

    fun getUserActionDialogRepository(): UserActionDialogRepository {
        return UserActionDialogDataRepository(userActionStore)
    }

    fun getUserRepository(): ShopApi {
        return UserDataRepository(store)
    }

    fun getVipRepository(): CatalogApi {
        return VipDataRepository(store)
    }

    /**
     * Here replaceFirst changes only the first "in" of the tag, so a tag "in-ID" becomes "id-ID";
     * other languages return the tag unchanged.
     */
    @JvmStatic
    fun getLanguageTag(): String {
        // Indonesian: Locale keeps the legacy "in" code, the tag uses "id"
        return if (mUserLocale.language == "in") {
            mUserLocale.toLanguageTag().replaceFirst("in", "id")
        } else {
            mUserLocale.toLanguageTag()
        }
    }

    /**
     * This checks the balance alone, while isNormalUser and isVipUser also require identity 1 or
     * 2.
     */
    fun isStoreActive(): Boolean {
        return store.getBalance() > 0
    }

    @JvmStatic
    fun isVipUser(): Boolean {
        // This is true only with a positive balance and identity 2, so it never overlaps
        // isNormalUser for the same user.
        return store.getBalance() > 0 && store.user?.userIdentity == 2
    }

    @JvmStatic
    fun getStoreState(): Int {
        // This returns the raw balance, which the checks above compare with 0.
        return store.getBalance()
    }

    fun restoreDefaultLocale() {
        try {
            // Any exception from setting the default is swallowed, so callers go on under the
            // previous default locale.
            Locale.setDefault(mUserLocale)
        } catch (e: Exception) {
            // Do nothing...
        }
    }

    /** The signed-in user's id (0 when signed out); Java callers compare comment authors with it. */
    @JvmStatic
    fun getUserId(): Int = store.getUserId()
}
