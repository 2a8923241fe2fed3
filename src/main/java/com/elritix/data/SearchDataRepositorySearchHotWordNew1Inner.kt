/*
 * Saves a fetched SearchHotModel to the local source through saveHotWordsNew; it holds no state
 * besides the repository.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchHotModel

internal class SearchDataRepositorySearchHotWordNew1Inner(
    private val repository: SearchDataRepository2
) : (SearchHotModel) -> Unit {

    override fun invoke(model: SearchHotModel) {
        repository.localSearchDataSource.saveHotWordsNew(model)
    }
}
