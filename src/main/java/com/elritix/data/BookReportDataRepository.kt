/*
 * Exposes remote report, complaint and block-user requests as RxJava Singles that yield Notice or
 * ComplaintChapter values. Only reportChapter changes local state: on a success code it appends
 * the chapter to the cached shield list for the book, then invalidates the book_shield_list key in
 * RxStore.
 */
package com.elritix.data

import app.mapper.ModelMapper
import app.model.ComplaintChapter
import app.model.Notice
import app.service.MessageApi
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single
import mapper.toMessage

/**
 * Each call maps the reply first and then resolves errors through ExceptionTransform.
 */
class BookReportDataRepository(
    val dataSource: CoreStore
) : MessageApi {

    override fun loadMessage(id: Int, type: String): Single<Notice> {
        // The chapter argument is always sent as 0.
        return dataSource.remoteProvider.api.reportBookContent(id, 0, type)
            .map { it.toMessage() }
            .compose(ExceptionTransform.single())
    }

    /**
     * The cache update runs inside map, so it happens only after a reply arrives and before
     * ExceptionTransform sees the result, and a ComplaintChapter is returned whatever the code is.
     */
    fun reportChapter(bookId: Int, chapterId: Int, type: Int): Single<ComplaintChapter> {
        return dataSource.remoteProvider.api.submitComplaint(bookId, chapterId, type)
            .map {
                if (it.code == 1) {
                    // Add the reported chapter to the book's shielded chapters
                    val shieldList = dataSource.cache.getShieldList(bookId)
                    // A missing or empty list starts again with just this chapter id.
                    if (shieldList == null || shieldList.isEmpty()) {
                        dataSource.cache.saveShieldList(bookId, mutableListOf(chapterId))
                    } else {
                        // Existing ids are copied in order and chapterId is appended with no
                        // duplicate check, so [3, 7] plus 9 gives [3, 7, 9], and reporting 7 again
                        // gives [3, 7, 7].
                        val list = mutableListOf<Int>()
                        list.addAll(shieldList)
                        list.add(chapterId)
                        dataSource.cache.saveShieldList(bookId, list)
                    }

                    // Invalidated after the save so the next read of the shield list sees the new
                    // id.
                    RxStore.invalidate("book_shield_list")
                }
                with(ModelMapper) { it.toComplaintChapter() }
            }
            .compose(ExceptionTransform.single())
    }

    override fun loadLabel(blockUserId: String): Single<Notice> {
        return dataSource.remoteProvider.api.blockUser(blockUserId)
            .map {
                it.toMessage()
            }
            .compose(ExceptionTransform.single())
    }

    override fun loadSubscriptions(id: Int, page: Int): Single<ComplaintChapter> {
        return dataSource.remoteProvider.api.submitCommentComplaint(id, page)
            .map {
                with(ModelMapper) { it.toComplaintChapter() }
            }
            .compose(ExceptionTransform.single())
    }
}
