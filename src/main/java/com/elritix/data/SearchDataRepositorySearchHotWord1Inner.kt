/*
 * Saves a fetched words array into the local cache under the section given at construction.
 */
package com.elritix.data

internal class SearchDataRepositorySearchHotWord1Inner(
    private val repository: SearchDataRepository2,
    private val section: Int
) : (Array<String>) -> Unit {

    override fun invoke(words: Array<String>) {
        repository.localSearchDataSource.saveHotWords(section, words)
    }
}
