/*
 * Holds profile screen state as Rx subjects. On creation it relays the repository's summary,
 * coupon and VIP streams onto subjects, and it turns values pushed into nickSubject and
 * avatarSubject into unfollow and avatar-upload calls. Results arrive on eventSubject,
 * refreshSubject and loginSubject, and onCleared disposes every subscription together.
 */
package app.framework.common.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import app.service.AccountApi
import app.service.ShopApi
import errors.ErrorMessageFormatter
import io.reactivex.subjects.PublishSubject
import app.model.Catalog
import app.model.User
import java.io.File

class ProfileViewModel(
    val repository: ShopApi,
    val accountManager: AccountApi
) :
    ViewModel() {
    /**
     * Owns every subscription made here; once disposed in onCleared, anything added later is
     * disposed at once.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    val userSubject = io.reactivex.subjects.PublishSubject.create<User>()
    val nickSubject = PublishSubject.create<String>()
    var eventSubject = PublishSubject.create<ProfileEvent>()
    val historySubject = io.reactivex.subjects.PublishSubject.create<List<User>>()

    val actionSubject = io.reactivex.subjects.PublishSubject.create<Catalog>()
    /**
     * A BehaviorSubject, so it keeps the last file; each file pushed starts one upload.
     */
    val avatarSubject = io.reactivex.subjects.BehaviorSubject.create<File>()
    val refreshSubject = PublishSubject.create<Any>()
    var loginSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    var logOutSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    init {
        // Casts repository to UserDataRepository; any other ShopApi implementation makes
        // construction throw ClassCastException.
        disposables.add(
            (repository as UserDataRepository).loadSummary().doOnNext {
                    userSubject.onNext(it)
                }.subscribe()
        )
        disposables.add(
            nickSubject.flatMapCompletable {
                repository.unfollowUser(it)
                    .doOnComplete {
                        eventSubject.onNext(ProfileEvent.PendingEvent)
                    }
                    .doOnError({
                        // Failures become an ErrorEvent with the parsed code and description, then
                        // onErrorComplete swallows them so one failed unfollow does not end the
                        // nickSubject subscription.
                        val errorMessage = ErrorMessageFormatter.parse(it)
                        eventSubject.onNext(ProfileEvent.ErrorEvent(errorMessage.code, errorMessage.desc))
                    }
                    )
                    .onErrorComplete()
            }.subscribe()
        )
        disposables.add(
            repository.loadCoupons().doOnNext {
                    historySubject.onNext(it)
                }.subscribe()
        )
        disposables.add(
            (repository as UserDataRepository).observeUserVipDetailInfo().doOnNext {
                    actionSubject.onNext(it)
                }.subscribe()
        )
        // Same pattern as unfollow: success emits refreshSubject, failure emits ErrorEvent, and
        // errors are swallowed.
        disposables.add(
            avatarSubject.flatMapCompletable {
                repository.uploadAvatar(it)
                    .doOnComplete {
                        refreshSubject.onNext(Any())
                    }
                    .doOnError {
                        val errorMessage = ErrorMessageFormatter.parse(it)
                        eventSubject.onNext(ProfileEvent.ErrorEvent(errorMessage.code, errorMessage.desc))
                    }
                    .onErrorComplete()
            }.subscribe()
        )
    }

    /** Signs in as this device ([timestamp] and its [sign]); either outcome is told on loginSubject. */
    fun loginWithUUID(timestamp: Long, sign: String) {
        // The map only casts the result to Boolean; both handlers emit on loginSubject, so
        // observers cannot tell outcomes apart.
        disposables.add(accountManager.loginWithUUID(timestamp, sign).map { it as Boolean }.subscribe(LoginWithUuidBooleanHandler(this), LoginWithUuidErrorHandler(this)))
    }

    /** Refreshes the signed-in user's profile from the server. */
    fun updateUserInfo() {
        // Adding the action's Disposable lets onCleared cancel the reload if it is still running.
        disposables.add(UpdateUserInfoAction(this).invoke())
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ProfileViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(c: Class<T>): T =
            if (c.isAssignableFrom(ProfileViewModel::class.java)) {
                ProfileViewModel(
                        RepositoryProvider.getUserRepository(),
                        RepositoryProvider.getAuthRepository()
                ) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
    }

    /** [avatarSubject] under the name the upload-complete consumer reads the cropped file by. */
    @JvmField
    val avatarFile: io.reactivex.subjects.BehaviorSubject<File> = avatarSubject
}
