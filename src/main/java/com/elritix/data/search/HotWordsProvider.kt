/*
 * Returns cached hot search words for the given section, or for the cached section when none is
 * given. A zero save time, or one past the repository's expiry, also starts a background fetch
 * that saves new words and invalidates "hot_words"; this call still returns the old words.
 */
package com.elritix.data.search

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore

private class HotWordsProvider(private val section: Int?, private val repository: SearchDataRepository) : Function0<List<String>> {
    override fun invoke(): List<String> {
        val section = this.section ?: repository.dataSource.cache.getSection()
        val temp = repository.dataSource.cache.loadWords("hot_words:$section")
        val now = System.currentTimeMillis()
        if (!(temp.first.toLong() == 0L || now - temp.first.toLong() > repository.cacheExpiryMillis)) {
            return temp.second
        }
        repository.dataSource.api.hotWordsBySection(section)
            .doOnSuccess { words: Array<String> ->
                repository.dataSource.cache.saveWords("hot_words:$section", words.toList())
                RxStore.invalidate("hot_words")
            }
            .compose(ExceptionTransform.single())
            .subscribe()
        return temp.second
    }
}
