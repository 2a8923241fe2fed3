/*
 * Returns the new-style hot words by fetching a SearchHotModel remotely, blocking until it
 * arrives, saving it locally on success, then reading the local cache back.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchHotModel

internal class SearchDataRepositorySearchHotWordNew1(
    private val repository: SearchDataRepository2
) : () -> List<String> {

    override fun invoke(): List<String> {
        // Refresh the cached hot words from the network
        val saveHotWords: (SearchHotModel) -> Unit = SearchDataRepositorySearchHotWordNew1Inner(repository)
        repository.remoteSearchDataSource.searchHotWordNew()
            .doOnSuccess(saveHotWords)
            .blockingGet()
        // Throws IllegalStateException if the local source still returns null after the save.
        return checkNotNull(repository.localSearchDataSource.searchHotWordNew())
    }
}
