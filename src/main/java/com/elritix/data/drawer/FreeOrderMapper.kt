/*
 * Converts a FreeOrderModel into the domain FreeOrder by copying its chapter list, event block and
 * recommendation block field by field, turning each book cover into an image with toImage.
 */
package com.elritix.data.drawer

import com.elritix.data.drawer.network.model.FreeOrderModel
import domain.EventInfo
import domain.FreeOrder
import domain.FreeOrderChapter
import domain.RecommendBook
import domain.RecommendBooks
import image.toImage

internal object FreeOrderMapper : (FreeOrderModel)-> FreeOrder {
    override fun invoke(it: FreeOrderModel): FreeOrder {
        val freeOrderChapterList = mutableListOf<FreeOrderChapter>()
        // Chapters keep the order of it.chapters, and an empty list yields a FreeOrder with no
        // chapters.
        for (model in it.chapters){
            // The model's countDown property feeds the domain's countdown parameter.
            freeOrderChapterList.add(FreeOrderChapter(
                bookId = model.bookId,
                chapterId = model.chapterId,
                bookCover = model.bookCover.toImage(),
                bookName = model.bookName,
                chapterTitle = model.chapterTitle,
                status = model.status,
                endTime = model.endTime,
                countdown = model.countDown
            ))
        }

        // Inside each let block, it refers to that block's receiver (the event or the
        // recommendation), shadowing the FreeOrderModel parameter.
        val eventInfo = it.event.let {
            EventInfo(
                eventId = it.eventId,
                eventName = it.eventName,
                bannerImg = it.bannerImg,
                deepLink = it.deepLink
            )
        }

        val recommend = it.recommend.let {
            val recommendBookList = mutableListOf<RecommendBook>()
            // Books keep their order, and only the id, name and cover are carried over.
            for (book in it.books){
                recommendBookList.add(RecommendBook(
                    bookId = book.bookId,
                    bookName = book.bookName,
                    bookCover = book.bookCover.toImage()
                ))
            }
            RecommendBooks(
                title = it.title,
                id = it.id,
                position = it.position,
                subtitle = it.subtitle,
                count = it.count,
                link = it.link,
                books = recommendBookList
            )
        }
        return FreeOrder(freeOrderChapterList,eventInfo,recommend)
    }
}
