/*
 * Finds the largest percentage off across a book's chapters, stores it on the view model and emits
 * it.
 */
package app.framework.common.ui.payment

import app.model.ChapterDownloadList
import kotlin.math.max
import kotlin.math.roundToInt

internal class DownloadListAction(
        private val model: UpToViewModel,
        private val bookId: Int
) :
        (ChapterDownloadList) -> Unit {
    override fun invoke(list: ChapterDownloadList) {

        var upTo = 0

        list.data.forEach {
            // A discount of 0.7 gives (1 - 0.7) * 100 = 30; an empty list leaves 0.
            upTo = max(upTo, ((1 - it.discount) * 100).roundToInt())
        }
        model.progressByBook[bookId] = upTo
        model.downloadSubject.onNext(bookId to upTo)

    }
}
