/*
 * Runs the email-change requests over two APIs and reports their outcomes through Rx subjects that
 * a view subscribes to. On creation it loads the user summary into userInfoSubject and sets state
 * to INPUT_EMAIL. Sending a code records the email and type so reGetCode can repeat the request,
 * and verifying chains a defaults reload behind the check. Every subscription goes into
 * disposables, which onCleared clears.
 */
package app.framework.common.ui.settings.email.changeemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.email.EmailState
import app.model.Notice
import app.model.User
import app.service.AccountApi
import app.service.ShopApi
import errors.ErrorMessageFormatter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ChangeEmailViewModel(
  val repository: ShopApi,
  val emailRepository: AccountApi
) : ViewModel() {

  val disposables = CompositeDisposable()
  /**
   * The behavior subjects replay their latest value to a new subscriber; errorSubject, a publish
   * subject, does not, so an error emitted before anyone subscribes is lost.
   */
  val userInfoSubject = BehaviorSubject.create<User>()!!
  val bindCodeSubject = BehaviorSubject.create<Notice>()!!
  val errorSubject = PublishSubject.create<Notice>()!!
  val verifyCodeSubject = BehaviorSubject.create<Notice>()!!
  val state: MutableLiveData<EmailState> = MutableLiveData()

  init {
    disposables.add(
      repository.loadSummary()
        .doOnNext { userInfoSubject.onNext(it) }
        .subscribe()
    )

    state.value = EmailState.INPUT_EMAIL
  }

  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }

  fun sendBindEmailCode(email: String, type: String) {
    lastEmail = email
    lastType = type
    // onErrorComplete keeps a failure from reaching subscribe, which has no error handler, so the
    // Notice on errorSubject is the only report of it.
    disposables.add(
      emailRepository.register(email, type)
        .doOnSuccess { bindCodeSubject.onNext(it) }
        .doOnError { errorSubject.onNext(Notice(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)) }
        .ignoreElement()
        .onErrorComplete()
        .subscribe()
    )
  }

  private var lastEmail = ""
  private var lastType = ""

  /** Sends the code again to the address of the last request. */
  fun reGetCode() {
    sendBindEmailCode(lastEmail, lastType)
  }

  /** Checks the code sent to [email]; on success the user is reloaded and verifyCodeSubject hears it. */
  fun verifyEmailCodeFromChangEmail(email: String, code: String) {
    disposables.add(
      emailRepository.checkEmailCodeFromChangeEmail(email, code)
        .doOnSuccess(VerifyEmailCodeOnNext(this))
        .flatMap { VerifyEmailCodeFlatMap(this).invoke(it) }
        .doOnError(VerifyEmailCodeOnError(this))
        .ignoreElement()
        .onErrorComplete()
        .subscribe()
    )
  }

  class Factory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts a request for a supertype of ChangeEmailViewModel, such as
      // ViewModel itself.
      if (modelClass.isAssignableFrom(ChangeEmailViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return ChangeEmailViewModel(
          RepositoryProvider.getUserRepository(),
          RepositoryProvider.getAuthRepository()
        ) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

  /** The name the send-code click uses for [sendBindEmailCode]. */
  fun requestChangeEmailCode(email: String, type: String) = sendBindEmailCode(email, type)
}
