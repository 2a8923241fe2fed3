package app.framework.common

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * MatrixApplication as a device starts it: there the SDKs' content providers (Facebook's and
 * Firebase's init providers, androidx.startup's WorkManager initializer, all in the manifest) run
 * before Application.onCreate. Robolectric creates no providers, so this does their work first.
 * A device's network is validated once it reaches the internet; Robolectric's is only connected, and
 * WorkManager (API 26+) runs network work (downloads, the device sign-in) only on a validated one.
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
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.let {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, it)
        }
        super.onCreate()
    }
}
