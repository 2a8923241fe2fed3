package app.framework.common

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

/**
 * MatrixApplication as a device starts it: there the SDKs' content providers (Facebook's and
 * Firebase's init providers, androidx.startup's WorkManager initializer, all in the manifest) run
 * before Application.onCreate. Robolectric creates no providers, so this does their work first.
 */
class StartApplication : MatrixApplication() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        // Robolectric keeps statics between the tests of a class, and WorkManager.initialize would hand
        // back the first test's WorkManager (its workers get that test's Application): each
        // Application gets one of its own, as WorkManager.initialize makes it.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        super.onCreate()
    }
}
