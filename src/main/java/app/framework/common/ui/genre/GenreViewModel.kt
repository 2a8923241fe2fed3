/*
 * Loads the genre list at construction and publishes the result, or a mapped error, through the
 * genres BehaviorSubject on the main thread, so a later subscriber still gets the latest value.
 * Every request's subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package app.framework.common.ui.genre

import errors.resolve

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import resource.Resource
import resource.ResourceState
import io.reactivex.disposables.CompositeDisposable
import app.model.NewGenreList
import app.service.GiftApi

class GenreViewModel(
  private val repository: GiftApi
) : ViewModel() {
  private val disposables = CompositeDisposable()
  val genres = io.reactivex.subjects.BehaviorSubject.create<Resource<NewGenreList>>()



  fun requestGenreList() {
    val d = repository
      .loadGifts(null)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
      .map { Resource(it) }
      .onErrorReturn {
        // 取出错误码与错误描述
        val code = it.resolve().code
        val desc = it.resolve().desc
        Resource(ResourceState.Error(code, desc))
      }
      .doOnNext { genres.onNext(it) }
      .subscribe()

    disposables.add(d)
  }

  override fun onCleared() {
    disposables.dispose()
  }

  class Factory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also accepts supertypes such as ViewModel itself; any unrelated class
      // throws.
      if (modelClass.isAssignableFrom(GenreViewModel::class.java)) {
        return GenreViewModel(RepositoryProvider.getRecommendRepository()) as T
      }
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }

  /**
   * This runs after disposables and genres are set, because Kotlin runs property initializers and
   * init blocks in declaration order.
   */
  init {
    requestGenreList()
  }

  /** The error retry's name for [requestGenreList]. */
  fun refresh() = requestGenreList()
}
