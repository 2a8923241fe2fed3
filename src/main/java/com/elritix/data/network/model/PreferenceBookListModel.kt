package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.common.network.model.ImageModel

/** The wire form of app.model.PreferenceBookList: books for the reading preference, free books, events and paging. */
data class PreferenceBookListModel(
    @Json(name = "list") val list: List<BookModel> = emptyList(),
    @Json(name = "free_list") val freeList: List<FreeBookModel> = emptyList(),
    @Json(name = "acts") val acts: List<ActAllModel> = emptyList(),
    @Json(name = "like_book_page") val likeBookPage: Int = 0,
    @Json(name = "other_book_page") val otherBookPage: Int = 0,
    @Json(name = "current_class") val currentClass: List<Int> = emptyList(),
)

/** The wire form of app.model.FreeBook: a book free until limitEndTime. */
data class FreeBookModel(
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_score") val bookScore: Double = 0.0,
    @Json(name = "book_update") val bookUpdate: Long = 0L,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "limit_end_time") val limitEndTime: Long = 0L,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "subclass_id") val subclassId: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
)
