package app.framework.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.main.MainActivity
import app.work.WorkScheduler
import com.noveldawn.app.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stub.server.ApiServer
import java.time.Duration

/**
 * Base of the tests that run the app as a phone would: the API stand-in is up before Robolectric
 * creates StartApplication (MatrixApplication), MainActivity starts from the launcher or a link, the
 * first run's privacy agreement is accepted, and screens are read by their visible text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
abstract class AppDriver {
    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val opened = ArrayList<ActivityController<out Activity>>()

    /** The user leaves the app: the screens close, so that no answer arriving late lays one out after the test. */
    @After
    fun closeScreens() = opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /** MainActivity from the launcher, or from [link] (noveldawn://navigation/...) as a browser opens it. */
    fun launchMain(link: String? = null, agree: Boolean = true): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)).categories?.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup().get()
        idle(1000)
        if (agree) activity.findViewById<View>(R.id.privacy_agree)?.performClick()
        idle(1000)
        // The splash and the library sign the device in (UuidLoginWorker); the start ends with it.
        waitFor { WorkScheduler.workManager.getWorkInfosForUniqueWork("UuidLoginWorker").get().all { it.state.isFinished } }
        return activity
    }

    /** Signs the device in as the first start's splash does, before a test fills its shelf. */
    fun signInDevice() {
        WorkScheduler.enqueueUuidLogin()
        waitFor { RepositoryProvider.getStoreState() > 0 }
    }

    /** The activity that [from] started last, created and resumed with the intent it was given. */
    fun follow(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get().also { idle(1000) }
    }

    /** The visible text of [activity] once it holds [text] (or after [millis], to let the assertion say why). */
    fun waitForText(activity: Activity, text: String, millis: Long = 10_000): String {
        val deadline = System.currentTimeMillis() + millis
        var shown = visibleText(activity.window.decorView)
        while (text !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(100)
            shown = visibleText(activity.window.decorView)
        }
        return shown
    }

    /**
     * Steps the main looper until [done] holds, for at most [millis] of real time: what the app
     * asks the stand-in, the database and Rx's worker threads answers on threads of their own.
     */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(100)
        }
        return done()
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun visibleText(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> if (view.text.isNullOrBlank()) "" else view.text.toString() + "\n"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { visibleText(view.getChildAt(it)) }
        else -> ""
    }

    /** Touches [item] of [list] for [millis]: a tap, or a long press when long enough. */
    fun press(list: View, item: View, millis: Long) {
        val (x, y) = item.left + item.width / 2f to item.top + item.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(millis)
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, x, y, 0))
        idle(1000)
    }
}
