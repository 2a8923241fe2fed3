/*
 * Copies the urge-update count and the user's urge-update status from the network model into
 * BookUrgeUpdateInfo without any conversion.
 */
package com.elritix.data

import app.model.BookUrgeUpdateInfo
import com.elritix.data.network.model.BookUrgeUpdateInfoModel

internal object BookUrgeUpdateInfoMapper : (BookUrgeUpdateInfoModel) -> BookUrgeUpdateInfo {

    override fun invoke(it: BookUrgeUpdateInfoModel): BookUrgeUpdateInfo {
        return BookUrgeUpdateInfo(
            number = it.number,
            userUrgeUpdateStatus = it.userUrgeUpdateStatus
        )
    }
}
