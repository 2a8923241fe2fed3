/*
 * Backs the settings screen with Rx streams for cache-size text, update-check results and a
 * refresh signal after sign-out. Each request subscribes once and adds its Disposable to one
 * CompositeDisposable. onCleared disposes it, so pending work stops when the screen goes away.
 * Login state is read on demand from the repository provider, not streamed.
 */
package app.framework.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import app.model.AppVersionNew
import io.reactivex.disposables.CompositeDisposable
import app.service.AccountApi
import app.service.SessionState
import resource.Resource
import resource.ResourceState
import errors.ErrorMessageFormatter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

class SettingsViewModel(val repository: SessionState, val preferences: AccountApi) : ViewModel() {
    val resultSubject = io.reactivex.subjects.PublishSubject.create<Resource<AppVersionNew>>()
    val messageSubject = io.reactivex.subjects.PublishSubject.create<String>()

    var refreshSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    val disposables = CompositeDisposable()

    /** Works out the size of the image cache in [dir] off the main thread and reports it as text ("120KB", "3.4MB"). */
    fun requestImageCache(dir: File?) {
        // Sums the lengths of every file under dir, recursing into subfolders; a null dir counts
        // as 0 and shows as 0KB. Below 1048576 bytes the KB value is cut by integer division, so
        // 500000 bytes gives 488KB. From there up it shows one decimal of MB, so 3565158 bytes
        // gives 3.4MB. The empty consumer drops errors.
        disposables.add(
            Single.fromCallable { dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L }
                .subscribeOn(Schedulers.io())
                .map { if (it < 1024L * 1024L) "${it / 1024}KB" else String.format(Locale.US, "%.1fMB", it / 1048576.0) }
                .subscribe(ImageCacheMessageHandler(this), {})
        )
    }

    /** Asks the server for the latest version; the answer or the error goes to resultSubject. */
    fun requestUpdate() {
        // Failures become an Error resource holding the formatter's code and text, so subscribers
        // get errors as values.
        disposables.add(
            repository.getSettings()
                .map { Resource(it) }
                .onErrorReturn { Resource<AppVersionNew>(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)) }
                .subscribe(UpdateResultEmitter(this), {})
        )
    }

    /** Signs out; the screen refreshes either way. */
    fun logout() {
        disposables.add(preferences.logout().subscribe({ refreshSubject.onNext(Any()) }, LogOutErrorHandler(this)))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * True when the store state number is above zero; zero or below reads as signed out.
     */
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
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
