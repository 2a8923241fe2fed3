/*
 * Wraps the app database's DAOs behind one provider for shelf rows, cached books, read and
 * shelf-operation logs, purchase flags, chapter download progress, the logged-in user and pending
 * payment orders. Most methods are direct DAO calls on the caller's thread. The two shelf sync
 * methods, bookShelfMigration and updateBookShelfInfo, return RxJava Singles whose writes run on
 * the io scheduler inside one transaction, and only when the user has at most 100 shelf rows.
 * Shelf position is kept in two float counters, order and orderFile, and new book rows continue
 * from the current maxima. Guest shelf rows are claimed for the user before the leftover guest
 * rows are deleted. The check-in, VIP and keepUserInfo updates go through the latest logged-in
 * user and do nothing when none is stored.
 */
package com.elritix.data.database

import com.elritix.data.network.model.UserVipOwnerModel
import pa.BookInfo
import entity.BookCategory
import entity.BookModel2
import pa.BookShelfFlag
import entity.BookShelfItem
import entity.LocalOrder
import entity.ShelfOperation
import entity.ReadRecord
import pa.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Each method fetches databaseHolder.database and its DAO anew on every call instead of holding a
 * DAO, so whatever database the holder exposes at that moment is used.
 */
class LocalProvider(@JvmField val databaseHolder: AppDatabaseHolder) {

    /**
     * Adds one ReadRecord for the user, book, chapter and level; the first constructor argument is
     * passed as null for every record.
     */
    fun insertReadRecord(userId: Int, bookId: Int, chapterId: Int, level: Int) {
        databaseHolder.database.historyOpDao().insert(
            ReadRecord(
                null,
                userId,
                bookId,
                chapterId,
                level
            )
        )
    }

    fun insertShelfOp(userId: Int, bookId: Int, op: Int) {
        // ShelfOperation takes bookId before userId, the reverse of this method's parameter order.
        databaseHolder.database.shelfOpDao().insert(ShelfOperation(bookId, userId, op))
    }

    /**
     * Shelves a book unless a row whose tId is the book id as text already exists; in that case
     * nothing is written at all, not even newer book details.
     */
    fun addBookToShelf(book: BookInfo, userId: Int, folderName: String) {
        val bookShelfItem =
            databaseHolder.database.bookShelfDao().getBookByTid(userId, "${book.bookId}")
        // These maxima only decide whether to renumber; the positions actually stored are queried
        // again after that step.
        val maxFileOrder =
            databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
        val maxBookOrder =
            databaseHolder.database.bookShelfDao().getMaxOrder(userId)
        // The reorder only runs for a book that is not yet shelved, and only once either order
        // column reaches 10000.
        if (bookShelfItem == null && (maxBookOrder >= 10000 || maxFileOrder >= 10000)) {
            // RenumberShelfTask gets this provider and the user id and runs inside
            // runInTransaction, so its writes commit or roll back together before the new row's
            // positions are computed.
            databaseHolder.database.runInTransaction(RenumberShelfTask(this, userId))
        }
        if (bookShelfItem == null) {
            databaseHolder.database.bookShelfDao().insertBook(
                BookShelfItem(0, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "", "", "", 0F, 0F, 0, 0L, false).apply {
                    this.userId = userId
                    sectionId = book.sectionId
                    bookUpdate = book.chapterUpdateTime
                    bookStatus = book.status
                    bookChapters = book.chapterCount
                    lastChapterId = book.lastChapterId
                    lastChapterTitle = book.lastChapterTitle
                    bookId = book.bookId
                    bookName = book.name
                    subClassName = book.subcategory
                    // vert stays null when the book has no category; otherwise only its vert value
                    // is carried into a new BookCategory.
                    vert = book.bookCategory?.let { BookCategory(it.vert) }
                    tId = "${book.bookId}"
                    this.folderName = folderName
                    // Queried again rather than reusing the earlier maxima so that a renumber that
                    // just ran is seen; with a stored maximum of 41 the new row gets 42.
                    orderFile = (databaseHolder.database.bookShelfDao().getMaxOrderFile(userId) + 1).toFloat()
                    order = (databaseHolder.database.bookShelfDao().getMaxOrder(userId) + 1).toFloat()
                    top = 0
                    // Seconds since the epoch, matching the other shelf and book stamps in this
                    // class.
                    createTime = System.currentTimeMillis() / 1000
                    bookUpdateState = false
                }
            )
        }
    }

