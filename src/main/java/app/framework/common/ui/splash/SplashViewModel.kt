/*
 * Carries the signal the splash fragment emits when it finishes, plus a CompositeDisposable
 * disposed in onCleared. The nested factory builds only this ViewModel class.
 */
package app.framework.common.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SplashViewModel : ViewModel() {

    val finishSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class SplashViewModel cannot be assigned to gets an IllegalArgumentException
            // instead.
            if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SplashViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
