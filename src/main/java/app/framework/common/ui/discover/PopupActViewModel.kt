/*
 * Loads popup acts of a type from the draft repository and republishes them one by one on
 * actsSubject. The load is disposed in onCleared.
 */
package app.framework.common.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.service.DraftApi
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository
import io.reactivex.disposables.CompositeDisposable
import app.model.PopupAct

class PopupActViewModel(val actRepository: DraftApi) : ViewModel() {
    private val systemDataRepository = RepositoryProvider.getSystemRepository() as SystemDataRepository

    /**
     * A PublishSubject: observers get only acts emitted after they subscribe, so subscribe before
     * calling addActsObserver.
     */
    val actsSubject = io.reactivex.subjects.PublishSubject.create<PopupAct>()

    private val disposables = CompositeDisposable()

    /** Passes on each popup act stored for the given act type. */
    fun addActsObserver(actType: Int) {
        // Each call adds another subscription, so calling it twice for a type forwards its acts
        // twice.
        disposables.add(actRepository.loadDrafts(actType).subscribe { acts -> acts.forEach(ActSubjectForwarder(this)) })
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            PopupActViewModel(RepositoryProvider.getActRepository()) as T
    }
}
