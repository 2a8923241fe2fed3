/*
 * Converts each ChapterEntry to a BookDownload through AppHelper.toAppSettings, keeping the list
 * order.
 */
package com.elritix.data

import app.model.BookDownload
import app.support.AppHelper
import pa.ChapterEntry

object RxDownloadListMapper : (List<ChapterEntry>) -> List<BookDownload> {
    override fun invoke(list: List<ChapterEntry>): List<BookDownload> =
        list.map { AppHelper.toAppSettings(it) }
}