    /**
     * Merges the user's favorite records with the given local shelf items. For a book in both, the
     * row is rebuilt from the record and the local copy is dropped. The list is built, and the
     * favorite and count queries run, on the calling thread as soon as this is called; only the
     * doOnSuccess writes wait for subscription and run on the io scheduler.
     */
    fun bookShelfMigration(
        localBooks: List<BookShelfItem>,
        userId: Int
    ): Single<List<BookShelfItem>> {
        // Each record carries a book plus isGive, badgeText, badgeColor and favTime; these become
        // the shelf row's fields, with favTime as createTime.
        val bookShelfRecords = databaseHolder.database.extendBookQuery().queryFavoriteBooks(userId)
        // Example: local ids {1,2} and record ids {2,3} put book 2 here from its record, book 1 in
        // localItems and book 3 in webMapItems.
        val mergeItems =
            bookShelfRecords.filter { record -> localBooks.any { record.bookId == it.bookId } }
                .map {
                    // Folder name, both positions and top start blank here; folder and positions
                    // are assigned when the rows are written below, and top stays 0.
                    BookShelfItem(
                        userId,
                        it.book.sectionId,
                        it.book.status,
                        it.book.bookUpdateTime,
                        it.book.chapterCount,
                        it.book.lastChapterId,
                        it.book.lastChapterTitle,
                        it.isGive,
                        it.bookId,
                        it.book.name,
                        it.book.subcategory,
                        it.book.bookCategory?.let { BookCategory(it.vert) },
                        it.badgeText,
                        it.badgeColor,
                        "${it.bookId}",
                        "",
                        0F,
                        0F,
                        0,
                        it.favTime,
                        it.book.bookUpdateState
                    )
                }
        val localItems = localBooks.filter { item ->
            bookShelfRecords.none { item.bookId == it.bookId }
        }
        val bookShelfRecords2 =
            bookShelfRecords.filter { item -> localBooks.none { item.bookId == it.bookId } }
        val webMapItems = bookShelfRecords2.map {
            BookShelfItem(
                userId,
                it.book.sectionId,
                it.book.status,
                it.book.bookUpdateTime,
                it.book.chapterCount,
                it.book.lastChapterId,
                it.book.lastChapterTitle,
                it.isGive,
                it.bookId,
                it.book.name,
                it.book.subcategory,
                it.book.bookCategory?.let { BookCategory(it.vert) },
                it.badgeText,
                it.badgeColor,
                "${it.bookId}",
                "",
                0F,
                0F,
                0,
                it.favTime,
                it.book.bookUpdateState
            )
        }
        // Order of the result, and of the positions handed out below: record-only books first,
        // then local-only books, then books present in both.
        val newBookShelfList = mutableListOf<BookShelfItem>()
        newBookShelfList.addAll(webMapItems)
        newBookShelfList.addAll(localItems)
        newBookShelfList.addAll(mergeItems)
        // Counted once, at call time and before any of the writes below; the list is emitted
        // whether or not the writes happen.
        val shelfCount = databaseHolder.database.bookShelfDao().countBooks(userId) ?: 0
        return Single.just<List<BookShelfItem>>(newBookShelfList)
            .doOnSuccess {
                // Large shelves are left as they are
                if (shelfCount <= 100) {
                    // Positions continue from the stored maxima, one step per item: with maxima 5
                    // for orderFile and 8 for order, the first item gets 6 and 9, the next 7 and
                    // 10.
                    databaseHolder.database.runInTransaction(Runnable {
                        var maxFileOrder =
                            databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
                        var maxBookOrder =
                            databaseHolder.database.bookShelfDao().getMaxOrder(userId)
                        newBookShelfList.forEach {
                            // Every item goes to the folder from getFolderName, which is queried
                            // once per item and gives an empty string when the user has no top
                            // folder.
                            databaseHolder.database.bookShelfDao().insertBook(
                                BookShelfItem(
                                    userId,
                                    it.sectionId,
                                    it.bookStatus,
                                    it.bookUpdate,
                                    it.bookChapters,
                                    it.lastChapterId,
                                    it.lastChapterTitle,
                                    it.isGive,
                                    it.bookId,
                                    it.bookName,
                                    it.subClassName,
                                    it.vert,
                                    it.badgeText,
                                    it.badgeColor,
                                    it.tId,
                                    getFolderName(userId),
                                    ++maxFileOrder,
                                    ++maxBookOrder,
                                    it.top,
                                    it.createTime,
                                    it.bookUpdateState
                                )
                            )
                        }
                        // getGuestBooks is read after the inserts above; a null or empty result
                        // skips the repositioning.
                        val bookShelfItems =
                            databaseHolder.database.bookShelfDao().getGuestBooks()
                        bookShelfItems?.let { shelfItems ->
                            if (shelfItems.isNotEmpty()) {
                                // Books already on the shelf but not in the new list go after the new ones
                                val items =
                                    shelfItems.filter { shelfItem -> newBookShelfList.none { it.bookId == shelfItem.bookId } }
                                items.forEach {
                                    // updateBookPosition takes order before orderFile, both
                                    // continuing from the counters left by the inserts.
                                    databaseHolder.database.bookShelfDao().updateBookPosition(
                                        userId,
                                        it.bookId,
                                        ++maxBookOrder,
                                        ++maxFileOrder
                                    )
                                }
                            }
                        }
                        databaseHolder.database.bookShelfDao().claimGuestBooks(userId)
                        databaseHolder.database.bookShelfDao().deleteGuestBooks()
                    })
                }
            }.subscribeOn(Schedulers.io())
    }

