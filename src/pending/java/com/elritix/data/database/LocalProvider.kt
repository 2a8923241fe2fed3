package com.elritix.data.database

import com.elritix.data.network.model.UserVipOwnerModel
import entity.BookInfo
import entity.BookModel2
import entity.BookShelfFlag
import entity.BookShelfItem
import entity.ReadProgress
import entity.ReadRecord
import entity.User
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Reads and writes local tables through databaseHolder.database. No method here opens its own
 * transaction except the shelf rewrites, which use runInTransaction.
 */
class LocalProvider(val databaseHolder: AppDatabaseHolder) {

    fun insertReadRecord(userId: Int, bookId: Int, chapterId: Int, level: Int) {
        databaseHolder.database.readRecordDao().insert(
            ReadRecord(
                null,
                userId,
                bookId,
                chapterId,
                level
            )
        )
    }

    fun insertReadProgress(userId: Int, bookId: Int, chapterId: Int) {
        databaseHolder.database.readProgressDao().insert(ReadProgress(bookId, userId, chapterId))
    }

    /**
     * A book already on the shelf is never inserted again. A new book goes after the current
     * maxima: with maxFileOrder 7 and maxBookOrder 12 it gets orderFile 8 and order 13.
     */
    fun addBookToShelf(book: BookInfo, userId: Int, folderName: String) {
        val bookShelfItem =
            databaseHolder.database.bookShelfDao().findBook(userId, "${book.id}")
        val maxFileOrder =
            databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
        val maxBookOrder =
            databaseHolder.database.bookShelfDao().getMaxOrder(userId)
        // The reorder only runs for a book that is already shelved, and only once either order
        // column reaches 10000.
        if (bookShelfItem != null && (maxBookOrder >= 10000 || maxFileOrder >= 10000)) {
            databaseHolder.database.runInTransaction(ReorderChaptersTask(this, userId))
        }
        if (bookShelfItem == null) {
            databaseHolder.database.bookShelfDao().insert(
                BookShelfItem().apply {
                    this.userId = userId
                    sectionId = book.sectionId
                    lastUpdateTime = book.lastUpdateTime
                    status = book.status
                    chapterCount = book.chapterCount
                    lastChapterId = book.lastChapterId
                    lastChapterTitle = book.lastChapterTitle
                    bookId = book.id
                    bookName = book.name
                    subClassName = book.subClassName
                    cover = book.cover
                    tId = "${book.id}"
                    this.folderName = folderName
                    orderFile = (maxFileOrder + 1).toFloat()
                    order = (maxBookOrder + 1).toFloat()
                    syncState = 0
                    // Stored in seconds, while updateChapterProgress stores milliseconds.
                    createTime = System.currentTimeMillis() / 1000
                    hasUpdate = false
                }
            )
        }
    }

