package com.elritix.data

import com.elritix.data.search.SearchDataSources

/**
 * The search sources as the SearchDataRepositorySearch* callables read them: the search API
 * (remote) and the search cache (local) of SearchDataRepository's sources.
 */
class SearchDataRepository2(sources: SearchDataSources) {
    val remoteSearchDataSource = RemoteSearchDataSource(sources.api)
    val localSearchDataSource = LocalSearchDataSource(sources.cache)
}
