/*
 * Loads the current user's reading preferences and publishes each step as a Resource on a
 * BehaviorSubject that screens observe. Loading is sent first, followed by one of three results:
 * Empty for an empty list, the list itself, or an Error carrying the parsed code and desc. The
 * request starts in init, and its subscription is kept in a CompositeDisposable that onCleared
 * clears.
 */
package app.framework.common.ui.reading_preference

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.preference.Prefer
import preference.PreferenceRepository
import resource.Resource
import resource.ResourceState
import errors.ErrorMessageFormatter

class ReadingPreferenceViewModel(private val preferenceRepository: PreferenceRepository): ViewModel() {
    /**
     * The cast throws ClassCastException if the provider returns some other repository type.
     */
    private val userRepository = RepositoryProvider.getUserRepository() as UserDataRepository
    val preferencesSubject = BehaviorSubject.create<Resource<List<Prefer>>>()
    private val disposables = CompositeDisposable()


    init {
        loadReadingPreferences()
    }

    /**
     * Each call sends Loading again and starts a new request, whose subscription is added
     * alongside earlier ones until onCleared.
     */
    fun loadReadingPreferences() {
        preferencesSubject.onNext(Resource(ResourceState.Loading))
        preferenceRepository.getUserReadingPrefers(userRepository.getCachedUserId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // answered after the screen has subscribed
                .doOnSuccess {
                    if (it.list.isEmpty()) {
                        preferencesSubject.onNext(Resource(ResourceState.Empty))
                    } else {
                        preferencesSubject.onNext(Resource(it.list))
                    }
                }
                .doOnError{
                    preferencesSubject.onNext(Resource(ResourceState.Error(ErrorMessageFormatter.parse(it).code, ErrorMessageFormatter.parse(it).desc)))
                }
                .subscribe()
                .apply {
                    disposables.add(this)
                }

    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
    class Factory: ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view-model class is supported, and any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(ReadingPreferenceViewModel::class.java)) {
                return ReadingPreferenceViewModel(
                       preferenceRepository =  RepositoryProvider.getPreferenceRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
