package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The wire form of app.model.ShelfRecentCollectBook. */
@JsonClass(generateAdapter = true)
data class ShelfRecentCollectBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "tags") val tags: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "book_tag") val bookTag: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0,
    @Json(name = "total_pv") val totalPv: String = "",
)
