package app.framework.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.framework.common.ui.main.MainActivity
import com.noveldawn.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.ApiServer
import java.io.File
import java.time.Duration

/**
 * The start command: brings up the API stand-in, has Robolectric create the Application and
 * launch MainActivity as the launcher (or with -Dstart.link=<deep link> / -Dstart.tab=<bookshelf|
 * recommend|user> as the app's own intents do), agrees to the privacy agreement when
 * -Dstart.agree=true, then saves target/start.png and prints the visible text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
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
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.categories?.clear()
            intent.data = Uri.parse(it)
        }
        System.getProperty("start.tab")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("tab", it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(Duration.ofSeconds(1))
        if (System.getProperty("start.agree") == "true") {
            activity.findViewById<View>(R.id.privacy_agree)?.performClick()
        }
        repeat(40) {
            Thread.sleep(50)
            idle(Duration.ofMillis(100))
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
        println(visibleText(root))
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun visibleText(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> if (view.text.isNullOrBlank()) "" else view.text.toString() + "\n"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { visibleText(view.getChildAt(it)) }
        else -> ""
    }
}
