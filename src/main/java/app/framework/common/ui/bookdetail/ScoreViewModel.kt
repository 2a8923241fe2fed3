/*
 * Loads a book's saved score and submits a new one through BookApi, publishing each outcome as a
 * Resource on one of two PublishSubjects that ScoreView observes. Failures become Error states
 * with the resolved code and description, and subscriptions are held in a CompositeDisposable.
 */
package app.framework.common.ui.bookdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import errors.resolve
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.model.Score
import resource.Resource
import resource.ResourceState
import app.service.BookApi

class ScoreViewModel internal constructor(private val repository: BookApi) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val scoreSubject = PublishSubject.create<Resource<Score>>()

    private val submitSubject = PublishSubject.create<Resource<String>>()

    fun observeScore() = scoreSubject.hide()

    fun observeSubmit() = submitSubject.hide()

    /**
     * loadTags supplies the Score whose target ScoreView shows as the star rating.
     */
    fun searchScore(bookId: Int) {
        disposables.add(
            repository.loadTags(bookId)
                .doOnSuccess { scoreSubject.onNext(Resource(it)) }
                .doOnError {
                    val exception = it.resolve()
                    scoreSubject.onNext(Resource(ResourceState.Error(exception.code, exception.desc)))
                }
                .subscribe()
        )
    }

    /**
     * storyScore is the whole-star value from ScoreView, always positive when sent from
     * ScoreView.submit.
     */
    fun submit(bookId: Int, storyScore: Int) {
        disposables.add(
            repository.loadSeries(bookId, storyScore)
                .doOnSuccess { submitSubject.onNext(Resource("")) }
                .doOnError {
                    val exception = it.resolve()
                    submitSubject.onNext(Resource(ResourceState.Error(exception.code, exception.desc)))
                }
                .subscribe()
        )
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any ViewModel class other than ScoreViewModel is rejected with
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(ScoreViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return ScoreViewModel(RepositoryProvider.getBookRepository()) as T
        }
    }
}
