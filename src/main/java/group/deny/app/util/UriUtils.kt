package group.deny.app.util

import android.content.Context
import android.net.Uri
import java.io.File

/** File paths for content the user picks. */
object UriUtils {
    /**
     * A local file path holding the content of [uri]: a file URI's own path, otherwise a copy in
     * the app's cache; null when there is no URI or nothing can be read.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
