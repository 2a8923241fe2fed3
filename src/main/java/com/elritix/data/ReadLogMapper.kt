/*
 * Copies a read-log record (book, chapter, title, reading position and read time) into ReadLog
 * unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadLogModel
import app.model.ReadLog

internal object ReadLogMapper : (ReadLogModel) -> ReadLog {

    override fun invoke(it: ReadLogModel) = ReadLog(
        bookId = it.bookId,
        chapterId = it.chapterId,
        chapterTitle = it.chapterTitle,
        position = it.position,
        readTime = it.readTime
    )
}
