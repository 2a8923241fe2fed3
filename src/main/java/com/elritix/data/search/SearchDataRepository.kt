/*
 * Implements the search repository over three sources taken from dataSource: a search-history DAO
 * reached through holder.value, a key-value cache holding the current section and cached word
 * lists, and a network api. Network calls pass through ExceptionTransform.single() before a mapper
 * turns response models into app models. Many queries fall back to the cached section, as a
 * string, for their category when the caller gives none. Cached hot words are returned at once,
 * while a stale copy starts a background refresh that invalidates the "hot_words" store.
 */
package com.elritix.data.search

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.search.network.model.SearchByBookNameModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.SearchModel
import app.model.Pagination
import io.reactivex.Flowable
import io.reactivex.Single
import search.SearchRepository
import app.model.Book
import app.model.SearchBook
import com.elritix.data.NewGenreListMapper
import app.model.BookFilter
import app.model.HotBookList
import mapper.toBook
import mapper.toFilter
import xa.SearchHistoryEntity
import java.util.concurrent.TimeUnit

class SearchDataRepository(val dataSource: SearchDataSources) : SearchRepository {
    /**
     * Age after which cached words count as stale: one day, which is 86,400,000 ms; the hot-word
     * and placeholder providers read it too.
     */
    val cacheExpiryMillis = TimeUnit.DAYS.toMillis(1)

    /**
     * Writes the keyword as a new history entity; how a repeated keyword is stored is left to the
     * DAO.
     */
    override fun saveSearchKeyword(keyword: String) {
        dataSource.holder.value.searchHistoryDao()
            .insertKeyword(SearchHistoryEntity(keyword))
    }

    /**
     * When size is null, five keywords are requested.
     */
    override fun getSearchKeywords(size: Int?): Flowable<List<String>> {
        return dataSource.holder.value.searchHistoryDao().getKeywords(size ?: 5)
    }

    // Serves the cached hot words and refreshes them in the background once they are older than a day.
    override fun searchHotWordNew(): Flowable<List<String>> {
        return RxStore.createFlowable("hot_words") {
            val section = dataSource.cache.getSection()
            // Words are keyed per section, so changing the section reads a different cached list.
            val temp = dataSource.cache.loadWords("hot_words_$section")
            if (temp.first.toLong() == 0L ||
                System.currentTimeMillis() - temp.first.toLong() > cacheExpiryMillis
            ) {
                // hotWords() is called without a section, yet its reply is saved under the section
                // read above.
                dataSource.api.hotWords()
                    .doOnSuccess { model: SearchHotModel ->
                        dataSource.cache.saveWords("hot_words_$section", model.words.toList())
                        RxStore.invalidate("hot_words")
                    }
                    .compose(ExceptionTransform.single())
                    .subscribe()
            }
            // The cached words are returned even when a refresh was started, so the first read
            // after expiry still shows the stale list.
            temp.second
        }
    }

    override fun searchBook(
        keyword: String,
        page: Int,
        subCategoryId: String?,
        chapterCount: String?,
        needDefaultChapterCount: Boolean?,
        sort: String?,
        wordCountStart: Int?,
        wordCountEnd: Int?
    ): Single<Pagination<Book>> {
        // The cached section is filled in only when asked for and chapterCount is null or empty.
        // For example, needDefaultChapterCount = true, chapterCount "" and section 3 send category
        // "3", while chapterCount "10" is sent as it is.
        val chapterCountStr = if (needDefaultChapterCount == true && chapterCount.isNullOrEmpty()) {
            dataSource.cache.getSection().toString()
        } else {
            chapterCount
        }

        return dataSource.api.searchBooks(
            SearchModel(
                page = page,
                keyword = keyword,
                category = chapterCountStr,
                wordCountStart = wordCountStart,
                wordCountEnd = wordCountEnd,
                sort = sort,
                subCategory = subCategoryId
            )
        )
            .compose(ExceptionTransform.single())
            .map(SearchBookPageMapper)
    }

