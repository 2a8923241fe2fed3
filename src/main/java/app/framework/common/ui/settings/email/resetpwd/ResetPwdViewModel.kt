/*
 * Drives a reset-password screen by running account calls and publishing their results on Rx
 * subjects and a LiveData state. On creation it loads the user summary into userInfoSubject and
 * starts emailState at INPUT_EMAIL. Each action method subscribes to an AccountApi call, sends a
 * success to its own subject and, on failure, a formatted Notice to errorSubject, then turns the
 * error into completion. Both verify methods reload the user after a good check. Every
 * subscription joins one CompositeDisposable, which is cleared in onCleared.
 */
package app.framework.common.ui.settings.email.resetpwd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.settings.email.EmailState

import com.elritix.data.UserDataRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import app.model.Notice
import app.model.User

import app.service.AccountApi
import app.service.ShopApi

import errors.ErrorMessageFormatter

class ResetPwdViewModel(
    val userRepository: ShopApi,
    val emailRepository: AccountApi
) : ViewModel() {

    val disposables = CompositeDisposable()
    /**
     * This is a BehaviorSubject, so an observer that subscribes later still gets the last loaded
     * user.
     */
    val userInfoSubject: BehaviorSubject<User> = BehaviorSubject.create()
    val sendCodeSubject: BehaviorSubject<Notice> = BehaviorSubject.create()
    /**
     * This is a PublishSubject, so an error emitted while no one is subscribed is not replayed.
     */
    val errorSubject: PublishSubject<Notice> = PublishSubject.create()
    val verifyResultSubject: BehaviorSubject<Notice> = BehaviorSubject.create()
    val setEmailPassSubject :BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emailState: MutableLiveData<EmailState> = MutableLiveData()

    init {
        disposables.add(
            (userRepository as UserDataRepository).loadSummary()
                .doOnNext {
                    userInfoSubject.onNext(it)
                }
                .subscribe()
        )
        // LiveData.setValue must run on the main thread, and the same holds for updateState.
        emailState.value = EmailState.INPUT_EMAIL
    }

    override fun onCleared() {
        // Disposes the pending calls so that none of them emits to the subjects after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    fun updateState(state :EmailState){
        emailState.value = state
    }

    /**
     * Sends a code to email for type and passes the result to sendCodeSubject. Errors are
     * completed away because subscribe() has no error callback, and RxJava would otherwise hand
     * them to its global error handler.
     */
    fun sendBindEmailCode(email: String, type :String) {
        disposables.add(
            emailRepository.register(email, type)
                .doOnSuccess {
                    sendCodeSubject.onNext(it)
                }
                .doOnError {
                    errorSubject.onNext(Notice(ErrorMessageFormatter.parseError(it).code, ErrorMessageFormatter.parseError(it).desc))
                }
                // errors are already reported through errorSubject
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }
    
    /** Checks the code sent for changing the e-mail; on success the user is reloaded. */
    fun verifyEmailCodeFromChangEmail(email: String, code: String) {
        // doOnError sits after flatMap, so a failed user reload also reaches errorSubject, while
        // verifyResultSubject has already fired for the good check.
        disposables.add(
            emailRepository.checkEmailCodeFromChangeEmail(email, code)
                .doOnSuccess(VerifyChangeEmailOnNext(this))
                .flatMap { VerifyChangeEmailFetchUser(this).invoke(it) }
                .doOnError(VerifyChangeEmailOnError(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /** Checks the code sent to [email] for [type] without a signed-in user; on success the user is reloaded. */
    fun verifyEmailCode(email: String, type: String, code: String) {
        disposables.add(
            emailRepository.checkEmailCodeNoLogin(email, code, type)
                .doOnSuccess(VerifyEmailCodeOnNext(this))
                .flatMap { VerifyEmailCodeFetchUser(this).invoke(it) }
                .doOnError(VerifyEmailCodeOnError(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /** Sets the new [password] for [email] with the checked [code]. */
    fun setEmailPass(email: String, code: String, password: String, type: String) {
        disposables.add(
            emailRepository.changePass(email, code, password, password)
                .doOnSuccess(SetEmailPassOnNext(this))
                .doOnError(SetEmailPassOnError(this))
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /**
     * Builds ResetPwdViewModel with repositories from RepositoryProvider, and throws
     * IllegalArgumentException for any other requested class.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ResetPwdViewModel::class.java)) {
                return   ResetPwdViewModel(RepositoryProvider.getUserRepository(),RepositoryProvider.getAuthRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }

    /** The name the send-code click uses for [sendBindEmailCode]. */
    fun requestResetCode(email: String, type: String) = sendBindEmailCode(email, type)
}
