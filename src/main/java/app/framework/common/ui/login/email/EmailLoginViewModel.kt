/*
 * A view model that asks AccountApi to mail a login code and to sign in with that code, and
 * reports the outcome through three Rx subjects that the UI observes. Each request is a Single
 * whose side effects push to the subjects; the forwarder objects receive this view model to do the
 * same. Errors are turned into completion, and every subscription is kept in one
 * CompositeDisposable that onCleared empties.
 */
package app.framework.common.ui.login.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.Notice
import app.service.AccountApi

class EmailLoginViewModel(
    private val repository: AccountApi
) : ViewModel() {
    /**
     * A BehaviorSubject, so an observer that subscribes late still gets the last Notice returned
     * by register.
     */
    val stateSubject = BehaviorSubject.create<Notice>()
    /**
     * A PublishSubject replays nothing, so only observers already subscribed see an event.
     */
    val eventSubject = PublishSubject.create<Notice>()
    /**
     * Replays its last value to new observers; the shown code only ever pushes false here.
     */
    val loadingSubject = BehaviorSubject.create<Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * Failures turn loadingSubject false and go to eventSubject before onErrorComplete ends
     * the chain; the response value is dropped.
     */
    fun sendLoginEmailCode(email: String) {
        // Both doOnSuccess and doOnError reset loadingSubject, so it goes false on either outcome.
        // onErrorComplete is needed because subscribe() has no error handler, and an unhandled
        // error would otherwise go to RxJava's global handler.
        repository.register(email, "login")
            .doOnSuccess { loadingSubject.onNext(false); stateSubject.onNext(it) }
            .doOnError { loadingSubject.onNext(false) }
            .doOnError(EmailCodeLoginErrorForwarder(this))
            .ignoreElement()
            .onErrorComplete()
            .subscribe().also {
                // Kept so that onCleared can dispose a request that is still running.
                disposables.add(it)
            }
    }

    /** Signs in with [email] and the [code] mailed to it; success goes to loadingSubject, a failure to eventSubject. */
    fun emailCodeLogin(email: String, code: String) {
        repository.emailCodeLogin(email, code)
            .doOnSuccess(EmailCodeLoginLoadingForwarder(this))
            .doOnError(EmailCodeLoginErrorForwarder(this))
            .ignoreElement()
            .onErrorComplete()
            .subscribe().also {
                disposables.add(it)
            }
    }

    class EmailLoginViewModelFactory() : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check passes when modelClass is EmailLoginViewModel or a supertype of it, such
            // as ViewModel.
            if (!modelClass.isAssignableFrom(EmailLoginViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The cast is unchecked; the check above means T is a supertype of
            // EmailLoginViewModel.
            return EmailLoginViewModel(
                repository = RepositoryProvider.getAuthRepository()
            ) as T
        }
    }

    override fun onCleared() {
        // After clear, callbacks of pending requests no longer reach the subjects.
        disposables.clear()
        super.onCleared()
    }
}