    fun clearUserCache(userId: Int) {
        // Only the user's ads config rows are removed; shelf, book and user rows stay in place.
        databaseHolder.database.adsConfigDao().deleteByUserId(userId)
    }

    /**
     * Never returns null. Reads the library row of user [bookId] and book [chapterId] (the order
     * the callers pass); without one, a BookModel2 built from chapterId alone comes back.
     */
    fun getChapter(bookId: Int, chapterId: Int): BookModel2 {
        // The fallback is built fresh on each miss and never stored, so a later call asks the DAO
        // again.
        return databaseHolder.database.bookRecordDao().getRecord(bookId, chapterId)
            ?: BookModel2(
                chapterId, 0, 0, 0, "", 0L, false, false, 0L, 0, 0, "", "", 0
            )
    }

    fun getFolderName(userId: Int): String {
        // A missing top folder yields an empty string, which callers store as the folder name of
        // new rows.
        return databaseHolder.database.bookShelfDao().getTopFolderName(userId) ?: ""
    }

    fun getUserInfo(): User? = databaseHolder.database.userDao().getLatestLoggedInUser()

    fun getMaxOrderFile(userId: Int): Float =
        databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)

    fun getMaxOrder(userId: Int): Float =
        databaseHolder.database.bookShelfDao().getMaxOrder(userId)

    fun getShelfCount(userId: Int): Int =
        databaseHolder.database.bookShelfDao().countBooks(userId) ?: 0

    fun removeBook(userId: Int, bookId: Int) {
        databaseHolder.database.bookShelfDao().deleteBook(userId, bookId)
    }

    /** Marks the stored user as checked in today; without a stored user this does nothing. */
    fun onCheckedIn() {
        databaseHolder.database.userDao().getLatestLoggedInUser()?.let {
            it.checkedIn = true
            databaseHolder.database.userDao().updateUser(it)
        }
    }

    /**
     * Called after a login: the user row replaces the stored login, then the guest's shelf folders,
     * shelf ops, bookmarks and history ops pass to that id. Guest shelf rows left over are deleted.
     */
    fun removeUser(user: User) {
        databaseHolder.database.userDao().replaceUser(user)
        val userId = user.uid
        databaseHolder.database.bookShelfDao().claimGuestBooks(userId)
        databaseHolder.database.bookShelfDao().deleteGuestBooks()
        databaseHolder.database.shelfOpDao().transferUid(userId)
        databaseHolder.database.bookmarkDao().reassignUserBookmarks(userId)
        databaseHolder.database.historyOpDao().transferUid(userId)
    }

    /**
     * Three outcomes. An unknown book is stored with bookUpdateTime set to now, but the argument
     * is returned without that stamp. An unchanged book (same chapterUpdateTime) is stored again,
     * but the previously stored copy is returned. Anything else keeps the stored
     * chapterLatestUpdate and recomputes bookUpdateState.
     */
    fun saveBook(book: BookInfo): BookInfo {
        // Every branch stores a copy, so the caller's book object itself never gets the new
        // bookUpdateTime.
        val bookInfo = databaseHolder.database.bookDao().getBook(book.bookId)
        if (bookInfo == null) {
            databaseHolder.database.bookDao().insertBook(
                book.copy().apply {
                    bookUpdateTime = System.currentTimeMillis() / 1000
                }
            )
            return book
        }
        // Here the row is overwritten with the incoming copy as is, so its chapterLatestUpdate and
        // bookUpdateState replace the stored ones. The returned object is the older stored row,
        // without the new stamp.
        if (book.chapterUpdateTime == bookInfo.chapterUpdateTime) {
            databaseHolder.database.bookDao().insertBook(
                book.copy().apply {
                    bookUpdateTime = System.currentTimeMillis() / 1000
                }
            )
            return bookInfo
        }
        val result = book.copy().apply {
            bookUpdateTime = System.currentTimeMillis() / 1000
            chapterLatestUpdate = bookInfo.chapterLatestUpdate
            // Example: stored chapterUpdateTime 100 and lastChapterId 7 against incoming 120 and 8
            // gives true; incoming 120 with the same chapter 7 gives false unless the stored flag
            // was already true.
            bookUpdateState = (book.chapterUpdateTime > bookInfo.chapterUpdateTime && book.lastChapterId != bookInfo.lastChapterId) || bookInfo.bookUpdateState
        }
        databaseHolder.database.bookDao().insertBook(result)
        return result
    }

    fun saveBookList(books: List<BookInfo>, updateTime: Boolean) {
        // updateTime is passed to replaceBooks unchanged, and all books are written in that one
        // DAO call.
        databaseHolder.database.bookDao().replaceBooks(books, updateTime)
    }

    fun updateRecordFlag(userId: Int, bookId: Int) {
        databaseHolder.database.subscribeDao().let {
            // The delete runs before the insert, so the delete never removes the new flag row with
            // id 0 and true.
            it.deleteSubscribe(bookId, userId)
            it.insertSubscribe(BookShelfFlag(bookId, 0, true, userId))
        }
    }

    /** Chapters just bought leave the ones to buy: recorded as bought (insertRecords, under the name the purchase task calls). */
    fun deleteIds(userId: Int, bookId: Int, ids: IntArray) = insertRecords(userId, bookId, ids)

    fun insertRecords(userId: Int, bookId: Int, ids: IntArray) {
        databaseHolder.database.subscribeDao().let {
            // One flag row per id, each with false; an empty array passes an empty list to
            // insertSubscribes.
            it.insertSubscribes(ids.map { id -> BookShelfFlag(bookId, id, false, userId) })
        }
    }

    /**
     * Reconciles the user's shelf with the incoming list. Shelf books missing from the list and
     * eligible folders are deleted, guest rows are appended and claimed, and then each incoming
     * book or folder is inserted or updated. Unlike bookShelfMigration, every read and write runs
     * inside map, so nothing touches the database until subscription, and then only on the io
     * scheduler.
     */
    fun updateBookShelfInfo(
        couldShelf: List<BookShelfItem>,
        userId: Int
    ): Single<Boolean> {
        return Single.just(couldShelf)
            .map { bookShelfEntityList ->
                val dbBookShelfItems =
                    databaseHolder.database.bookShelfDao().getGuestBooks()
                // Taken from getGuestBooks before any deletes, so these rows are re-ordered after the
                // deletes below.
                val needMigrateBook = dbBookShelfItems.filter { shelfItem ->
                    bookShelfEntityList.none { it.bookId == shelfItem.bookId }
                }
                // The count and both maxima are read before the transaction and before any delete,
                // so later positions continue from the pre-delete maxima.
                val shelfCount = databaseHolder.database.bookShelfDao().countBooks(userId) ?: 0
                var maxOrder = databaseHolder.database.bookShelfDao().getMaxOrder(userId)
                var maxOrderFile = databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
                databaseHolder.database.runInTransaction(Runnable {
                    // With more than 100 rows the whole transaction body is skipped, yet the
                    // Single still emits the needMigrateBook result computed above.
                    if (shelfCount <= 100) {
                        databaseHolder.database.bookShelfDao().let { dao ->
                            dao.getBooksByUserId(userId).forEach {
                                // Rows with bookId above 0 are treated as books and rows with 0 as
                                // folders; rows with a negative id are neither deleted nor touched
                                // in this loop.
                                if (it.bookId > 0) {
                                    if (bookShelfEntityList.none { book -> book.bookId == it.bookId }) { //不存在则删除
                                        dao.deleteBook(userId, it.bookId)
                                    }
                                } else if (it.bookId == 0) {
                                    // Only folders with a name and top below 2 can be
                                    // removed, and only when no incoming item has that name as its
                                    // tId.
                                    if (it.folderName.isNotEmpty() && it.top < 2) {
                                        if (bookShelfEntityList.none { book -> book.tId == it.folderName }) {
                                            dao.deleteFolder(
                                                userId,
                                                it.folderName
                                            )
                                        }
                                    }
                                }
                            }
                            // Example: with maxOrder 20 and maxOrderFile 20, two such guest rows
                            // get 21 and then 22 in both columns.
                            if (needMigrateBook.isNotEmpty()) {
                                needMigrateBook.forEach { shelfItem ->
                                    maxOrder++
                                    maxOrderFile++
                                    dao.updateBookPosition(userId, shelfItem.bookId, maxOrder, maxOrderFile)
                                }
                            }
                            dao.claimGuestBooks(userId)
                            dao.deleteGuestBooks()
                            // The incoming list is processed last to first, so new books get
                            // rising positions from the back: new books A, B, C after a maximum of
                            // 22 become C 23, B 24, A 25.
                            val shelfItem =
                                if (bookShelfEntityList.size <= 1) bookShelfEntityList.toList()
                                else bookShelfEntityList.toMutableList().apply { reverse() }
                            // Positive ids are books matched by tId; everything else, including 0
                            // and negatives, is handled as a folder looked up by the item's tId.
                            shelfItem.forEachIndexed { _, bookShelfItem ->
                                if (bookShelfItem.bookId > 0) {
                                    // Books are matched by tId equal to the book id as text, the
                                    // same key addBookToShelf uses.
                                    val bookShelfItems = dao.getBookByTid(
                                        userId,
                                        "${bookShelfItem.bookId}"
                                    )
                                    // A new book ignores the incoming order, orderFile and
                                    // subClassName. It takes the next positions, an empty subclass
                                    // name, the current time as createTime and a cleared update
                                    // flag.
                                    if (bookShelfItems == null) {
                                        maxOrder++
                                        maxOrderFile++
                                        val folderName =
                                            if (bookShelfItem.folderName.isEmpty()) getFolderName(userId)
                                            else bookShelfItem.folderName
                                        dao.insertBook(
                                            BookShelfItem(
                                                userId,
                                                bookShelfItem.sectionId,
                                                bookShelfItem.bookStatus,
                                                bookShelfItem.bookUpdate,
                                                bookShelfItem.bookChapters,
                                                bookShelfItem.lastChapterId,
                                                bookShelfItem.lastChapterTitle,
                                                bookShelfItem.isGive,
                                                bookShelfItem.bookId,
                                                bookShelfItem.bookName,
                                                "",
                                                bookShelfItem.vert,
                                                bookShelfItem.badgeText,
                                                bookShelfItem.badgeColor,
                                                "${bookShelfItem.bookId}",
                                                folderName,
                                                maxOrderFile,
                                                maxOrder,
                                                bookShelfItem.top,
                                                System.currentTimeMillis() / 1000,
                                                false
                                            )
                                        )
                                    } else {
                                        // Example: a stored chapterCount of 10 against an incoming
                                        // 12 marks the book as updated even if bookUpdate did
                                        // not move. A flag already set stays set.
                                        val updateBook = (bookShelfItem.bookUpdate > bookShelfItems.bookUpdate
                                                    && bookShelfItem.lastChapterId != bookShelfItems.lastChapterId)
                                                || bookShelfItems.bookUpdateState
                                                || bookShelfItems.bookChapters < bookShelfItem.bookChapters
                                        // Any differing field deletes the stored row and copies
                                        // the incoming values onto the stored object. sectionId,
                                        // subClassName and createTime are not copied, and
                                        // bookStatus is copied but not compared.
                                        if (bookShelfItems.isGive != bookShelfItem.isGive
                                            || bookShelfItems.bookName != bookShelfItem.bookName
                                            || bookShelfItems.lastChapterTitle != bookShelfItem.lastChapterTitle
                                            || bookShelfItems.lastChapterId != bookShelfItem.lastChapterId
                                            || bookShelfItems.bookUpdate != bookShelfItem.bookUpdate
                                            || bookShelfItems.vert?.value != bookShelfItem.vert?.value
                                            || bookShelfItems.top != bookShelfItem.top
                                            || bookShelfItems.order != bookShelfItem.order
                                            || bookShelfItems.orderFile != bookShelfItem.orderFile
                                            || bookShelfItems.folderName != bookShelfItem.folderName
                                            || bookShelfItems.badgeColor != bookShelfItem.badgeColor
                                            || bookShelfItems.badgeText != bookShelfItem.badgeText
                                            || bookShelfItems.bookChapters != bookShelfItem.bookChapters
                                        ) {
                                            // The deleted row comes back through insertBook below,
                                            // carrying the copied fields.
                                            dao.deleteBook(userId, bookShelfItems.bookId)
                                            bookShelfItems.let {
                                                it.tId = bookShelfItem.tId
                                                it.bookId = bookShelfItem.bookId
                                                it.order = bookShelfItem.order
                                                it.folderName = bookShelfItem.folderName
                                                it.orderFile = bookShelfItem.orderFile
                                                it.lastChapterId = bookShelfItem.lastChapterId
                                                it.lastChapterTitle = bookShelfItem.lastChapterTitle
                                                it.bookUpdate = bookShelfItem.bookUpdate
                                                it.top = bookShelfItem.top
                                                it.bookName = bookShelfItem.bookName
                                                it.vert = bookShelfItem.vert
                                                it.userId = userId
                                                it.isGive = bookShelfItem.isGive
                                                it.badgeText = bookShelfItem.badgeText
                                                it.badgeColor = bookShelfItem.badgeColor
                                                it.bookChapters = bookShelfItem.bookChapters
                                                it.bookStatus = bookShelfItem.bookStatus
                                            }
                                        }
                                        // The cached book is flagged only when bookDao already
                                        // holds it; otherwise only the shelf row records the
                                        // update.
                                        if (updateBook) {
                                            // Mark the cached book as updated so that it is loaded again
                                            val bookInfo =
                                                databaseHolder.database.bookDao()
                                                    .getBook(bookShelfItem.bookId)
                                            bookInfo?.let { databaseHolder.database.bookDao().setUpdateState(it.bookId) }
                                        }
                                        // The row is written again on every pass, even when no
                                        // field differed, so bookUpdateState is always saved.
                                        bookShelfItems.bookUpdateState = updateBook
                                        dao.insertBook(bookShelfItems)
                                    }
                                } else {
                                    // Folders are looked up by the incoming tId, which also serves
                                    // as the folder name of a new folder.
                                    val bookShelfItems = dao.getFolder(
                                        userId,
                                        bookShelfItem.tId
                                    )
                                    if (bookShelfItems == null) {
                                        // A new folder uses tId for both tId and folderName,
                                        // orderFile 0 and the next order. maxOrderFile is not
                                        // advanced here, so only book rows consume it.
                                        dao.insertBook(
                                            BookShelfItem(
                                                userId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "",
                                                bookShelfItem.tId,
                                                bookShelfItem.tId,
                                                0F,
                                                ++maxOrder,
                                                bookShelfItem.top,
                                                System.currentTimeMillis() / 1000,
                                                false
                                            )
                                        )
                                    } else {
                                        // An existing folder takes only order and top from
                                        // the incoming item.
                                        bookShelfItems.let {
                                            it.order = bookShelfItem.order
                                            it.top = bookShelfItem.top
                                        }
                                        // The stored folder is written back with all its other
                                        // fields unchanged.
                                        dao.insertBook(bookShelfItems)
                                    }
                                }
                            }
                        }
                    }
                })
                // True only when guest rows outside the incoming list existed, whether or not the
                // 100-row limit let them be moved.
                needMigrateBook.isNotEmpty()
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when no download row exists. downloadingChapterNum uses the
     * downloadedChapterNum from before delta is added: with time 300 and 120 downloaded it becomes
     * 180. With time 0, or time not above the downloaded count, the old value is kept.
     */
    fun updateChapterProgress(
        userId: Int,
        bookId: Int,
        chapterId: Int,
        delta: Int,
        time: Int
    ) {
        val progress = databaseHolder.database.chapterProgressDao().get(userId, bookId)
        progress?.let { entity ->
            databaseHolder.database.chapterProgressDao().update(
                userId,
                bookId,
                chapterId,
                entity.downloadedChapterNum + delta,
                System.currentTimeMillis(),
                if (time != 0) {
                    if (time - entity.downloadedChapterNum > 0) time - entity.downloadedChapterNum else entity.downloadingChapterNum
                } else
                    entity.downloadingChapterNum
            )
        }
    }

    /**
     * Copies the stored token, lastLoginTime and lastLoginType onto the incoming user, so an
     * update keeps the login. Without a stored user nothing is written.
     */
    fun keepUserInfo(user: User) {
        val localUser = databaseHolder.database.userDao().getLatestLoggedInUser()
        localUser?.let {
            user.token = it.token
            user.lastLoginTime = it.lastLoginTime
            user.lastLoginType = it.lastLoginType
            databaseHolder.database.userDao().updateUser(user)
        }
    }

    fun updateVipOwner(userVipOwner: UserVipOwnerModel) {
        val user = databaseHolder.database.userDao().getLatestLoggedInUser()
        user?.let {
            // Only status 1 counts as VIP; any other status clears vipState, while expireTime is
            // copied as received.
            it.vipState = userVipOwner.status == 1
            it.vipExpiredTime = userVipOwner.expireTime
            databaseHolder.database.userDao().updateUser(it)
        }
    }

    /**
     * All three balances are overwritten, not added to; with no stored user the values are
     * dropped.
     */
    fun updateVipLevel(coin: Int, premium: Int, dedicatedPremium: Int) {
        val user = databaseHolder.database.userDao().getLatestLoggedInUser()
        user?.let {
            it.coin = coin
            it.premium = premium
            it.dedicatedPremium = dedicatedPremium
            databaseHolder.database.userDao().updateUser(it)
        }
    }

    fun insertLocalOrder(order: LocalOrder) {
        // Adds the pending order row that completeLocalOrder later removes by skuId and channel.
        databaseHolder.database.paymentOrderDao().insert(order)
    }

    /**
     * The whole table is read, and getSignature filters it in memory.
     */
    fun getAllLocalOrders(): List<LocalOrder> = databaseHolder.database.paymentOrderDao().getAll()

    /** The order is done: its row goes. */
    fun completeLocalOrder(skuId: String, channel: String) {
        databaseHolder.database.paymentOrderDao().delete(skuId, channel)
    }

    fun saveLocalOrder(skuId: String, purchaseToken: String, channel: String, orderId: String?) {
        // The DAO takes channel before purchaseToken, unlike this method's parameter order;
        // orderId may be null.
        databaseHolder.database.paymentOrderDao().updateToken(skuId, channel, purchaseToken, orderId)
    }

    /** The id of the stored order of [skuId] in [channel] when it was created after [since]. */
    fun getSignature(skuId: String, channel: String, since: Long): String? =
        getAllLocalOrders().firstOrNull { it.skuId == skuId && it.channel == channel && it.createTime > since }?.orderId
}
