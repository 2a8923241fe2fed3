/*
 * Stores a fetched PlaceholderListModel through saveHomePlaceholder under the section id fixed at
 * construction, so each instance writes to one section only.
 */
package com.elritix.data

import com.elritix.data.network.model.PlaceholderListModel

internal class SearchDataRepositorySearchPlaceholderList1Inner(
    private val repository: SearchDataRepository2,
    private val sectionId: Int
) : (PlaceholderListModel) -> Unit {

    override fun invoke(model: PlaceholderListModel) {
        repository.localSearchDataSource.saveHomePlaceholder(
            sectionId,
            model
        )
    }
}
