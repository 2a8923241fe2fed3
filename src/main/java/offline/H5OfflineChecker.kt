/*
 * check() is fully blocking, because fetch uses OkHttp's execute, so on Android it has to run off
 * the main thread. It merges the server list with the saved list by package name, reinstalls only
 * what is stale or whose folder is missing, and then rewrites the whole saved list.
 */
package offline

import android.content.Context
import app.offline.ErrorReporter
import app.offline.OfflinePackageInfo
import java.io.File
import java.util.zip.ZipInputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the offline H5 packages up to date: reads the package list from the server
 * (ErrorReporter.url + "v1/h5.offline"), downloads and unpacks each package that is new or newer
 * than the copy under ErrorReporter.cachePath, and records what is installed in the
 * "sp_h5_offline" preferences.
 */
class H5OfflineChecker(private val client: OkHttpClient = OkHttpClient()) {

    /** True when the list was read and every package is installed at its latest version. */
    fun check(): Boolean {
        // Without the application context nothing can be read or saved, so the check fails at
        // once.
        val context = ErrorReporter.app ?: return false
        val root = File(ErrorReporter.cachePath).apply { mkdirs() }
        // A non-2xx response gives false here. An IOException thrown by fetch is not caught in
        // check and reaches the caller.
        val body = fetch(ErrorReporter.url + "v1/h5.offline")?.let { String(it) } ?: return false
        // The server may answer with a bare array or with an object that holds the list under
        // "data".
        val list = body.trim().let { if (it.startsWith("[")) JSONArray(it) else JSONObject(it).getJSONArray("data") }
        val preferences = context.getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE)
        // On the first run the stored value defaults to "[]". If two saved entries share a name,
        // associateBy keeps the last one.
        val installed = parse(JSONArray(preferences.getString(KEY_PACKAGES, "[]")!!)).associateBy { it.modelName }

        var allInstalled = true
        val packages = parse(list).map { remote ->
            val local = installed[remote.modelName]
            val dir = File(root, remote.modelName)
            when {
                // A saved update_time of 5 against a server value of 5, with the folder present,
                // keeps the saved entry and downloads nothing. A server value of 6 reinstalls the
                // package.
                local != null && local.updateTime >= remote.updateTime && dir.isDirectory -> local
                install(remote.url, dir) -> remote.apply { filePath = dir.path; pendingUpgrade = false }
                else -> {
                    allInstalled = false
                    // After a failed install the saved entry is kept if there is one; otherwise
                    // the remote entry is stored without a filePath.
                    local ?: remote
                }
            }
        }
        val saved = JSONArray()
        for (info in packages) {
            saved.put(
                JSONObject().put("update_time", info.updateTime).put("name", info.modelName).put("url", info.url)
                    .put("size", info.packageSize).put("filePath", info.filePath ?: "")
            )
        }
        // Only the merged list is written, so packages the server stops listing vanish from the
        // record, while their folders stay on disk.
        preferences.edit().putString(KEY_PACKAGES, saved.toString()).apply()
        return allInstalled
    }

    /**
     * update_time, name and url are required, and getInt or getString throws JSONException if one
     * is missing. size defaults to 0, and an empty filePath becomes null.
     */
    private fun parse(array: JSONArray): List<OfflinePackageInfo> = (0 until array.length()).map {
        val item = array.getJSONObject(it)
        OfflinePackageInfo(
            item.getInt("update_time"), item.getString("name"), item.getString("url"), item.optLong("size"),
            item.optString("filePath").takeIf { path -> path.isNotEmpty() }
        )
    }

    private fun fetch(url: String): ByteArray? {
        val request = Request.Builder().url(url)
        // Each header is added only when its value is known.
        ErrorReporter.ua?.let { request.header("User-Agent", it) }
        ErrorReporter.deviceId?.let { request.header("Device-Uuid", it) }
        ErrorReporter.lang?.let { request.header("Accept-Language", it) }
        ErrorReporter.version?.let { request.header("X-App-Version", it) }
        client.newCall(request.build()).execute().use { response ->
            return if (response.isSuccessful) response.body?.bytes() else null
        }
    }

    /** Downloads the zip at [url] and unpacks it into [dir], replacing what was there. */
    private fun install(url: String, dir: File): Boolean {
        // Here a download error, thrown or not, simply counts as a failed install.
        val zip = try {
            fetch(url)
        } catch (e: Exception) {
            null
        } ?: return false
        // The zip is unpacked into a sibling ".tmp" folder, so the installed folder is deleted
        // only after every entry has been written out.
        val staging = File(dir.parentFile, dir.name + ".tmp").apply { deleteRecursively(); mkdirs() }
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val target = File(staging, entry.name)
                // An entry whose path resolves outside the staging folder, such as "../x", ends
                // the install as failed.
                if (!target.canonicalPath.startsWith(staging.canonicalPath + File.separator)) return false
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { input.copyTo(it) }
                }
            }
        }
        dir.deleteRecursively()
        // The result of the rename is the result of the install.
        return staging.renameTo(dir)
    }

    private companion object {
        const val KEY_PACKAGES = "packages"
    }
}