    /**
     * A fixed category "7" goes with the keyword; the reply becomes a BookFilter through toFilter.
     */
    override fun searchFilter(keyword: String, page: Int): Single<BookFilter> {
        return dataSource.api.searchByFilter(
            SearchModel(page = page, keyword = keyword, category = "7")
        )
            .compose(ExceptionTransform.single())
            .map { it.toFilter() }
    }

    override fun searchFilter(
        page: Int,
        needCategory: Boolean,
        sort: String?,
        channel: String?,
        category: String?
    ): Single<BookFilter> {
        // With needCategory false no category is sent and the category argument is ignored;
        // otherwise a given category wins over the cached section. channel goes out as
        // subCategory.
        val channelStr = if (!needCategory) {
            null
        } else {
            category ?: dataSource.cache.getSection().toString()
        }

        return dataSource.api.searchByFilter(
            SearchModel(page = page, keyword = "", category = channelStr, sort = sort, subCategory = channel)
        )
            .compose(ExceptionTransform.single())
            .map { it.toFilter() }
    }

    override fun searchBookByName(bookName: String): Single<Pagination<Book>> {
        // Always asks for page 0, using the cached section.
        val section = dataSource.cache.getSection()
        return dataSource.api
            .searchBookByName(SearchByBookNameModel(0, keyword = bookName, section = section))
            .compose(ExceptionTransform.single())
            .map(SearchBookRetryPageMapper)
    }

    override fun searchHotBook(): Single<HotBookList> {
        val section = dataSource.cache.getSection()
        // Each hot-book group keeps its id and name, and its books are mapped one by one with
        // toBook.
        val mapper: (SearchHotBookModel) -> HotBookList =
            { HotBookList(it.id, it.name, it.books.map { book -> book.toBook() }) }
        return dataSource.api.hotBooks(section)
            .compose(ExceptionTransform.single())
            .map(mapper)
    }

    /**
     * A null keyword is passed to the DAO unchanged.
     */
    override fun deleteSearchKeyword(keyword: String?) {
        dataSource.holder.value.searchHistoryDao().deleteKeyword(keyword)
    }

    override fun clearSearchHistory() {
        dataSource.holder.value.searchHistoryDao().deleteAll()
    }


    /**
     * sort is sent as its decimal string, or null when absent; unlike searchBook, no category is
     * filled in from the cache.
     */
    override fun searchBooks(
        keyword: String, page: Int, groupId: String?, source: String?, isDisplay: Boolean?, tag: String?, sort: Int?, status: Int?
    ): Single<Pagination<Book>> = dataSource.api.searchBooks(
        SearchModel(page = page, keyword = keyword, sort = sort?.toString(), tag = tag, groupId = groupId, status = status, source = source, isDisplay = isDisplay)
    )
        .compose(ExceptionTransform.single())
        .map(SearchBookPageMapper)

    /**
     * The category is the cached section only when needCategory is true; groupTag goes out as tag.
     */
    override fun getFilter(keyword: String, page: Int, needCategory: Boolean, groupTag: String?, source: String?): Single<BookFilter> =
        dataSource.api.searchByFilter(
            SearchModel(page = page, keyword = keyword, category = if (needCategory) dataSource.cache.getSection().toString() else null, tag = groupTag, source = source)
        )
            .compose(ExceptionTransform.single())
            .map { it.toFilter() }

    /** searchBooks for a genre group's list, whose rows show SearchBooks. */
    fun searchGenreBooks(
        keyword: String, page: Int, groupId: String?, source: String?, isDisplay: Boolean?, tag: String?, sort: Int?, status: Int?
    ): Single<Pagination<SearchBook>> = dataSource.api.searchGenreBooks(
        SearchModel(page = page, keyword = keyword, sort = sort?.toString(), tag = tag, groupId = groupId, status = status, source = source, isDisplay = isDisplay)
    )
        .compose(ExceptionTransform.single())
        .map(NewGenreListMapper()::invoke)
}
