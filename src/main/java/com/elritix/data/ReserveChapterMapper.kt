/*
 * Converts a paged list of chapter reservations into Pagination, mapping each entry and copying
 * the page's paging fields.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ReserveChapterModel
import app.model.Pagination
import app.model.ReserveChapter

internal object ReserveChapterMapper : (PaginationModel<ReserveChapterModel>) -> Pagination<ReserveChapter> {

    override fun invoke(it: PaginationModel<ReserveChapterModel>): Pagination<ReserveChapter> {

        // appointmentTime is stored under appyTime. The start and end countdowns and times are
        // copied as given and not derived from one another.
        val reserveChapters = it.data.map {
            ReserveChapter(
                appyTime = it.appointmentTime,
                chapterId = it.chapterId,
                endCountdown = it.endCountdown,
                endTime = it.endTime,
                isUserFree = it.isUserFree,
                startCountdown = it.startCountdown,
                startTime = it.startTime,
                userFreeStatus = it.userFreeStatus,
            )
        }
        // nextToken, total and next come straight from the page, so the next request can reuse the
        // token the server sent.
        return Pagination(
            data = reserveChapters,
            nextToken = it.nextToken,
            total = it.total,
            next = it.next
        )
    }
}
