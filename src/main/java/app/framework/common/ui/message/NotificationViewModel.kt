/*
 * Holds notification state for one message type and calls ShopApi through Rx singles. The first
 * page goes into messages, a BehaviorSubject, so late observers still get the latest state. Later
 * pages arrive on moreMessages from the load-more listener. Deletion results go to errors and
 * deletedIds. Every subscription joins disposables, so reset and onCleared can cancel it.
 */
package app.framework.common.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.MessageData
import app.model.Notice
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.service.ShopApi
import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

/**
 * 通知訊息的 ViewModel
 */
class NotificationViewModel(
    val repository: ShopApi,
    val type: Int
) : ViewModel() {

    /**
     * Shared with NotificationLoadMoreListener, which adds its paging requests here too.
     */
    val disposables = CompositeDisposable()

    val messages = io.reactivex.subjects.BehaviorSubject.create<Resource<MessageData>>()
    val moreMessages = PublishSubject.create<Resource<MessageData>>()
    val errors = PublishSubject.create<Notice>()
    val deletedIds = PublishSubject.create<IntArray>()

    init {

        // Fetching starts as soon as the model is created, showing the loading state.
        requestMessageList(true)
    }

    /**
     * Delete messages with given [ids].
     */
    fun delMessage(ids: IntArray) {
        repository.loadOwned(ids)
            .doOnSuccess {
                // The success Notice also travels on errors, and deletedIds is emitted only after
                // a successful call.
                errors.onNext(it)
                deletedIds.onNext(ids)
            }
            .doOnError {
                errors.onNext(
                    Notice(
                        code = ErrorMessageFormatter.parseError(it).code,
                        desc = ErrorMessageFormatter.parseError(it).desc
                    )
                )
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    fun reset() {
        // Clearing cancels in-flight first-page, paging and delete requests but keeps the
        // container usable for the reload.
        disposables.clear()

        requestMessageList(false)
    }

    /**
     * Request message data list form the backend.
     */
    fun requestMessageList(state: Boolean) {
        if (state) { // Set loading animation when first loading.
            messages.onNext(Resource(ResourceState.Loading))
        }

        repository.loadProducts(type, 0)
            .map { Resource(it) }
            .onErrorReturn {
                Resource(
                    ResourceState.Error(
                        code = ErrorMessageFormatter.parseError(it).code,
                        desc = ErrorMessageFormatter.parseError(it).desc
                    )
                )
            }
            .doOnSuccess { messages.onNext(it) }
            .subscribe()
            .also { disposables.add(it) }
    }

    class NotificationViewModelFactory(val type: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return NotificationViewModel(RepositoryProvider.getUserRepository(), type) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    override fun onCleared() {
        // Unlike clear, dispose also rejects any subscription added afterwards.
        disposables.dispose()
    }
}
