/*
 * As soon as it is created, the model loads the profile data that the nickname screen shows. It
 * forwards each result into a PublishSubject the screen subscribes to: the summary to userSubject,
 * coupons to historySubject and VIP detail to actionSubject. Nicknames pushed into
 * nickInputSubject are sent to the account API one at a time. Every subscription goes into
 * disposables, which onCleared disposes, so none of them keeps running once the model is cleared.
 */
package app.framework.common.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.profile.ProfileEvent

import com.elritix.data.UserDataRepository

import app.model.Catalog
import app.model.User

import io.reactivex.subjects.PublishSubject

import app.service.AccountApi
import app.service.ShopApi

class NickViewModel(
    val repository: ShopApi,
    val userRepository: AccountApi,
) :
    ViewModel() {
    var nickSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    var updateSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val userSubject = io.reactivex.subjects.PublishSubject.create<User>()
    val nickInputSubject = PublishSubject.create<String>()
    var avatarSubject = PublishSubject.create<ProfileEvent>()
    val historySubject = io.reactivex.subjects.PublishSubject.create<List<User>>()
    val actionSubject = io.reactivex.subjects.PublishSubject.create<Catalog>()
    val resultSubject = PublishSubject.create<Any>()


    init {
        val avatarUploadSubject = io.reactivex.subjects.PublishSubject.create<String>()
        // The constructor needs a ShopApi that is also a UserDataRepository; otherwise this `as`
        // cast throws ClassCastException.
        val userDataRepository = repository as UserDataRepository
        // PublishSubjects do not replay, so a value that arrives before the screen subscribes is
        // not seen by it.
        disposables.add(
            userDataRepository.loadSummary().doOnNext { userSubject.onNext(it) }.subscribe()
        )
        // onErrorComplete turns a failed update into the completion of that one request, so the
        // outer subscription survives and later nicknames are still sent; without it, the first
        // failure would end the stream.
        disposables.add(
            nickInputSubject.flatMapCompletable { nick -> userRepository.updateNick(nick).onErrorComplete() }.subscribe()
        )
        disposables.add(
            userDataRepository.loadCoupons().doOnNext {
                historySubject.onNext(it)
            }.subscribe()
        )
        disposables.add(
            userDataRepository.observeUserVipDetailInfo().doOnNext { actionSubject.onNext(it) }.subscribe()
        )
        disposables.add(
            avatarUploadSubject.flatMapCompletable { avatar -> userRepository.bindAvatar(avatar) }.subscribe()
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only NickViewModel or a supertype of it can be requested here; anything else throws.
            if (!modelClass.isAssignableFrom(NickViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            // This unchecked cast is sound only because of the check above.
            return NickViewModel(
                RepositoryProvider.getShopRepository(),
                RepositoryProvider.getUserRepository()
            ) as T
        }
    }
}
