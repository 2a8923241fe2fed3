/*
 * Holds one topic page as read from JSON: the topic itself, null when absent, and the books listed
 * under it, an empty list when absent. Each book is carried as a TopicBookModel with its own cover
 * image.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.common.network.model.ImageModel
/** A topic page: the topic and its books (the wire form of app.model.BookTopicList). */
data class BookTopicListModel(
    @Json(name = "book_topic") val bookTopic: BookTopicModel? = null,
    @Json(name = "book_list") val bookList: List<TopicBookModel> = emptyList(),
)

/**
 * One entry in a topic's book list; its own id, the topic_id and the book_id arrive as separate
 * keys, so the entry id and the book id need not match.
 */
data class TopicBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "topic_id") val topicId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "topic_book_name") val topicBookName: String = "",
    @Json(name = "class_id") val classId: Int = 0,
    @Json(name = "intro") val intro: String = "",
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "sequence") val sequence: Int = 0,
    @Json(name = "label") val label: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "class_name") val className: String = "",
    @Json(name = "book_subclass") val bookSubclass: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "vote_number") val voteNumber: Int = 0,
    @Json(name = "read_number") val readNumber: Int = 0,
    @Json(name = "user_num") val userNum: Int = 0,
)
