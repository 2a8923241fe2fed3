/*
 * Wraps an id array into a ChapterBuyInfo with the flag set to false.
 */
package com.elritix.data

import app.model.ChapterBuyInfo

object RxSubscribeIdsMapper : (IntArray) -> ChapterBuyInfo {
    override fun invoke(it: IntArray): ChapterBuyInfo = ChapterBuyInfo(it, false)
}
