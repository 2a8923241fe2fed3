/*
 * Converts a network chapter-download list into the app model, copying each item field by field
 * and passing the list-level wholeSubscribe and dedicatedPremium values through unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDownloadListModel
import app.model.ChapterDownloadItem
import app.model.ChapterDownloadList

internal object ChapterDownloadListMapper : (ChapterDownloadListModel) -> ChapterDownloadList {

    /**
     * Builds one ChapterDownloadItem per entry in it.data, keeping the source order. An empty data
     * list yields an empty item list, and no price or discount is recalculated or filtered here.
     */
    override fun invoke(it: ChapterDownloadListModel) = ChapterDownloadList(
        data = it.data.map { i ->
            ChapterDownloadItem(
                chapterNum = i.chapterNum,
                chapterTitle = i.chapterTitle,
                chapterCodeDesc = i.chapterCodeDesc,
                count = i.count,
                discount = i.discount,
                discountRelief = i.discountRelief,
                ifDiscountPrice = i.ifDiscountPrice,
                originPrice = i.originPrice,
                realPrice = i.realPrice,
                discountReliefZH = i.discountReliefZH,
                chapterId = i.chapterId
            )
        },
        wholeSubscribe = it.wholeSubscribe,
        dedicatedPremium = it.dedicatedPremium
    )

}
