package com.elritix.data.network.request

import app.sync.BookShelfLocalItem
import com.squareup.moshi.Json

/**
 * A book of the shelf sync: its place on the shelf (order), in its folder (orderFile) and its top
 * flag.
 */
class BookShelfSyncBookModel(
    @Json(name = "tid") val bookId: Int,
    @Json(name = "order") val order: Float,
    @Json(name = "order_file") val orderFile: Float,
    @Json(name = "top") val top: Int,
) : BookShelfLocalItem
