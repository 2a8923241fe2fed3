package com.elritix.data

import app.model.Book
import app.model.ExtendBookShelf
import app.model.ShelfGradeBook
import app.service.ChapterApi
import app.mapper.ModelMapper
import app.support.AppHelper
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import entity.BookCategory
import entity.BookShelfEntity
import entity.BookShelfItem
import image.toImage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import com.elritix.common.network.model.MessageModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bookshelf of the current user (the guest is user 0): books and folders in the book_shelf
 * table, kept in step with the server's shelf (v1/bookshelf.pull, v1/bookshelf.sync and
 * v1/bookshelf.save). A folder is a row with bookId 0 whose tId and folderName are its name; a book
 * in a folder carries that name as its folderName. It is a book repository too, so the book
 * helpers (the add-to-library steps) take it.
 */
class BookShelfDataRepository(providers: CoreStore) : BookDataRepository(providers), ChapterApi {
    private val database get() = providers.localProvider.databaseHolder.database
    private val userId get() = providers.getBalance()

    override fun loadChapter(bookId: Int, refresh: Boolean): Single<Book> = loadChapters(bookId, refresh)

    /** The shelf's rows, again on every change. */
    val bookShelf: Flowable<List<ExtendBookShelf>>
        get() = database.bookShelfQuery().queryShelfBooks(userId).map { it.map(AppHelper::toListItem) }

    fun getBookShelfAll(): Flowable<List<ExtendBookShelf>> =
        database.bookShelfQuery().queryAllShelfBooks(userId).map { it.map(AppHelper::toListItem) }

    /** The shelf rows of one book: empty while it is not on the shelf. */
    fun getBookShelfAll(bookId: Int): Flowable<List<ExtendBookShelf>> =
        getShelfBooks(bookId).map { it.map(AppHelper::toListItem) }

    fun getShelfBooks(bookId: Int): Flowable<List<BookShelfEntity>> =
        database.bookShelfQuery().queryShelfBook(userId, bookId)

    /** Books the server suggests for the shelf, each with the shelf page (the answer's key) it goes on. */
    val shelfGradeBook: Single<List<ShelfGradeBook>>
        get() = providers.remoteProvider.api.getShelfGradeBooks(providers.cache.getSection())
            .compose(ExceptionTransform.single())
            .map { pages ->
                pages.flatMap { (page, books) ->
                    books.map {
                        with(it.book) { ShelfGradeBook(sectionId, id, name, cover?.toImage(), badgeText, "", page.toIntOrNull() ?: 0) }
                    }
                }
            }

    /**
     * Puts the book on the shelf, after the library record and the server's copy; fails with code
     * -3 when the shelf holds 100 books.
     */
    fun addToLibrary(bookId: Int): Completable = loadChapters(bookId)
        .flatMap(BookDataRepositoryAddToLibrary1(this)::invoke)
        .doOnSuccess(BookDataRepositoryAddToLibrary2(this, bookId)::invoke)
        .doOnSuccess { database.bookDao().getBook(bookId)?.let { providers.localProvider.addBookToShelf(it, userId, "") } }
        .flatMapCompletable(BookDataRepositoryAddToLibrary3(this, bookId)::invoke)

    /** Clears the book's "updated" mark on the shelf. */
    fun updateBook(bookId: Int) {
        database.bookShelfDao().resetBookUpdateState(bookId, userId)
    }

    /** Takes the books off the shelf, here and, for a signed-in user, on the server. */
    fun deleteBooks(bookIds: Set<Int>) {
        bookIds.forEach { bookId ->
            database.bookShelfDao().deleteBook(userId, bookId)
            if (userId > 0) {
                providers.remoteProvider.api.saveBookshelfOld(bookId, 0, 0, 0f, 0f, "")
                    .ignoreElement().onErrorComplete().blockingAwait()
            }
        }
    }

    /** Tells the server the user doesn't want the recommended book [bookId] on the shelf. */
    fun markUnlike(bookId: Int): Single<MessageModel> =
        providers.remoteProvider.api.dislikeShelfGrade(bookId, providers.cache.getSection())

    fun createFolder(folderName: String) {
        val order = database.bookShelfDao().getMaxOrder(userId) + 1
        database.bookShelfDao().insertBook(folderRow(folderName, order))
    }

    fun renameFolder(folderName: String, originFolderName: String) {
        database.bookShelfDao().renameFolder(folderName, originFolderName, userId)
    }

