package com.elritix.data

import com.elritix.data.network.model.SearchHotModel
import libraryversion.SearchCache
import ya.SearchApi

/** The hot-word endpoints of the search API, under the names SearchDataRepository2's callables call. */
class RemoteSearchDataSource(private val api: SearchApi) {
    fun searchHotWord(section: Int) = api.hotWordsBySection(section)

    fun searchHotWordNew() = api.hotWords()
}

/** Hot words kept in the search cache under the keys SearchDataRepository and HotWordsProvider use. */
class LocalSearchDataSource(private val cache: SearchCache) {
    fun searchHotWord(section: Int?): List<String>? = cache.loadWords("hot_words:${section ?: cache.getSection()}").second

    fun saveHotWords(section: Int, words: Array<String>) = cache.saveWords("hot_words:$section", words.toList())

    fun searchHotWordNew(): List<String>? = cache.loadWords("hot_words_${cache.getSection()}").second

    fun saveHotWordsNew(model: SearchHotModel) = cache.saveWords("hot_words_${cache.getSection()}", model.words)
}
