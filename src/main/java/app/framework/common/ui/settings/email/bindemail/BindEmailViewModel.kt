/*
 * Runs the e-mail code steps against AccountApi (sending a code, checking it and setting a
 * password) and reloads user data through ShopApi. Each call subscribes once and adds its
 * subscription to one CompositeDisposable that onCleared disposes. Results go out on
 * codeResultSubject, verifySubject or emailPassSubject, and failures go out on errorSubject as a
 * Notice. In the three request methods, errors are swallowed after being reported. stateLiveData
 * starts at INPUT_EMAIL.
 */
package app.framework.common.ui.settings.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.email.EmailState
import app.model.Notice
import app.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.service.AccountApi
import app.service.ShopApi
import errors.ErrorMessageFormatter

class BindEmailViewModel(
    val repository: ShopApi,
    private val emailUseCase: AccountApi
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * PublishSubjects replay nothing, so a listener that subscribes after an event misses it.
     */
    val userInfoSubject: io.reactivex.subjects.PublishSubject<User?> = io.reactivex.subjects.PublishSubject.create()
    val codeResultSubject: io.reactivex.subjects.PublishSubject<Notice> = io.reactivex.subjects.PublishSubject.create()
    val errorSubject: PublishSubject<Notice> = PublishSubject.create()
    val verifySubject: io.reactivex.subjects.PublishSubject<Any?> = io.reactivex.subjects.PublishSubject.create()
    val emailPassSubject: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
    val stateLiveData: MutableLiveData<EmailState> = MutableLiveData()
    /**
     * The summary load starts as soon as the view model is built, so a listener that subscribes
     * after the user is emitted never sees it.
     */
    init {
        // 用户信息
        disposables.add(
            repository.loadSummary().doOnNext { user: User -> userInfoSubject.onNext(user) }.subscribe()
        )

        stateLiveData.value = EmailState.INPUT_EMAIL
    }

    /**
     * Posts the service reply on codeResultSubject, or a Notice with the parsed error code and
     * description on errorSubject. ignoreElement and onErrorComplete then let the chain end
     * quietly once the error has been reported.
     */
    fun sendBindEmailCode(email: String, type: String) {
        val disposable = emailUseCase.register(email, type)
                .doOnSuccess { notice: Notice ->
                    codeResultSubject.onNext(notice)
                }
                .doOnError { e: Throwable ->
                    errorSubject.onNext(
                        Notice(
                            ErrorMessageFormatter.parseError(e).code,
                            ErrorMessageFormatter.parseError(e).desc
                        )
                    )
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        disposables.add(disposable)
    }

    /**
     * Checks the code sent to [email]: for a changed e-mail ("reset_email") the signed-in check,
     * otherwise the check without login; on success the user is reloaded and verifySubject hears it.
     */
    fun verifyEmailCode(email: String, type: String, code: String) {
        // The branches differ in order. For "reset_email", verifySubject gets the check's Notice
        // before defaults are loaded; otherwise it gets the User loaded after the check. In both
        // branches an error from the check or from the load goes to errorSubject.
        val disposable = if (type == "reset_email") {
            emailUseCase.checkEmailCodeFromChangeEmail(email, code)
                .doOnSuccess(ChangeEmailCodeSuccessConsumer(this))
                .flatMap { ChangeEmailCodeLoader(this).invoke(it) }
                .doOnError(ChangeEmailCodeErrorConsumer(this))
        } else {
            emailUseCase.checkEmailCodeNoLogin(email, code, type)
                .flatMap { VerifyEmailCodeLoader(this).invoke(it) }
                .doOnSuccess(VerifyEmailCodeSuccessConsumer(this))
                .doOnError(VerifyEmailCodeErrorConsumer(this))
        }
        disposables.add(disposable.ignoreElement().onErrorComplete().subscribe())
    }

    /** Sets the [password] of [email] with the checked [code]; emailPassSubject hears the address. */
    fun setEmailPass(email: String, code: String, password: String, type: String) {
        // The password is sent as both the new password and its confirmation.
        disposables.add(
            emailUseCase.changePass(email, code, password, password)
                .doOnSuccess(SetEmailPassSuccessConsumer(this, email))
                .doOnError(SetEmailPassErrorConsumer(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /**
     * Builds only BindEmailViewModel, with the user repository as ShopApi and the auth repository
     * as AccountApi; any class that fails the require check throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(BindEmailViewModel::class.java)) { "Unknown ViewModel class" }
            return BindEmailViewModel(RepositoryProvider.getUserRepository(), RepositoryProvider.getAuthRepository()) as T
        }
    }

    /**
     * Disposing cuts off any request still in flight, so no chain here emits after the view model
     * is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
