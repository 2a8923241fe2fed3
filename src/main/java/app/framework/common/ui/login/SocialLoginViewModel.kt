/*
 * Runs social logins and hands their outcomes to the screen through PublishSubjects. Each platform
 * call goes through the shared socialLogin pipeline, which posts Loading, then the result or a
 * converted error, through that platform's sink. Every subscription joins one CompositeDisposable,
 * which onCleared disposes. Because these are PublishSubjects, late subscribers miss anything
 * already emitted, including history lists sent during init.
 */
package app.framework.common.ui.login

import androidx.lifecycle.ViewModel
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.FunctionAdapter
import app.model.Notice
import app.model.User
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.service.AccountApi
import app.service.ShopApi
import resource.Resource
import resource.ResourceState
import errors.resolve
import io.reactivex.Single

class SocialLoginViewModel : ViewModel() {

  val repository: AccountApi by lazy { RepositoryProvider.getAuthRepository() }
  private val userRepository: ShopApi by lazy { RepositoryProvider.getUserRepository() }

  private val disposables = io.reactivex.disposables.CompositeDisposable()
  val loginResult: PublishSubject<Resource<Pair<Boolean, String>>> = PublishSubject.create()
  val historyUsers: io.reactivex.subjects.PublishSubject<List<User>> = io.reactivex.subjects.PublishSubject.create()
  val errors: PublishSubject<Notice> = PublishSubject.create()
  val emailLoginStatus: io.reactivex.subjects.PublishSubject<Boolean> =
    io.reactivex.subjects.PublishSubject.create()

  init {
    // Forward every list of previously signed-in users to historyUsers.
    val getHistoryUsers = userRepository.loadCoupons().doOnNext { list: List<User> -> historyUsers.onNext(list) }
    disposables.add(getHistoryUsers.subscribe())
  }

  fun doFacebookLogin(token: String) = socialLogin(repository.loginWithFacebook(token), "facebook", FacebookLoginResultSink(this))

  fun doLineLogin(token: String) = socialLogin(repository.loginWithLine(token, 1), "line", LineLoginResultSink(this))

  fun doGoogleLogin(token: String) = socialLogin(repository.loginWithGoogle(token), "google", GoogleLoginResultSink(this))

  /** Loading, then (whether the account is new, [platform]) or the error, each through [sink]. */
  private fun socialLogin(login: Single<Boolean>, platform: String, sink: (Resource<Pair<Boolean, String>>) -> Unit) {
    // Loading is sent synchronously, before the login Single is subscribed, so the screen always
    // sees it first.
    sink(Resource(ResourceState.Loading))
    // A success maps to data, for example true from Facebook becomes Resource(true to "facebook").
    // onErrorReturn turns any failure into an Error resource carrying the resolved code and desc,
    // so failures reach the sink as data rather than through the subscribe error callback.
    disposables.add(
      login.map { Resource(Pair(it, platform)) }
        .onErrorReturn { Resource<Pair<Boolean, String>>(ResourceState.Error(it.resolve().code, it.resolve().desc)) }
        .subscribe(sink, {})
    )
  }

  override fun onCleared() {
    // Disposing cancels pending logins and the history stream, so no sink runs for work still in
    // flight after clearing.
    disposables.dispose()
  }
}
