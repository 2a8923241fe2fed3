package app.framework.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.AppVersionNew
import io.reactivex.disposables.CompositeDisposable
import app.service.AccountApi
import app.service.SessionState
import resource.Resource

class SettingsViewModel(val repository: SessionState, val preferences: AccountApi) : ViewModel() {
    val resultSubject = io.reactivex.subjects.PublishSubject.create<Resource<AppVersionNew>>()
    val messageSubject = io.reactivex.subjects.PublishSubject.create<String>()

    var refreshSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    val isLoggedIn: Boolean
        get() = RepositoryProvider.getStoreState() > 0

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                return SettingsViewModel(
                    RepositoryProvider.getSystemRepository(),
                    RepositoryProvider.getAuthRepository()
                ) as T
            }
            // Only SettingsViewModel or one of its supertypes is supported; any other requested
            // class fails at once.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