    /**
     * Splits records into three groups: remote only, local only, and present in both. With records
     * {1,2} and local {2,3}, the list becomes [1, 3, 2]. With both maxima at 5, the insert loop
     * gives them orders 6, 7 and 8. The reads before the return run on the calling thread; only
     * doOnSuccess runs on the io scheduler.
     */
    fun bookShelfMigration(
        localBooks: List<BookShelfItem>,
        userId: Int
    ): Single<List<BookShelfItem>> {
        val bookShelfRecords = databaseHolder.database.bookShelfRecordDao().getByUser(userId)
        val mergeItems =
            bookShelfRecords.filter { record -> localBooks.any { record.bookId == it.bookId } }
                .map {
                    // Items found on both sides take their data from the record, not from the
                    // local item.
                    BookShelfItem(
                        userId = userId,
                        sectionId = it.book.sectionId,
                        status = it.book.status,
                        lastUpdateTime = it.book.lastUpdateTime,
                        chapterCount = it.book.chapterCount,
                        lastChapterId = it.book.lastChapterId,
                        lastChapterTitle = it.book.lastChapterTitle,
                        readChapterId = it.readChapterId,
                        bookId = it.bookId,
                        bookName = it.book.name,
                        subClassName = it.book.subClassName,
                        cover = it.book.cover,
                        badgeText = it.badgeText,
                        badgeColor = it.badgeColor,
                        tId = "${it.bookId}",
                        folderName = "",
                        orderFile = 0F,
                        order = 0F,
                        syncState = 0,
                        createTime = it.createTime,
                        hasUpdate = it.book.hasUpdate
                    )
                }
        val localItems = localBooks.filter { item ->
            bookShelfRecords.none { item.bookId == it.bookId }
        }
        val bookShelfRecords2 =
            bookShelfRecords.filter { item -> localBooks.none { item.bookId == it.bookId } }
        val webMapItems = bookShelfRecords2.map {
            BookShelfItem(
                userId = userId,
                sectionId = it.book.sectionId,
                status = it.book.status,
                lastUpdateTime = it.book.lastUpdateTime,
                chapterCount = it.book.chapterCount,
                lastChapterId = it.book.lastChapterId,
                lastChapterTitle = it.book.lastChapterTitle,
                readChapterId = it.readChapterId,
                bookId = it.bookId,
                bookName = it.book.name,
                subClassName = it.book.subClassName,
                cover = it.book.cover,
                badgeText = it.badgeText,
                badgeColor = it.badgeColor,
                tId = "${it.bookId}",
                folderName = "",
                orderFile = 0F,
                order = 0F,
                syncState = 0,
                createTime = it.createTime,
                hasUpdate = it.book.hasUpdate
            )
        }
        val newBookShelfList = mutableListOf<BookShelfItem>()
        newBookShelfList.addAll(webMapItems)
        newBookShelfList.addAll(localItems)
        newBookShelfList.addAll(mergeItems)
        // Counted once at call time, so rows added before subscription do not change the decision
        // below.
        val shelfCount = databaseHolder.database.bookShelfDao().getShelfCount(userId) ?: 0
        return Single.just<List<BookShelfItem>>(newBookShelfList)
            .doOnSuccess {
                // Large shelves are left as they are
                if (shelfCount <= 100) {
                    // One transaction, so a failure part way leaves neither the new orders nor the
                    // reordered leftovers.
                    databaseHolder.database.runInTransaction(Runnable {
                        var maxFileOrder =
                            databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
                        var maxBookOrder =
                            databaseHolder.database.bookShelfDao().getMaxOrder(userId)
                        // Prefix increments give the first item max + 1. Every item is stored
                        // under the user's folder name, not its own empty one.
                        newBookShelfList.forEach {
                            databaseHolder.database.bookShelfDao().insert(
                                BookShelfItem(
                                    userId,
                                    it.sectionId,
                                    it.status,
                                    it.lastUpdateTime,
                                    it.chapterCount,
                                    it.lastChapterId,
                                    it.lastChapterTitle,
                                    it.readChapterId,
                                    it.bookId,
                                    it.bookName,
                                    it.subClassName,
                                    it.cover,
                                    it.badgeText,
                                    it.badgeColor,
                                    it.tId,
                                    getFolderName(userId),
                                    ++maxFileOrder,
                                    ++maxBookOrder,
                                    it.syncState,
                                    it.createTime,
                                    it.hasUpdate
                                )
                            )
                        }
                        val bookShelfItems =
                            databaseHolder.database.bookShelfDao().getAll()
                        // The leftovers continue from where the new list stopped, so they end up
                        // after it in both order columns.
                        bookShelfItems?.let { shelfItems ->
                            if (shelfItems.isNotEmpty()) {
                                // Books already on the shelf but not in the new list go after the new ones
                                val items =
                                    shelfItems.filter { shelfItem -> newBookShelfList.none { it.bookId == shelfItem.bookId } }
                                items.forEach {
                                    databaseHolder.database.bookShelfDao().updateOrder(
                                        userId,
                                        it.bookId,
                                        ++maxBookOrder,
                                        ++maxFileOrder
                                    )
                                }
                            }
                        }
                        databaseHolder.database.bookShelfDao().syncUser(userId)
                        databaseHolder.database.bookShelfDao().cleanUp()
                    })
                }
            }.subscribeOn(Schedulers.io())
    }

    fun clearUserCache(userId: Int) {
        databaseHolder.database.userCacheDao().clear(userId)
    }

    fun updateSkuInfo(skuId: String, skuDetails: String) {
        databaseHolder.database.skuDao().update(skuId, skuDetails)
    }

    /**
     * Never returns null. A chapter not in the database comes back as a BookModel2 built from
     * chapterId alone.
     */
    fun getChapter(bookId: Int, chapterId: Int): BookModel2 {
        return databaseHolder.database.chapterDao().get(bookId, chapterId)
            ?: BookModel2(
                chapterId
            )
    }

    /**
     * An empty string stands for no folder.
     */
    fun getFolderName(userId: Int): String {
        return databaseHolder.database.bookShelfDao().getFolderName(userId) ?: ""
    }

    fun getUserInfo(): User? = databaseHolder.database.userDao().getUser()

    fun getMaxOrderFile(userId: Int): Float =
        databaseHolder.database.bookShelfDao().getMaxOrder(userId)

