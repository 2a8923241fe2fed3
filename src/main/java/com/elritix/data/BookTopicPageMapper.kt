/*
 * Converts a network topic page into a BookTopicList. The optional topic header goes through
 * ModelMapper. Every entry of the book list is copied field by field into a TopicBook, keeping the
 * order of the list, and only the cover is transformed along the way.
 */
package com.elritix.data

import image.toImage
import app.mapper.ModelMapper
import app.model.BookTopicList
import app.model.TopicBook
import com.elritix.data.network.model.BookTopicListModel

class BookTopicPageMapper : (BookTopicListModel) -> BookTopicList {
    override fun invoke(item: BookTopicListModel): BookTopicList {
        return BookTopicList(
            bookTopic = item.bookTopic?.let { with(ModelMapper) { it.toBookTopic() } },
            bookList = item.bookList.map {
                TopicBook(
                    id = it.id,
                    topicId = it.topicId,
                    bookId = it.bookId,
                    topicBookName = it.topicBookName,
                    classId = it.classId,
                    intro = it.intro,
                    shortIntro = it.shortIntro,
                    sequence = it.sequence,
                    label = it.label,
                    name = it.name,
                    className = it.className,
                    bookSubclass = it.bookSubclass,
                    status = it.status,
                    wordCount = it.wordCount,
                    cover = it.cover?.toImage(),
                    voteNumber = it.voteNumber,
                    readNumber = it.readNumber,
                    userNum = it.userNum
                )
            }
        )
    }
}
