package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.ProfileDataRepository
import io.reactivex.disposables.CompositeDisposable

/** The language picker's model: tells the server the user's language. */
class LanguageViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Sends the app's language tag to the server; a failure changes nothing. */
    fun setUserLang() {
        val repository = RepositoryProvider.getProfileRepository() as ProfileDataRepository
        disposables.add(repository.setUserLang(RepositoryProvider.getLanguageTag()).subscribe({}, {}))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LanguageViewModel() as T
    }
}
