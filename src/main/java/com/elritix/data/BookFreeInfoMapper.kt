/*
 * Copies phase, freeChapterNums and freeDuration from the network BookFreeInfoModel into
 * BookFreeInfo unchanged, with no checks or defaults.
 */
package com.elritix.data

import app.model.BookFreeInfo
import com.elritix.data.network.model.BookFreeInfoModel

internal object BookFreeInfoMapper : (BookFreeInfoModel) -> BookFreeInfo {

    override fun invoke(it: BookFreeInfoModel): BookFreeInfo {
        return BookFreeInfo(
            phase = it.phase,
            freeChapterNums = it.freeChapterNums,
            freeDuration = it.freeDuration
        )
    }
}
