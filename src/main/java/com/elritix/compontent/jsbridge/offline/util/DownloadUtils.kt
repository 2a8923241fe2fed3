package com.elritix.compontent.jsbridge.offline.util

import java.io.File

/** Helpers of the offline package download: its listener and the target file's preparation. */
object DownloadUtils {

    interface DownloadListener {
        fun onProgress(progress: Int)

        fun onSuccess()

        fun onFailure(e: Exception)
    }

    /** Makes the parent folders and an empty file in place of any old one; false when that fails. */
    fun prepareFile(file: File): Boolean {
        file.parentFile?.mkdirs()
        if (file.exists() && !file.delete()) return false
        return file.createNewFile()
    }
}
