/*
 * Forwards a thrown error's resolved code and description to the download view model's chapter
 * error stream.
 */
package app.framework.common.ui.download

import errors.resolve

internal class ChapterErrorHandler(
    private val viewModel: DownloadViewModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.chapterErrorSubject.onNext(
            Pair(e.resolve().code, e.resolve().desc)
        )
    }
}
