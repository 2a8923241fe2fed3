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
}
