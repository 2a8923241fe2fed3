/*
 * Keeps the list of third-party accounts linked to the user and pushes results to the view through
 * Rx subjects. Building the view model starts loading the linked accounts and the user summary.
 * Binding and unbinding each call the repository and, on success, reload the list through
 * refreshBindAccounts. Its isBind flag decides whether the outcome goes to bindResults or to
 * unbindMessages. All subscriptions share one CompositeDisposable, disposed in onCleared.
 */
package app.framework.common.ui.settings.account

import androidx.lifecycle.ViewModel
import errors.ErrorMessageFormatter
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import app.model.Account2
import app.model.BindAccount
import app.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.service.ShopApi
import resource.Resource
import resource.ResourceState

class AccountSettingViewModel(val repository: ShopApi) : ViewModel() {
    val disposables = CompositeDisposable()

    val bindResults = PublishSubject.create<Resource<List<Account2>>>()
    /**
     * On the unbind path this gets an empty-string success once the list has been reloaded, or an
     * Error resource.
     */
    val unbindMessages = PublishSubject.create<Resource<String>>()
    val bindAccounts = PublishSubject.create<List<Account2>>()
    /**
     * A BehaviorSubject, so a view that subscribes after the summary arrives still gets the latest
     * user.
     */
    val userInfo = io.reactivex.subjects.BehaviorSubject.create<User>()

    var bindAccountList: List<Account2>? = emptyList()

    init {
        // Init needs the injected ShopApi to also be a UserDataRepository; any other
        // implementation makes this cast throw ClassCastException.
        val userRepository = repository as UserDataRepository
        val getBindAccounts = { result: BindAccount -> bindAccounts.onNext(result.accounts) }
        // Both loads start when the ViewModel is built, before any view subscribes; bindAccounts
        // is a PublishSubject, so its answer is taken on the main thread, after the view has subscribed.
        disposables.add(
            userRepository.loadPaymentMethods().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(getBindAccounts, {})
        )
        val onUserInfo = { user: User -> userInfo.onNext(user) }
        disposables.add(
            userRepository.loadSummary().doOnNext (onUserInfo).subscribe()
        )
    }

    fun bindAccount(platformToken: String, platform: String) {
        bindResults.onNext(Resource(ResourceState.Loading))

        val onBindError = { error: Throwable ->
            bindResults.onNext(
                Resource(
                    ResourceState.Error(
                        ErrorMessageFormatter.parse(error).code,
                        ErrorMessageFormatter.parse(error).desc
                    )
                )
            )
        }
        // On failure, doOnError reports the error and onErrorComplete then ends the chain
        // normally, so the bare subscribe() sees no error. doOnComplete sits before
        // onErrorComplete, so the list is reloaded only on success. The repository takes platform
        // first, the reverse of this method's parameter order.
        val bindAccount = repository.updateProfile(platform, platformToken)
            .doOnError(onBindError)
            .doOnComplete { refreshBindAccounts(true) }
            .onErrorComplete()
            .subscribe()
        disposables.add(bindAccount)
    }

    fun refreshBindAccounts(isBind: Boolean) {
        val toResource = { result: BindAccount -> Resource(result.accounts) }
        val mapped = repository.loadPaymentMethods().map(toResource)
        // Only the bind path turns errors into Error resources for bindResults. On the unbind path
        // the error reaches the error consumer below and becomes an unbindMessages error.
        val withErrorResult = if (!isBind) mapped else mapped.onErrorReturn {
            Resource(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc))
        }
        val onResult = { resource: Resource<List<Account2>> ->
            if (isBind) bindResults.onNext(resource) else {
                // resource.data may be null. The list is stored before the empty-string message,
                // so observers of unbindMessages read the fresh list.
                bindAccountList = resource.data
                unbindMessages.onNext(Resource(""))
            }
        }
        disposables.add(withErrorResult.subscribe(onResult, {
            unbindMessages.onNext(Resource<String>(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)))
        }))
    }

    /** Unbinds [platform]; on success the account list is reread and unbindMessages signals it. */
    fun unbindPlatform(platform: String) {
        val unbind = (repository as UserDataRepository).unbindSns(platform).subscribe({ refreshBindAccounts(false) }, {
            unbindMessages.onNext(Resource<String>(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)))
        })
        disposables.add(unbind)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AccountSettingViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AccountSettingViewModel(
                    RepositoryProvider.getUserRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** Reloads the bound accounts, the name the completion runnable (ViewModelNotifyRunnable kind 2) calls. */
    fun refresh(isBind: Boolean) = refreshBindAccounts(isBind)
}
