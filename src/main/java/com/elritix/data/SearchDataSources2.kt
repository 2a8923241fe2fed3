package com.elritix.data

import app.model.PlaceholderModel
import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.network.model.SearchHotModel
import com.elritix.data.search.network.model.PlaceholderListModelJsonAdapter
import com.elritix.data.searchcache.CacheClient
import com.tencent.mmkv.MMKV
import libraryversion.SearchCache
import ya.SearchApi

/** The hot-word and placeholder endpoints of the search API, under the names SearchDataRepository2's callables call. */
class RemoteSearchDataSource(private val api: SearchApi) {
    fun searchHotWord(section: Int) = api.hotWordsBySection(section)

    fun searchHotWordNew() = api.hotWords()

    fun searchPlaceholderList(section: Int, num: Int?) = api.placeholderList(section, num)
}

/** Hot words and placeholder lists kept in the search cache under the keys SearchDataRepository and HotWordsProvider use. */
class LocalSearchDataSource(private val cache: SearchCache) {
    fun searchHotWord(section: Int?): List<String>? = cache.loadWords("hot_words:${section ?: cache.getSection()}").second

    fun saveHotWords(section: Int, words: Array<String>) = cache.saveWords("hot_words:$section", words.toList())

    fun searchHotWordNew(): List<String>? = cache.loadWords("hot_words_${cache.getSection()}").second

    fun saveHotWordsNew(model: SearchHotModel) = cache.saveWords("hot_words_${cache.getSection()}", model.words)

    /** A stored placeholder list of the section (the cached one when null), under PlaceholderListProvider's key; null when none is. */
    fun searchPlaceholderList(section: Int?): PlaceholderModel? =
        PlaceholderModel().takeIf { cache.getString("placeholder_list:${section ?: cache.getSection()}", "").isNotBlank() }

    /** Stores the list as JSON with its save time, under the keys PlaceholderListProvider reads. */
    fun saveHomePlaceholder(section: Int, model: PlaceholderListModel) {
        cache.putString("placeholder_list:$section", PlaceholderListModelJsonAdapter((cache.client as CacheClient).moshi()).toJson(model))
        MMKV.defaultMMKV().encode("placeholder_list:$section:time", System.currentTimeMillis())
    }
}
