package app.framework.common.ui.feedback.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.Notice
import app.service.ShopApi
import errors.ErrorMessageFormatter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** Sends a feedback or a reply with its images; the server's answer, or the error, goes to noticeSubject. */
class SubmitFeedBackViewModel(private val repository: ShopApi) : ViewModel() {
    private val disposables = CompositeDisposable()
    val noticeSubject = PublishSubject.create<Notice>()

    /** [parentId] is the feedback replied to (0 for a new one); [system] is the Android release. */
    fun postFeed(content: String, parentId: Int, feedClass: Int, system: String, images: List<ByteArray>) {
        disposables.add(
            repository.placeOrder(content, parentId, feedClass, images.toMutableList())
                .map { it as Notice }
                .subscribe({ noticeSubject.onNext(it) }, {
                    val error = ErrorMessageFormatter.parse(it)
                    noticeSubject.onNext(Notice(error.code, error.desc))
                })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SubmitFeedBackViewModel(RepositoryProvider.getUserRepository()) as T
    }
}
