package app.framework.common

import androidx.work.Configuration
import androidx.work.WorkManager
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
        // Robolectric keeps statics between the tests of a class: the last test's WorkManager goes first.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
    }
}
