/*
 * Loads one recommendation list by id and publishes each result, success or mapped error, to
 * listSubject for the fragment to render. The first request starts in init; later ones come from
 * requestMoreList on refresh.
 */
package app.framework.common.ui.home.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ActionConsumer
import app.framework.common.SwitchFunction
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailRxFunctionAdapter
import io.reactivex.disposables.CompositeDisposable
import app.model.StoreRecommend
import resource.Resource
import app.service.GiftApi

class HomeMoreViewModel(
  private val repository: GiftApi,
  private val id: String
) : ViewModel() {

  val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * A PublishSubject passes each value only to observers subscribed at that moment.
   */
  val listSubject = io.reactivex.subjects.PublishSubject.create<Resource<StoreRecommend>>()

  init {
    requestMoreList()
  }

  /**
   * Errors are turned into a Resource by onErrorReturn, so each call ends in doOnSuccess and
   * pushes exactly one item, and listSubject never receives onError. Each subscription joins
   * disposables and is disposed in onCleared.
   */
  fun requestMoreList() {
    repository.sendGift(id, null)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
        .map(BookDetailRxFunctionAdapter({ it: StoreRecommend -> Resource(it) }, 1))
        .onErrorReturn { SwitchFunction.errorResultMapper2.apply(it) as Resource<StoreRecommend> }
        .doOnSuccess(ActionConsumer({ it: Resource<StoreRecommend> -> listSubject.onNext(it) }, 22))
        .subscribe()
        .let { disposables.add(it) }
  }

  override fun onCleared() {
    disposables.dispose()
  }

  class Factory(private val listId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return if (modelClass.isAssignableFrom(HomeMoreViewModel::class.java)) {
        // Wires in the recommend repository and the id given to the factory.
        HomeMoreViewModel(RepositoryProvider.getRecommendRepository(), listId) as T
      } else {
        // Thrown for any class that is not HomeMoreViewModel or one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
      }
    }
  }
}
