/*
 * Holds the list of TodayBookModel books together with its pos_id. Each book carries a cover, an
 * id, a name and a section id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.common.network.model.ImageModel
/** The wire form of app.model.BookDetailTodayBook and its books. */
data class BookDetailTodayBookModel(
    @Json(name = "list") val list: List<TodayBookModel> = emptyList(),
    @Json(name = "pos_id") val posId: Int = 0,
)

/**
 * Every property has a non-null default, cover included.
 */
data class TodayBookModel(
    @Json(name = "cover") val cover: ImageModel = ImageModel(),
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
)
