package app.framework.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.framework.common.ui.main.MainActivity
import com.noveldawn.app.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: brings up the API stand-in, has Robolectric create the Application and
 * launch MainActivity as the launcher (or with -Dstart.link=<deep link> / -Dstart.tab=<bookshelf|
 * recommend|user> as the app's own intents do), agrees to the privacy agreement when
 * -Dstart.agree=true, follows a screen the link opens, then saves target/start.png and prints the
 * visible text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen : AppDriver() {
    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.categories?.clear()
            intent.data = Uri.parse(it)
        }
        System.getProperty("start.tab")?.takeIf { it.isNotBlank() }?.let { intent.putExtra("tab", it) }
        var activity: android.app.Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(1000)
        if (System.getProperty("start.agree") == "true") {
            activity.findViewById<android.view.View>(R.id.privacy_agree)?.performClick()
        }
        if (org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null) activity = follow(activity)
        repeat(40) {
            Thread.sleep(50)
            idle(100)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
        println(visibleText(root))
    }
}
