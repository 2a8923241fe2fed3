package com.elritix.data.network.model

import com.squareup.moshi.Json

import com.elritix.data.useraction.network.model.AuthorModel

/** The wire form of app.model.SameAuthorBooks: an author, some of their books, how many they have and a link to all. */
data class SameAuthorBooksModel(
    @Json(name = "author") val author: AuthorModel,
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "books_total") val booksTotal: Int = 0,
    @Json(name = "app_link") val appLink: String = "",
)
