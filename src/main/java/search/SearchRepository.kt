package search

import app.model.Book
import app.model.BookFilter
import app.model.HotBookList
import app.model.Pagination
import io.reactivex.Flowable
import io.reactivex.Single

/** Searching books, the search history and the hot words; SearchDataRepository implements it. */
interface SearchRepository {
    fun saveSearchKeyword(keyword: String)

    fun getSearchKeywords(size: Int?): Flowable<List<String>>

    fun searchHotWordNew(): Flowable<List<String>>

    fun searchBook(
        keyword: String,
        page: Int,
        subCategoryId: String?,
        chapterCount: String?,
        needDefaultChapterCount: Boolean?,
        sort: String?,
        wordCountStart: Int?,
        wordCountEnd: Int?
    ): Single<Pagination<Book>>

    fun searchFilter(keyword: String, page: Int): Single<BookFilter>

    fun searchFilter(page: Int, needCategory: Boolean, sort: String?, channel: String?, category: String?): Single<BookFilter>

    fun searchBookByName(bookName: String): Single<Pagination<Book>>

    fun searchHotBook(): Single<HotBookList>

    fun deleteSearchKeyword(keyword: String?)

    fun clearSearchHistory()

    /** Books of a genre group or a tag, narrowed by the screens' sort and status filters. */
    fun searchBooks(
        keyword: String, page: Int, groupId: String?, source: String?, isDisplay: Boolean?, tag: String?, sort: Int?, status: Int?
    ): Single<Pagination<Book>>

    /** searchBooks under the name the tag screen calls it by. */
    fun search(
        keyword: String, page: Int, groupId: String?, source: String?, isDisplay: Boolean?, tag: String?, sort: Int?, status: Int?
    ): Single<Pagination<Book>> = searchBooks(keyword, page, groupId, source, isDisplay, tag, sort, status)

    /** The filter options of a genre group or a tag; needCategory sends the cached section. */
    fun getFilter(keyword: String, page: Int, needCategory: Boolean, groupTag: String? = null, source: String? = null): Single<BookFilter>

    /** getFilter for a tag, under the name the tag screen calls it by. */
    fun searchBook(keyword: String, page: Int, needCategory: Boolean, tag: String?, source: String? = null): Single<BookFilter> =
        getFilter(keyword, page, needCategory, tag, source)
}
