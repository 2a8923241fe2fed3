package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A book search: [keyword] on page [page], narrowed by category, word count, sort and subcategory. */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "page") val page: Int = 1,
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "category") val category: String? = null,
    @Json(name = "word_count_start") val wordCountStart: Int? = null,
    @Json(name = "word_count_end") val wordCountEnd: Int? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "sub_category") val subCategory: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "group_id") val groupId: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "source") val source: String? = null,
    @Json(name = "is_display") val isDisplay: Boolean? = null,
)

/** A search by book name in one section. */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "section") val section: Int = 0,
)

/** The hot search words. */
@JsonClass(generateAdapter = true)
data class SearchHotModel(
    @Json(name = "words") val words: List<String> = emptyList(),
)

/** The hot search list of a section. */
@JsonClass(generateAdapter = true)
data class SearchHotBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "books") val books: List<SearchBookModel> = emptyList(),
)
