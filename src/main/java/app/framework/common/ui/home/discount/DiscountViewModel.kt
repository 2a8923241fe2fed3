/*
 * Loads pages of books of one discountType from LibraryApi. Each result, success or error, is
 * wrapped in a Resource and pushed to one of two PublishSubjects: discountListSubject for the
 * first load and moreDiscountListSubject for follow-up loads. The page field is the cursor that
 * both requests share, and the nextId from each response becomes the page for the next call.
 * Building the model starts the first load. Every subscription goes into disposables, which
 * onCleared disposes.
 */
package app.framework.common.ui.home.discount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.StoreRecommend
import resource.Resource
import app.service.LibraryApi

class DiscountViewModel(
    private val repository: LibraryApi,
    private val discountType: Int,
) : ViewModel() {

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    val discountListSubject = io.reactivex.subjects.PublishSubject.create<Resource<StoreRecommend>>()
    val moreDiscountListSubject = io.reactivex.subjects.PublishSubject.create<Resource<StoreRecommend>>()
    /**
     * Both requests read this cursor, and it starts at 0.
     */
    @JvmField var page = 0

    init {
        requestDiscountList()
    }

    fun requestDiscountList() {
        val subscribe = repository.loadAllBooks(discountType, page)
            // Answered on the main thread, so the first page reaches the screen after it has subscribed.
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map { Resource(it) }
            .onErrorReturn { Resource(it) }
            .doOnSuccess {
                // A Resource with no data, or with a null nextId, sets page to 0.
                page = it.data?.nextId ?: 0
                discountListSubject.onNext(it)
            }
            .subscribe()
        disposables.add(subscribe)
    }

    fun requestMoreDiscountList() {
        val subscribe = repository.loadAllBooks(discountType, page)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map { Resource(it) }
            .onErrorReturn { Resource(it) }
            .doOnSuccess {
                // Only a Resource that carries data moves page. Otherwise page keeps its value, so
                // the next call asks for the same page again.
                it.data?.let { data -> page = data.nextId ?: 0 }
                moreDiscountListSubject.onNext(it)
            }
            .subscribe()
        disposables.add(subscribe)
    }

    override fun onCleared() { disposables.dispose() }

    /**
     * Builds the model with the store repository from RepositoryProvider. Asking it for any class
     * that DiscountViewModel cannot be assigned to throws IllegalArgumentException.
     */
    class DiscountViewModelFactory(private val discountType: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DiscountViewModel::class.java)) {
                return DiscountViewModel(
                    repository = RepositoryProvider.getStoreRepository(),
                    discountType = discountType,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