    /** Moves the books into the folder ("" is the top level), after the folder's other books. */
    fun moveToFolder(folderName: String, bookIds: Set<Int>, notifyChange: Boolean) {
        if (folderName.isNotEmpty() && database.bookShelfDao().getFolder(userId, folderName) == null) {
            createFolder(folderName)
        }
        var order = database.bookShelfDao().getMaxOrder(userId)
        bookIds.forEach { database.bookShelfDao().updateFolderNameAndOrder(folderName, it.toString(), userId, ++order) }
        if (notifyChange) pushCloudBookShelfAllWithResponse(null).onErrorComplete().subscribe()
    }

    /** Saves the new order of a book, or of a folder, after the user dragged it. */
    fun updateBookProgress(order: Float, tId: String, folderName: String, isBook: Boolean) {
        if (isBook) {
            database.bookShelfDao().updateBookOrder(order, tId, userId)
        } else {
            database.bookShelfDao().updateFolderOrder(order, tId, folderName, userId)
        }
    }

    /** Replaces the shelf with the server's (mode 2: from the cloud to here). */
    fun pullCloudBookShelfAllWithResponse(mode: Int, section: String?): Completable =
        providers.remoteProvider.api.pullBookshelf(mode, section ?: providers.cache.getSection().toString())
            .flatMap { saveCloudShelf(it) }
            .ignoreElement()
            .compose(ExceptionTransform.completable())
            .compose(::countShelfSync)

    /** Counts the sync in the store while it runs (SessionState.isSyncing). */
    private fun countShelfSync(sync: Completable): Completable =
        sync.doOnSubscribe { providers.shelfSyncs.incrementAndGet() }.doFinally { providers.shelfSyncs.decrementAndGet() }

    /**
     * Sends the shelf's books (all, or only those given) with their folders to the server, which
     * merges them into its shelf and answers the whole shelf, stored here in turn.
     */
    fun pushCloudBookShelfAllWithResponse(bookIds: Set<Int>?): Completable = Single.fromCallable {
        // The shelf sync partition (ModelMapper.partitionBookShelf): folders {name, order, top, books}
        // and loose books {tid, order, order_file, top}; folder rows always go, books only when asked for.
        val rows = database.bookShelfDao().getBooksByUserId(userId)
            .filter { it.bookId <= 0 || bookIds == null || it.bookId in bookIds }
        fun book(it: BookShelfSyncBookModel) = JSONObject().put("tid", it.bookId).put("top", it.top)
            .put("order", it.order.toDouble()).put("order_file", it.orderFile.toDouble())
        val body = JSONArray()
        ModelMapper.partitionBookShelf(rows).second.forEach {
            body.put(
                if (it is BookShelfSyncFolderModel) JSONObject().put("name", it.name).put("order", it.order.toDouble())
                    .put("top", it.top).put("books", JSONArray(it.books.map(::book)))
                else book(it as BookShelfSyncBookModel)
            )
        }
        body.toString().toRequestBody("application/json".toMediaType())
    }
        .flatMap { providers.remoteProvider.api.syncBookshelfAsync(it) }
        .flatMap { saveCloudShelf(it) }
        .ignoreElement()
        .compose(ExceptionTransform.completable())
        .compose(::countShelfSync)

    /** Stores the server's shelf, a page {data: [books]} whose books name their folder in parent_tid. */
    private fun saveCloudShelf(body: ResponseBody): Single<Boolean> {
        val text = body.string().trim()
        val list = if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("data") ?: JSONArray()
        val items = mutableListOf<BookShelfItem>()
        val folders = linkedSetOf<String>()
        for (i in 0 until list.length()) {
            val book = list.getJSONObject(i)
            val folderName = book.optString("parent_tid")
            if (folderName.isNotEmpty()) folders.add(folderName)
            items.add(
                BookShelfItem(
                    userId, book.optInt("section_id"), book.optInt("book_status"), book.optLong("book_update"),
                    book.optInt("book_chapters"), book.optInt("last_chapter_id"), book.optString("last_chapter_title"),
                    book.optInt("isGive"), book.optInt("book_id"), book.optString("book_name"), book.optString("subclass_name"),
                    book.optJSONObject("book_cover")?.let { BookCategory(it.optString("vert")) }, book.optString("badge_text"),
                    book.optString("badge_color"), book.optString("tid"), folderName,
                    book.optDouble("order_file", 0.0).toFloat(), book.optDouble("order", 0.0).toFloat(),
                    book.optInt("top"), book.optLong("time"), false
                )
            )
        }
        folders.forEach { items.add(folderRow(it, 0f)) }
        return providers.localProvider.updateBookShelfInfo(items, userId)
    }

    private fun folderRow(folderName: String, order: Float) = BookShelfItem(
        userId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "", folderName, folderName, 0f, order, 0,
        System.currentTimeMillis() / 1000, false
    )
}
