package splash

import android.content.Context

/**
 * Stand-in for a class the first commit calls but does not hold: the login screen calls
 * initSplash(context) as it opens, and nothing in the tree tells what that set up. It does
 * nothing here, so the login screen runs as written.
 */
object FadeManager {
    @JvmStatic
    fun initSplash(context: Context) {
    }
}