    fun getMaxOrder(userId: Int): Float =
        databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)

    /**
     * A null count from the DAO is treated as an empty shelf.
     */
    fun getShelfCount(userId: Int): Int =
        databaseHolder.database.bookShelfDao().getShelfCount(userId) ?: 0

    /**
     * The user row is deleted first, then chapter, progress, history and record rows for that id.
     * chapterDao cleanUp runs after that user's chapters are gone.
     */
    fun removeUser(user: User) {
        databaseHolder.database.userDao().delete(user)
        val userId = user.id
        databaseHolder.database.chapterDao().deleteByUser(userId)
        databaseHolder.database.chapterDao().cleanUp()
        databaseHolder.database.readProgressDao().deleteByUser(userId)
        databaseHolder.database.readHistoryDao().deleteByUser(userId)
        databaseHolder.database.readRecordDao().deleteByUser(userId)
    }

    /**
     * Three outcomes. An unknown book is stored with lastUpdateTime set to now, but the argument
     * is returned without that stamp. An unchanged book (same updateTime and version) is stored
     * again, but the previously stored copy is returned. Anything else keeps the stored shelfTime
     * and recomputes hasUpdate.
     */
    fun saveBook(book: BookInfo): BookInfo {
        val bookInfo = databaseHolder.database.bookDao().get(book.id)
        if (bookInfo == null) {
            databaseHolder.database.bookDao().insert(
                book.copy(
                    lastUpdateTime = System.currentTimeMillis() / 1000
                )
            )
            return book
        }
        if (book.updateTime == bookInfo.updateTime && book.version == bookInfo.version) {
            databaseHolder.database.bookDao().insert(
                book.copy(
                    lastUpdateTime = System.currentTimeMillis() / 1000
                )
            )
            return bookInfo
        }
        val result = book.copy(
            lastUpdateTime = System.currentTimeMillis() / 1000,
            shelfTime = bookInfo.shelfTime,
            hasUpdate = (book.updateTime > bookInfo.updateTime && book.lastChapterId != bookInfo.lastChapterId) || bookInfo.hasUpdate
        )
        databaseHolder.database.bookDao().insert(result)
        return result
    }

    fun saveBookList(books: List<BookInfo>, updateTime: Boolean) {
        databaseHolder.database.bookDao().insertAll(books, updateTime)
    }

    /**
     * The delete runs before the insert, so at most one marker with id 0 and true is left for this
     * book and user.
     */
    fun updateRecordFlag(userId: Int, bookId: Int) {
        databaseHolder.database.bookShelfFlagDao().let {
            it.delete(bookId, userId)
            it.insert(BookShelfFlag(bookId, 0, true, userId))
        }
    }

    /**
     * One flag is written per id, all false. An empty array inserts an empty list.
     */
    fun insertRecords(userId: Int, bookId: Int, ids: IntArray) {
        databaseHolder.database.bookShelfFlagDao().let {
            it.insertAll(ids.map { id -> BookShelfFlag(bookId, id, false, userId) })
        }
    }

    /**
     * Returns true when the stored shelf held books missing from couldShelf. The value is computed
     * before the transaction and is returned even when shelfCount is over 100 and nothing was
     * written.
     */
    fun updateBookShelfInfo(
        couldShelf: List<BookShelfItem>,
        userId: Int
    ): Single<Boolean> {
        return Single.just(couldShelf)
            .map { bookShelfEntityList ->
                val dbBookShelfItems =
                    databaseHolder.database.bookShelfDao().getAll()
                // Taken from getAll before any deletes, so these rows are re-ordered after the
                // deletes below.
                val needMigrateBook = dbBookShelfItems.filter { shelfItem ->
                    bookShelfEntityList.none { it.bookId == shelfItem.bookId }
                }
                val shelfCount = databaseHolder.database.bookShelfDao().getShelfCount(userId) ?: 0
                var maxOrder = databaseHolder.database.bookShelfDao().getMaxOrder(userId)
                var maxOrderFile = databaseHolder.database.bookShelfDao().getMaxOrderFile(userId)
                databaseHolder.database.runInTransaction(Runnable {
                    if (shelfCount <= 100) {
                        databaseHolder.database.bookShelfDao().let { dao ->
                            dao.getByUser(userId).forEach {
                                // Positive bookId is a book and 0 is a folder row. Other ids are
                                // left untouched.
                                if (it.bookId > 0) {
                                    // A book missing from the incoming list is deleted.
                                    if (bookShelfEntityList.none { book -> book.bookId == it.bookId }) { //不存在则删除
                                        dao.deleteBook(userId, it.bookId)
                                    }
                                } else if (it.bookId == 0) {
                                    // Only folders with a name and syncState below 2 can be
                                    // removed, and only when no incoming item has that name as its
                                    // tId.
                                    if (it.folderName.isNotEmpty() && it.syncState < 2) {
                                        if (bookShelfEntityList.none { book -> book.tId == it.folderName }) {
                                            dao.deleteFolder(
                                                userId,
                                                it.folderName
                                            )
                                        }
                                    }
                                }
                            }
                            // Leftover books get orders after the current maxima, before any
                            // incoming item is numbered.
                            if (needMigrateBook.isNotEmpty()) {
                                needMigrateBook.forEach { shelfItem ->
                                    maxOrder++
                                    maxOrderFile++
                                    dao.updateOrder(userId, shelfItem.bookId, maxOrder, maxOrderFile)
                                }
                            }
                            dao.syncUser(userId)
                            dao.cleanUp()
                            // The incoming list is walked from the end, so its last new book gets
                            // the smallest new order. With maxOrder 10 and new books [A, B, C], C
                            // gets 11, B 12 and A 13.
                            val shelfItem =
                                if (bookShelfEntityList.size <= 1) bookShelfEntityList.toList()
                                else bookShelfEntityList.toMutableList().apply { reverse() }
                            shelfItem.forEachIndexed { _, bookShelfItem ->
                                if (bookShelfItem.bookId > 0) {
                                    val bookShelfItems = dao.findBook(
                                        userId,
                                        "${bookShelfItem.bookId}"
                                    )
                                    // A new book with an empty folder name falls back to the
                                    // user's folder name.
                                    if (bookShelfItems == null) {
                                        maxOrder++
                                        maxOrderFile++
                                        val folderName =
                                            if (bookShelfItem.folderName.isEmpty()) getFolderName(userId)
                                            else bookShelfItem.folderName
                                        dao.insert(
                                            BookShelfItem(
                                                userId = userId,
                                                sectionId = bookShelfItem.sectionId,
                                                status = bookShelfItem.status,
                                                lastUpdateTime = bookShelfItem.lastUpdateTime,
                                                chapterCount = bookShelfItem.chapterCount,
                                                lastChapterId = bookShelfItem.lastChapterId,
                                                lastChapterTitle = bookShelfItem.lastChapterTitle,
                                                readChapterId = bookShelfItem.readChapterId,
                                                bookId = bookShelfItem.bookId,
                                                bookName = bookShelfItem.bookName,
                                                cover = bookShelfItem.cover,
                                                badgeText = bookShelfItem.badgeText,
                                                badgeColor = bookShelfItem.badgeColor,
                                                tId = "${bookShelfItem.bookId}",
                                                folderName = folderName,
                                                orderFile = maxOrderFile,
                                                order = maxOrder,
                                                syncState = bookShelfItem.syncState,
                                                createTime = System.currentTimeMillis() / 1000
                                            )
                                        )
                                    } else {
                                        // Example: a stored chapterCount of 10 against an incoming
                                        // 12 marks the book as updated even if lastUpdateTime did
                                        // not move. A flag already set stays set.
                                        val updateBook = (bookShelfItem.lastUpdateTime > bookShelfItems.lastUpdateTime
                                                    && bookShelfItem.lastChapterId != bookShelfItems.lastChapterId)
                                                || bookShelfItems.hasUpdate
                                                || bookShelfItems.chapterCount < bookShelfItem.chapterCount
                                        // Only when a listed field differs is the stored row
                                        // deleted and overwritten with the incoming values. Order
                                        // and orderFile then come from the incoming item, not from
                                        // the maxima.
                                        if (bookShelfItems.readChapterId != bookShelfItem.readChapterId
                                            || bookShelfItems.bookName != bookShelfItem.bookName
                                            || bookShelfItems.lastChapterTitle != bookShelfItem.lastChapterTitle
                                            || bookShelfItems.lastChapterId != bookShelfItem.lastChapterId
                                            || bookShelfItems.lastUpdateTime != bookShelfItem.lastUpdateTime
                                            || bookShelfItems.cover != bookShelfItem.cover
                                            || bookShelfItems.syncState != bookShelfItem.syncState
                                            || bookShelfItems.order != bookShelfItem.order
                                            || bookShelfItems.orderFile != bookShelfItem.orderFile
                                            || bookShelfItems.folderName != bookShelfItem.folderName
                                            || bookShelfItems.badgeColor != bookShelfItem.badgeColor
                                            || bookShelfItems.badgeText != bookShelfItem.badgeText
                                            || bookShelfItems.chapterCount != bookShelfItem.chapterCount
                                        ) {
                                            dao.deleteBook(userId, bookShelfItems.bookId)
                                            bookShelfItems.let {
                                                it.tId = bookShelfItem.tId
                                                it.bookId = bookShelfItem.bookId
                                                it.order = bookShelfItem.order
                                                it.folderName = bookShelfItem.folderName
                                                it.orderFile = bookShelfItem.orderFile
                                                it.lastChapterId = bookShelfItem.lastChapterId
                                                it.lastChapterTitle = bookShelfItem.lastChapterTitle
                                                it.lastUpdateTime = bookShelfItem.lastUpdateTime
                                                it.syncState = bookShelfItem.syncState
                                                it.bookName = bookShelfItem.bookName
                                                it.cover = bookShelfItem.cover
                                                it.userId = userId
                                                it.readChapterId = bookShelfItem.readChapterId
                                                it.badgeText = bookShelfItem.badgeText
                                                it.badgeColor = bookShelfItem.badgeColor
                                                it.chapterCount = bookShelfItem.chapterCount
                                                it.status = bookShelfItem.status
                                            }
                                        }
                                        // Decided before the row is written, so it uses the stored
                                        // values from before the copy above.
                                        if (updateBook) {
                                            // Drop the cached book so that it is loaded again
                                            val bookInfo =
                                                databaseHolder.database.bookDao()
                                                    .get(bookShelfItem.bookId)
                                            bookInfo?.let { databaseHolder.database.bookDao().delete(it.id) }
                                        }
                                        // The row is written again on every pass, even when no
                                        // field differed, so hasUpdate is always saved.
                                        bookShelfItems.hasUpdate = updateBook
                                        dao.insert(bookShelfItems)
                                    }
                                } else {
                                    // Folders are matched by tId, and a new folder uses its tId as
                                    // its name. orderFile is not set for it.
                                    val bookShelfItems = dao.findFolder(
                                        userId,
                                        bookShelfItem.tId
                                    )
                                    if (bookShelfItems == null) {
                                        dao.insert(
                                            BookShelfItem(
                                                userId = userId,
                                                tId = bookShelfItem.tId,
                                                folderName = bookShelfItem.tId,
                                                order = ++maxOrder,
                                                syncState = bookShelfItem.syncState,
                                                createTime = System.currentTimeMillis() / 1000
                                            )
                                        )
                                    } else {
                                        // An existing folder takes only order and syncState from
                                        // the incoming item.
                                        bookShelfItems.let {
                                            it.order = bookShelfItem.order
                                            it.syncState = bookShelfItem.syncState
                                        }
                                        dao.insert(bookShelfItems)
                                    }
                                }
                            }
                        }
                    }
                })
                needMigrateBook.isNotEmpty()
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when no progress row exists. remainTime uses the readTime from before delta is
     * added: with time 300 and readTime 120 it becomes 180. With time 0, or time not above
     * readTime, the old remainTime is kept.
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
                entity.readTime + delta,
                System.currentTimeMillis(),
                if (time != 0) {
                    if (time - entity.readTime > 0) time - entity.readTime else entity.remainTime
                } else
                    entity.remainTime
            )
        }
    }

    /**
     * Copies the stored token, refreshToken and loginType onto the incoming user, so an update
     * keeps the login. Without a stored user nothing is written.
     */
    fun keepUserInfo(user: User) {
        val localUser = databaseHolder.database.userDao().getUser()
        localUser?.let {
            user.token = it.token
            user.refreshToken = it.refreshToken
            user.loginType = it.loginType
            databaseHolder.database.userDao().update(user)
        }
    }

    /**
     * Without a stored user this does nothing.
     */
    fun updateVipOwner(userVipOwner: UserVipOwnerModel) {
        val user = databaseHolder.database.userDao().getUser()
        user?.let {
            it.vipOwnerStatus = userVipOwner.status
            it.vipOwnerExpireTime = userVipOwner.expireTime
            databaseHolder.database.userDao().update(it)
        }
    }

    /**
     * Without a stored user this does nothing. The three fields are written together.
     */
    fun updateVipLevel(vipLevel: Int, vipExpired: Int, balance: Int) {
        val user = databaseHolder.database.userDao().getUser()
        user?.let {
            it.vipLevel = vipLevel
            it.vipExpired = vipExpired
            it.balance = balance
            databaseHolder.database.userDao().update(it)
        }
    }

    /**
     * Without a stored user this does nothing.
     */
    fun markUserInfoFlag() {
        val user = databaseHolder.database.userDao().getUser()
        user?.let {
            it.infoMarked = true
            databaseHolder.database.userDao().update(it)
        }
    }
}
