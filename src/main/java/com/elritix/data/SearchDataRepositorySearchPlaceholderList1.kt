/*
 * Produces the placeholder model for a section: a non-null section triggers a blocking remote
 * fetch, with num passed through even when null, whose result is saved locally before the local
 * copy is read.
 */
package com.elritix.data

import app.model.PlaceholderModel
import com.elritix.data.network.model.PlaceholderListModel

internal class SearchDataRepositorySearchPlaceholderList1(
    private val section: Int?,
    private val repository: SearchDataRepository2,
    private val num: Int?
) : () -> PlaceholderModel {

    override fun invoke(): PlaceholderModel {
        if (section != null) {
            // Refresh the cached placeholders of this section from the network
            val savePlaceholders: (PlaceholderListModel) -> Unit = SearchDataRepositorySearchPlaceholderList1Inner(repository, section)
            repository.remoteSearchDataSource.searchPlaceholderList(section, num)
                .doOnSuccess(savePlaceholders)
                .blockingGet()
        }
        // With a null section nothing is fetched, so an empty local cache makes checkNotNull throw
        // IllegalStateException.
        return checkNotNull(repository.localSearchDataSource.searchPlaceholderList(section))
    }
}
