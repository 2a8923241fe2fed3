/*
 * Loads the current user and sends profile actions to the repositories, then publishes the
 * outcomes through subjects that screens subscribe to. Construction starts the user load, the
 * nickname pipeline and the history load. Nicknames flow from updateNick through nickInputSubject
 * to the repository and come back as ProfileEvents on resultSubject. onCleared disposes every
 * subscription at once.
 */
package app.framework.common.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.profile.ProfileEvent
import com.elritix.data.UserDataRepository
import errors.ErrorMessageFormatter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import app.model.Catalog
import app.model.User

class NickViewModel : ViewModel() {

  private val repository = RepositoryProvider.getUserRepository()

  val nickInputSubject: PublishSubject<String> = PublishSubject.create<String>()

  /**
   * A BehaviorSubject keeps the latest user, so a view that subscribes after the load still
   * receives it at once.
   */
  val userSubject: BehaviorSubject<User> = BehaviorSubject.create<User>()

  val resultSubject: PublishSubject<ProfileEvent> = PublishSubject.create<ProfileEvent>()

  val logOutSubject: PublishSubject<Any> = PublishSubject.create<Any>()

  val loginSubject: PublishSubject<Any> = PublishSubject.create<Any>()

  private val disposables = CompositeDisposable()

  val avatarSubject: PublishSubject<Any> = PublishSubject.create<Any>()

  val historySubject: PublishSubject<List<User>> = PublishSubject.create<List<User>>()

  val actionSubject: PublishSubject<Catalog> = PublishSubject.create<Catalog>()

  /**
   * Property initializers and this block run in declaration order, so this block must stay below
   * the fields it uses. If it were placed earlier, the subjects and disposables would still be
   * null when it runs.
   */
  init {
    requestUser()
    observerUpdateNick()
    observerHistoryUser()
  }

  fun updateNick(nick: String) {
    nickInputSubject.onNext(nick)
  }

  fun requestUser() {
    val disposable = repository.loadSummary()
        .subscribe { userSubject.onNext(it) }
    disposables.add(disposable)
  }

  fun requestAction() {
    // The cast throws ClassCastException unless the provided repository is a UserDataRepository.
    val disposable = (repository as UserDataRepository).refreshUserVipDetailInfo()
        .subscribe { actionSubject.onNext(it) }
    disposables.add(disposable)
  }

  private fun observerHistoryUser() {
    val disposable = repository.loadCoupons()
        .subscribe { historySubject.onNext(it) }
    disposables.add(disposable)
  }

  private fun observerUpdateNick() {
    val disposable = nickInputSubject
        .flatMapCompletable {
          repository.unfollowUser(it)
              .doOnComplete { resultSubject.onNext(ProfileEvent.PendingEvent) }
              .doOnError { throwable ->
                val error = ErrorMessageFormatter.parseError(throwable)
                resultSubject.onNext(ProfileEvent.ErrorEvent(error.code, error.desc))
              }
              .onErrorComplete()
        }
        .subscribe()
    disposables.add(disposable)
  }

  fun bindAvatar(file: File) {
    val disposable = Observable.just(file)
        .flatMapCompletable {
          repository.uploadAvatar(it)
              .doOnComplete { avatarSubject.onNext(Any()) }
              .doOnError { throwable ->
                val error = ErrorMessageFormatter.parseError(throwable)
                resultSubject.onNext(ProfileEvent.ErrorEvent(error.code, error.desc))
              }
              .onErrorComplete()
        }
        .subscribe()
    disposables.add(disposable)
  }

  fun logOut() {
    val disposable = RepositoryProvider.getAuthRepository().logout()
        .subscribe({ logOutSubject.onNext(Any()) }, { logOutSubject.onNext(Any()) })
    disposables.add(disposable)
  }

  fun loginWithUUID(timestamp: Long, sign: String) {
    val throwable = RepositoryProvider.getAuthRepository().loginWithUUID(timestamp, sign)
        .subscribe({ loginSubject.onNext(Any()) }, { loginSubject.onNext(Any()) })
    disposables.add(throwable)
  }

  fun updateUserInfo() {
    // Refreshes the user silently; failures are ignored.
    val update = { repository.loadDefaults().ignoreElement().onErrorComplete().subscribe() }
    disposables.add(update())
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  class Factory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Returns a NickViewModel whatever modelClass asks for. The unchecked cast holds only when a
      // NickViewModel is requested.
      return NickViewModel() as T
    }
  }
}
