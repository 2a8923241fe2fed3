package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import ta.BookShelfRemoteItem

/**
 * A book on the cloud bookshelf. id is its shelf entry id, a number in a string; times are in
 * seconds.
 */
class CloudBookShelfModel(
    val id: String = "",
    val bookId: Int = 0,
    val bookName: String = "",
    val subClassName: String = "",
    val cover: ImageModel? = null,
    val chapterCount: Int = 0,
    val lastRead: Long = 0L,
    val reading: Int = 0,
    val hasUpdate: Boolean = false,
    val isGive: Int = 0,
    val badgeText: String = "",
    val recommendBookId: Int = 0,
    val removeTime: Long = 0L,
    val lastReadChapterId: Int = 0,
    val extra: String = "",
) : BookShelfRemoteItem
