/*
 * Fetches the action-dialog data for a page from the user-action repository. It publishes that
 * data, tagged with its page, on pageSubject for observers on the main thread. A factory builds
 * the view model with the repository taken from RepositoryProvider.
 */
package app.framework.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import useraction.UserActionDialogRepository

class BaseFragmentViewModel(
    val repository: UserActionDialogRepository
) : ViewModel() {
    /**
     * A PublishSubject, so only observers that subscribed before a request completes receive its
     * result.
     */
    val pageSubject = PublishSubject.create<BaseActivity.PageData>()
    val disposables = CompositeDisposable()

    /** Fetches [page]'s dialogs and hands them to pageSubject. */
    fun requestData(page: String) {
        disposables.add(repository.getUserActionDialogPageData(page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PageDataSubscriber(this, page), {}))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BaseFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BaseFragmentViewModel(RepositoryProvider.getUserActionDialogRepository()) as T
            }
            // Any other requested class is rejected.
            throw ClassCastException("not BaseFragmentViewModel class")
        }
    }
}
