/*
 * Chooses the chapter the same way prepare does: the model's currentChapterId if positive, else
 * the extension's chapterId if positive, else firstChapterId. Unlike prepare, it always passes the
 * stored chapterPosition, even when an explicit chapter id exists.
 */
package app.framework.common.ui.reader

import app.model.BookExtension
import chapter.ChapterResult
import io.reactivex.Single

internal class RefreshChapterMapper(
    private val model: BookReaderViewModel
): (BookExtension) -> Single<ChapterResult> {

    override fun invoke(extension: BookExtension): Single<ChapterResult> {
        return model.requestChapter(
            model.currentChapterId.takeIf { it > 0 }
                ?: extension.chapterId.takeIf { it > 0 } ?: extension.firstChapterId,
            extension.autoSubscribe,
            extension.chapterPosition,
            0
        )
    }

}
