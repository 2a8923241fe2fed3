package com.elritix.data.network.model

import ta.BookShelfRemoteItem

/**
 * A folder on the cloud bookshelf with the books in it; id is the folder's name.
 */
class CloudBookShelfFolderModel(
    val id: String = "",
    val books: List<CloudBookShelfModel> = emptyList(),
    val lastReadChapterId: Int = 0,
    val extra: String = "",
) : BookShelfRemoteItem
