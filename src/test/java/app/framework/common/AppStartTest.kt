package app.framework.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.main.MainFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import com.noveldawn.app.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stub.server.ApiServer
import java.time.Duration

/**
 * The start as a phone runs it: MatrixApplication, then the launcher MainActivity. A first run
 * shows the privacy agreement; agreeing goes on to the main screen, whose store tab fills from
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class AppStartTest {
    companion object {
        // Up before Robolectric creates the Application, which reads the API's base URL.
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun privacyAgreementThenStoreWithTheServersBooks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.any { it is PrivacyAgreementFragment })

        activity.findViewById<View>(R.id.privacy_agree)!!.performClick()
        idle(Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainFragment })

        val deadline = System.currentTimeMillis() + 10_000
        while ("The Lantern Keeper" !in visibleText(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(Duration.ofMillis(100))
        }
        assertTrue(visibleText(activity.window.decorView).contains("The Lantern Keeper"))
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun visibleText(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString() + "\n"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { visibleText(view.getChildAt(it)) }
        else -> ""
    }
}
