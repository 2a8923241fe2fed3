package com.elritix.data.network.request

import app.sync.BookShelfLocalItem
import com.squareup.moshi.Json

/**
 * A folder of the shelf sync with the books in it.
 */
class BookShelfSyncFolderModel(
    @Json(name = "name") val name: String,
    @Json(name = "order") val order: Float,
    @Json(name = "top") val top: Int,
    @Json(name = "books") val books: MutableList<BookShelfSyncBookModel>,
) : BookShelfLocalItem
