/*
 * Returns a section's hot words: a non-null section triggers a blocking remote fetch whose result
 * is saved locally, then the local cache is read.
 */
package com.elritix.data

internal class SearchDataRepositorySearchHotWord1(
    private val section: Int?,
    private val repository: SearchDataRepository2
) : () -> List<String> {

    override fun invoke(): List<String> {
        if (section != null) {
            // Refresh the cached words of this section from the network
            val saveWords: (Array<String>) -> Unit = SearchDataRepositorySearchHotWord1Inner(repository, section)
            repository.remoteSearchDataSource.searchHotWord(section)
                .doOnSuccess(saveWords)
                .blockingGet()
        }
        // checkNotNull throws IllegalStateException if the cache has nothing, for example when a
        // null section skipped the fetch.
        return checkNotNull(repository.localSearchDataSource.searchHotWord(section))
    }
}
