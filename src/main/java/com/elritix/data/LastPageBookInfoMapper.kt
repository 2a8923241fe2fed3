/*
 * Copies the four last-page fields (user id, follow status, book id and original-book flag) from
 * the network model into LastPageBookInfo without changing any value.
 */
package com.elritix.data

import com.elritix.data.network.model.LastPageBookInfoModel
import app.model.LastPageBookInfo

internal object LastPageBookInfoMapper : (LastPageBookInfoModel) -> LastPageBookInfo {

    override fun invoke(it: LastPageBookInfoModel) =
        LastPageBookInfo(
            userId = it.userId,
            followStatus = it.followStatus,
            bookId = it.bookId,
            isOriginalBook = it.isOriginalBook
        )
}
