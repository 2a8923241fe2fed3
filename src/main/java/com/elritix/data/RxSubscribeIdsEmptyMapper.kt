/*
 * Wraps a Boolean flag into a ChapterBuyInfo whose id array is empty.
 */
package com.elritix.data

import app.model.ChapterBuyInfo

object RxSubscribeIdsEmptyMapper : (Boolean) -> ChapterBuyInfo {
    override fun invoke(it: Boolean): ChapterBuyInfo = ChapterBuyInfo(IntArray(0), it)
}
