/*
 * Handles the outcome of an OkHttp call by streaming a successful response body into the file at
 * filePath, and reports progress, success or failure to a DownloadUtils.DownloadListener. The
 * request fails, without writing anything, on a non-2xx code, a missing body, or a file that
 * DownloadUtils.prepareFile rejects. OkHttp runs these callbacks on its own background thread, not
 * the main thread.
 */
package com.elritix.compontent.jsbridge.offline.net

import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import app.offline.ErrorReporter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadCallback(private val listener: DownloadUtils.DownloadListener, private val filePath: String) : Callback {
    /**
     * Transport-level problems, such as no connection, a timeout or cancellation, go to the
     * listener unchanged.
     */
    override fun onFailure(call: Call, e: IOException) {
        listener.onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            // The response is closed before the failure is reported, so its connection is released
            // even though the body is never read.
            response.close()
            listener.onFailure(IOException("Unexpected response code: ${response.code}"))
            return
        }
        val dir = File(ErrorReporter.cachePath).apply {
            if (!exists()) mkdirs()
        }
        val file = File(filePath)
        response.body?.let {
            val listener = this.listener
            val inputStream = it.source().inputStream()
            // contentLength is -1 when the server gives no length, and the check below then skips
            // progress reports.
            val totalLength = it.contentLength()
            if (inputStream == null || !DownloadUtils.prepareFile(file)) {
                response.close()
                listener.onFailure(IOException("Cannot prepare file: $filePath"))
            } else {
                val buffer = ByteArray(2048)
                var bos: FileOutputStream? = null
                try {
                    bos = FileOutputStream(file)
                    var total: Long = 0
                    var read: Int
                    // Reads chunks of up to 2048 bytes until read returns -1 at the end of the
                    // stream.
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        bos.write(buffer, 0, read)
                        total += read
                        if (totalLength > 0) {
                            // Float math keeps the percentage moving in the middle of the
                            // download: 512 of 2048 bytes gives 0.25 × 100 = 25, where integer
                            // division would give 0.
                            val progress = (total * 1.0f / totalLength * 100).toInt()
                            listener.onProgress(progress)
                        }
                    }
                    bos.flush()
                    listener.onSuccess()
                } catch (e: Exception) {
                    // Any exception thrown while opening, reading or writing ends here, including
                    // one thrown by the listener's own callbacks. Any partly written file stays on
                    // disk.
                    listener.onFailure(e)
                } finally {
                    // Close errors are ignored so that they do not add a second result after
                    // success or failure has already been reported.
                    try {
                        inputStream.close()
                        bos?.close()
                    } catch (e: IOException) {
                    }
                }
            }

        } ?: listener.onFailure(IOException("Empty response body"))
    }
}
