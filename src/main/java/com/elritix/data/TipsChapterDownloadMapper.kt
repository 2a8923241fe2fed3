/*
 * Copies the discount, discount relief and whole-subscribe values of a chapter-download tip into
 * TipsChapterDownload unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.TipsChapterDownloadModel
import app.model.TipsChapterDownload

internal object TipsChapterDownloadMapper : (TipsChapterDownloadModel) -> TipsChapterDownload {

    override fun invoke(it: TipsChapterDownloadModel) = TipsChapterDownload(
        discount = it.discount,
        discountRelief = it.discountRelief,
        wholeSubscribe = it.wholeSubscribe
    )
}
