/*
 * Wraps AppHelper.toAppSettings as a function that turns one ChapterEntry into a BookDownload.
 */
package com.elritix.data

import app.model.BookDownload
import app.support.AppHelper
import pa.ChapterEntry

object RxDownloadBookInfoMapper : (ChapterEntry) -> BookDownload {
    override fun invoke(it: ChapterEntry): BookDownload = AppHelper.toAppSettings(it)
}
