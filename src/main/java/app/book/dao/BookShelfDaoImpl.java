/*
 * Implements BookShelfDao over a Room database whose single table, book_shelf, holds rows with
 * bookId > 0, which the book methods address, and rows with bookId <= 0, which the folder methods
 * address, each scoped by userId. Rows with userId <= 0 are the ones the guest methods read,
 * delete and hand over. Each write method acquires a shared statement built in the constructor,
 * binds arguments in the SQL's placeholder order, runs it in a transaction and releases it in
 * finally. Each read acquires a pooled RoomSQLiteQuery, maps cursor rows into BookShelfItem
 * objects, then closes the cursor and releases the query. Rows whose top is 2 or more are excluded
 * by all three deletes and by the claim update.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.BookCategory;
import entity.BookShelfItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance owns one set of shared statements bound to the database given at construction.
 * Every method here is blocking and does its work on the calling thread. Room's own checks reject
 * these calls on the main thread unless the database was built to allow main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookShelfDaoImpl implements BookShelfDao {
    // Database that every statement and query runs against; its transaction calls wrap each write,
    // and every shared statement below is built from it.
    public final RoomDatabase __db;

    // Used only by insertBook; writes a whole BookShelfItem through the INSERT OR REPLACE SQL
    // defined in BookShelfInsertAdapter.
    public final BookShelfInsertAdapter __insertionAdapterOfBookShelfItem;

    // Used by deleteBook; the SQL matches bookId first and userId second, and leaves rows whose
    // top is 2 or higher.
    public final DeleteBookQuery __preparedStmtOfDeleteBook;

    // Used by deleteFolder; removes only rows with bookId <= 0 and top below 2 that carry the
    // given folder name for the given user.
    public final DeleteFolderQuery __preparedStmtOfDeleteFolder;

    // Used by deleteGuestBooks; takes no parameters and removes every row with userId <= 0 and top
    // below 2, whatever its bookId.
    public final DeleteGuestBooksQuery __preparedStmtOfDeleteGuestBooks;

    // Used by updateBookOrder; sets the order column of rows with bookId > 0 that match a tId and
    // a user.
    public final UpdateBookOrderQuery __preparedStmtOfUpdateBookOrder;

    // Used by updateBookPosition; it filters by bookId alone, with no userId condition, and
    // overwrites userId, order and orderFile.
    public final UpdateBookPositionQuery __preparedStmtOfUpdateBookPosition;

    // Used by updateBookOrderFile; same filter as the order update, but writes orderFile.
    public final UpdateBookOrderFileQuery __preparedStmtOfUpdateBookOrderFile;

    // Used by updateFolderOrder; matches on tId and folderName together, and only rows with bookId
    // <= 0.
    public final UpdateFolderOrderQuery __preparedStmtOfUpdateFolderOrder;

    // Used by updateFolderNameAndOrder; sets folderName and order in one statement on rows with
    // bookId > 0 matched by tId and user.
    public final UpdateFolderNameAndOrderQuery __preparedStmtOfUpdateFolderNameAndOrder;

    // Used by claimGuestBooks; an UPDATE OR IGNORE that gives a new userId to rows with userId <=
    // 0, top below 2 and bookId <= 0.
    public final UpdateOrIgnoreUserIdQuery __preparedStmtOfClaimGuestBooks;

    // Used by renameFolder; rewrites folderName on every row of the user that has the old name,
    // with no bookId filter.
    public final RenameFolderQuery __preparedStmtOfRenameFolder;

    // Used by resetBookUpdateState; sets the bookUpdateState column to 0 for a bookId and user.
    public final ResetBookUpdateStateQuery __preparedStmtOfResetBookUpdateState;

    // Builds every shared statement up front against the same database. A SharedSQLiteStatement
    // compiles its SQL when it is first acquired, not here, so the constructor itself runs no SQL.
    public BookShelfDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookShelfItem = new BookShelfInsertAdapter(__db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteBook = new DeleteBookQuery(__db);
        this.__preparedStmtOfDeleteFolder = new DeleteFolderQuery(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteGuestBooks = new DeleteGuestBooksQuery(__db);
        this.__preparedStmtOfUpdateBookOrder = new UpdateBookOrderQuery(__db);
        this.__preparedStmtOfUpdateBookPosition = new UpdateBookPositionQuery(__db);
        this.__preparedStmtOfUpdateBookOrderFile = new UpdateBookOrderFileQuery(__db);
        this.__preparedStmtOfUpdateFolderOrder = new UpdateFolderOrderQuery(__db);
        this.__preparedStmtOfUpdateFolderNameAndOrder = new UpdateFolderNameAndOrderQuery(__db);
        this.__preparedStmtOfClaimGuestBooks = new UpdateOrIgnoreUserIdQuery(__db);
        new AtomicBoolean(false);
        this.__preparedStmtOfRenameFolder = new RenameFolderQuery(__db);
        this.__preparedStmtOfResetBookUpdateState = new ResetBookUpdateStateQuery(__db);
    }

    // Writes one item as a row inside a transaction. Because the adapter's SQL is INSERT OR
    // REPLACE, an item that clashes with an existing row on a uniqueness constraint replaces that
    // row rather than failing.
    @Override
    public void insertBook(final BookShelfItem item) {
        // Throws when this thread carries the marker of a coroutine-based Room transaction that is
        // not open on it, so a blocking write cannot run outside that transaction by accident.
        __db.assertNotSuspendingTransaction();
        // Room's beginTransaction also runs its main-thread check, so this is where a main-thread
        // call fails when main-thread queries are not allowed.
        __db.beginTransaction();
        try {
            // The adapter acquires its own statement, calls bind with the item, executes the
            // insert and releases the statement.
            __insertionAdapterOfBookShelfItem.insert(item);
            // Marking success is what makes endTransaction commit; if insert throws, this line is
            // skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both the normal and the exception path, so no transaction is left open on
            // this thread.
            __db.endTransaction();
        }
    }

    // Deletes the user's row for one bookId unless its top is 2 or more. Arguments are bound in
    // SQL order, not signature order: deleteBook(7, 42) binds 42 as bookId at index 1 and 7 as
    // userId at index 2, so the delete runs where bookId=42 and userId=7 and top<2. When no row
    // matches, nothing changes and no error is raised.
    @Override
    public void deleteBook(final int userId, final int bookId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the single cached statement when it is free and a newly compiled one
        // when another caller holds it; release must follow every acquire, or the cached statement
        // stays locked and each later call compiles a new one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBook.acquire();
        // SQLite parameter indexes start at 1, so the first placeholder in the SQL is index 1.
        int _argIndex = 1;
        // The int id is widened to a long for bindLong, so any int value is stored unchanged.
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // Binding happens before the transaction starts; only the execute step runs inside it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; it is discarded here, so
            // callers cannot tell whether a row was deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes last in finally, so it also runs when the delete throws and the cached
            // statement is unlocked for the next call.
            __preparedStmtOfDeleteBook.release(_stmt);
        }
    }

    // Removes the user's rows with this folderName and bookId <= 0 whose top is below 2. Rows with
    // bookId > 0 that carry the same folderName are outside the WHERE clause and stay as they are.
    @Override
    public void deleteFolder(final int userId, final String folderName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
        int _argIndex = 1;
        // A null name binds SQL NULL, and folderName = NULL is never true in SQL, so
        // deleteFolder(userId, null) deletes nothing.
        if (folderName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderName);
        }
        _argIndex = 2;
        // userId is the second placeholder because the SQL names folderName first.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFolder.release(_stmt);
        }
    }

    // Removes every row with userId <= 0 and top below 2 in one statement, whatever its bookId;
    // with no such rows the statement changes nothing.
    @Override
    public void deleteGuestBooks() {
        __db.assertNotSuspendingTransaction();
        // The SQL has no placeholders, so the acquired statement is executed without any bind
        // calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGuestBooks.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGuestBooks.release(_stmt);
        }
    }

    // Sets order on the user's rows with bookId > 0 whose tId matches. The float goes through
    // bindDouble, a widening that keeps its exact value, so 2.5f is stored as 2.5 and getFloat
    // later returns 2.5f.
    @Override
    public void updateBookOrder(final float order, final String bookTId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookOrder.acquire();
        int _argIndex = 1;
        // order is index 1 because it is the SET value, which comes before the WHERE placeholders
        // in the SQL.
        _stmt.bindDouble(_argIndex, order);
        _argIndex = 2;
        // A null bookTId binds NULL, which tId = ? can never match, so the call updates nothing.
        if (bookTId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bookTId);
        }
        _argIndex = 3;
        // userId is the last placeholder in the WHERE clause, after tId.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBookOrder.release(_stmt);
        }
    }

    // Overwrites userId, order and orderFile on every row whose bookId matches, whatever user it
    // belongs to, since the SQL has no user filter. Example: updateBookPosition(5, 42, 3f, 1f)
    // binds 5, 3.0, 1.0 and 42 at indexes 1 to 4, so every row with bookId 42 ends up under user 5
    // with order 3.0 and orderFile 1.0.
    @Override
    public void updateBookPosition(final int userId, final int bookId, final float order,
            final float orderFile) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookPosition.acquire();
        int _argIndex = 1;
        // userId is bound first because it is the first SET target, even though it identifies no
        // row here.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, order);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, orderFile);
        _argIndex = 4;
        // bookId, the second method argument, is bound last to match the only WHERE placeholder at
        // the end of the SQL.
        _stmt.bindLong(_argIndex, bookId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBookPosition.release(_stmt);
        }
    }

    // Same shape as updateBookOrder but writes orderFile, the column getBooksOrderedByFile sorts
    // by and getMaxOrderFile aggregates; the size argument becomes the new orderFile.
    @Override
    public void updateBookOrderFile(final float size, final String bookTId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookOrderFile.acquire();
        int _argIndex = 1;
        // The float size is widened with bindDouble into the orderFile placeholder at index 1.
        _stmt.bindDouble(_argIndex, size);
        _argIndex = 2;
        // A null bookTId binds NULL and matches no row, leaving every orderFile unchanged.
        if (bookTId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bookTId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBookOrderFile.release(_stmt);
        }
    }

    // Sets order on the user's rows with bookId <= 0 that match both tId and folderName. Both must
    // equal the stored values; a row matching only one of them is not changed.
    @Override
    public void updateFolderOrder(final float order, final String folderTId,
            final String folderName, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderOrder.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, order);
        _argIndex = 2;
        // A null folderTId binds NULL, which never compares equal, so the update matches nothing.
        if (folderTId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderTId);
        }
        _argIndex = 3;
        // The same holds for a null folderName: the update matches nothing.
        if (folderName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderName);
        }
        _argIndex = 4;
        // userId is the fourth and last placeholder, after the three values above.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderOrder.release(_stmt);
        }
    }

    // Sets folderName and order together on the user's rows with bookId > 0 matched by tId, in a
    // single statement so both columns change in the same write. Binding follows the SQL, not the
    // signature: name, order, tId and userId at indexes 1 to 4.
    @Override
    public void updateFolderNameAndOrder(final String folderName, final String folderTId,
            final int userId, final float order) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderNameAndOrder.acquire();
        int _argIndex = 1;
        // folderName goes to bindString with no null branch, unlike folderTId, so this method has
        // no path for storing NULL in folderName.
        _stmt.bindString(_argIndex, folderName);
        _argIndex = 2;
        // order sits at index 2, between the name and tId, because it is the second SET target in
        // the SQL.
        _stmt.bindDouble(_argIndex, order);
        _argIndex = 3;
        if (folderTId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderTId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderNameAndOrder.release(_stmt);
        }
    }

    // Gives userId to rows with userId <= 0, top below 2 and bookId <= 0. Because the statement is
    // UPDATE OR IGNORE, a row whose change would violate a uniqueness constraint is skipped and
    // keeps its old userId, while the others still move. Rows with bookId > 0 are outside the
    // WHERE clause, so getGuestBooks still returns them afterwards.
    @Override
    public void claimGuestBooks(final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClaimGuestBooks.acquire();
        int _argIndex = 1;
        // This is the only bind; which rows change is decided by the WHERE clause and the table
        // contents, not by any argument.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClaimGuestBooks.release(_stmt);
        }
    }

    // Rewrites folderName on every row of the user that has the old name, with no bookId or top
    // filter, so rows with bookId <= 0 and rows with bookId > 0 that share that name change
    // together. Example: renameFolder("Read", "Later", 3) turns every folderName "Later" of user 3
    // into "Read".
    @Override
    public void renameFolder(final String newFolderName, final String oldFolderName,
            final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRenameFolder.acquire();
        int _argIndex = 1;
        // Both names go to bindString with no null branch; the new name is index 1 as the SET
        // value and the old name index 2 in the WHERE clause.
        _stmt.bindString(_argIndex, newFolderName);
        _argIndex = 2;
        _stmt.bindString(_argIndex, oldFolderName);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRenameFolder.release(_stmt);
        }
    }

    // Sets bookUpdateState to 0 for the user's rows with this bookId; the readers map 0 back to
    // false. The SQL has no bookId > 0 filter, so any of the user's rows with that bookId is
    // reset.
    @Override
    public void resetBookUpdateState(final int bookId, final int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetBookUpdateState.acquire();
        int _argIndex = 1;
        // bookId is index 1 and userId index 2, the same order as the method arguments and the
        // WHERE clause.
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetBookUpdateState.release(_stmt);
        }
    }

    // Looks up one row with bookId > 0 by tId for a user and returns null when none matches. The
    // SQL has no ORDER BY, so if several rows share the tId, only the first the cursor yields is
    // mapped and the rest are ignored.
    @Override
    public BookShelfItem getBookByTid(final int userId, final String tid) {
        final String _sql = "select * from book_shelf where userId=? and tId = ? and bookId > 0";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments; release in
        // finally gives it back after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null tid binds NULL, and tId = NULL never matches, so the method then returns null.
        if (tid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tid);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor holds the result until it is closed in finally, which runs whether the method
        // returns or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are resolved by name once, before any row is read, so the mapping
            // does not depend on the table's column order; getColumnIndexOrThrow throws when a
            // column is absent from the result.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            final BookShelfItem _result;
            // moveToFirst returns false on an empty result, which sends the method to the null
            // branch.
            if(_cursor.moveToFirst()) {
                final int _tmpUserId;
                // A stored NULL in these integer and long columns reads as 0 from the cursor; only
                // the text columns are tested with isNull.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                // Text columns are tested with isNull first, so a stored NULL stays null in the
                // item.
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                // orderFile and order are written with bindDouble from floats, so getFloat gives
                // back the original float.
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                // bookUpdateState is stored as an integer; any nonzero value reads as true, so 1
                // and 2 both give true and only 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                // A NULL vert column yields a null category; any other value is wrapped in a new
                // BookCategory. The insert adapter writes NULL both for a null category and for
                // one whose value is null, so either case reads back as a null vert.
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                // The constructor takes vert between subClassName and badgeText, not in column
                // order; any change to BookShelfItem's constructor must be mirrored in every
                // reader in this class.
                _result = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same column mapping as getBookByTid, but selects rows with bookId <= 0 matched by
    // folderName, so a row with bookId > 0 that shares the name is never returned. Returns null
    // when no such row exists or folderName is null.
    @Override
    public BookShelfItem getFolder(final int userId, final String folderName) {
        // The bookId <= 0 filter mirrors the one in DeleteFolderQuery and UpdateFolderOrderQuery,
        // so this reads the same rows those statements change.
        final String _sql = "select * from book_shelf where userId=? and folderName = ? and bookId <= 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (folderName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Indexes are looked up on every call, since each query returns a new cursor.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            final BookShelfItem _result;
            // With several matching rows, only the first is mapped; there is no ORDER BY to decide
            // which one that is.
            if(_cursor.moveToFirst()) {
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                // As in the book lookup, 0 is the only value that maps to false.
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                // A NULL vert gives a null category here too; a non-NULL text value is wrapped
                // unchanged.
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                // Built with the same argument order as in getBookByTid.
                _result = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
            } else {
                // No row with this name and bookId <= 0 exists for the user.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row of the user, including rows with bookId <= 0, highest order first. The
    // column is written in backquotes because ORDER is an SQL keyword and would otherwise be read
    // as the start of an ORDER BY clause.
    @Override
    public List<BookShelfItem> getOrderedBooksForUser(final int userId) {
        final String _sql = "select * from book_shelf  where userId=? order by `order` desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only placeholder is userId.
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each index is resolved once per call and reused for every row in the loop.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            // The list is presized to the cursor's row count; an empty result gives an empty list,
            // never null.
            final List<BookShelfItem> _result = new ArrayList<BookShelfItem>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // ORDER BY sequence; rows with equal order come out in an order SQL does not fix.
            while(_cursor.moveToNext()) {
                final BookShelfItem _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                // Zero maps to false, any other stored integer to true.
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                // A NULL vert gives a null category; otherwise the text becomes a new
                // BookCategory.
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                _item = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
                // Items are appended in cursor order, so the list keeps the descending order of
                // the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the same query as getOrderedBooksForUser and so returns the same rows: every row of the
    // user, including bookId <= 0, sorted by order descending.
    @Override
    public List<BookShelfItem> getBooksByUserId(final int userId) {
        // The only difference from the SQL in getOrderedBooksForUser is whitespace, which SQLite
        // ignores.
        final String _sql = "select * from book_shelf where userId=? order by `order` desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            // Example: rows with order 3.0, 1.5 and 2.0 come back in the list as 3.0, 2.0 and 1.5.
            final List<BookShelfItem> _result = new ArrayList<BookShelfItem>(_cursor.getCount());
            // Each pass maps one row into a new BookShelfItem.
            while(_cursor.moveToNext()) {
                final BookShelfItem _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                // Stored 1 gives true, stored 0 gives false.
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                // NULL vert becomes a null category, text becomes a BookCategory.
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                _item = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
                // Appending keeps the query's order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only the user's rows with bookId > 0, sorted by orderFile descending. Rows with
    // bookId <= 0 are left out here, while getMaxOrderFile still includes them in its maximum.
    @Override
    public List<BookShelfItem> getBooksOrderedByFile(final int userId) {
        // Example: book rows with orderFile 0.5, 4.0 and 2.0 come back as 4.0, 2.0 and 0.5; a row
        // with bookId 0 and orderFile 9.0 is not returned.
        final String _sql = "select * from book_shelf where userId=? and bookId > 0 order by orderFile desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            // An empty result gives an empty list.
            final List<BookShelfItem> _result = new ArrayList<BookShelfItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookShelfItem _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                // order is still read and kept in each item, though this list is sorted by
                // orderFile.
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                _item = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
                // Rows are appended in orderFile order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows with bookId > 0 of every user id at or below 0. The SQL has no ORDER BY, so
    // their order is whatever SQLite produces. claimGuestBooks only moves rows with bookId <= 0,
    // so these rows stay at their userId after a claim.
    @Override
    public List<BookShelfItem> getGuestBooks() {
        final String _sql = "select * from book_shelf where userId<=0 and bookId > 0";
        // Acquired with zero arguments, as the SQL has no placeholders, so nothing is bound before
        // running it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
            final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
            final int _cursorIndexOfBookUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdate");
            final int _cursorIndexOfBookChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "bookChapters");
            final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
            final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
            final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
            final int _cursorIndexOfSubClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "subClassName");
            final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
            final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfOrderFile = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFile");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
            final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
            final List<BookShelfItem> _result = new ArrayList<BookShelfItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookShelfItem _item;
                final int _tmpUserId;
                // Every row returned has userId 0 or below, as the WHERE clause requires.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSectionId;
                _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                final int _tmpBookStatus;
                _tmpBookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
                final long _tmpBookUpdate;
                _tmpBookUpdate = _cursor.getLong(_cursorIndexOfBookUpdate);
                final int _tmpBookChapters;
                _tmpBookChapters = _cursor.getInt(_cursorIndexOfBookChapters);
                final int _tmpLastChapterId;
                _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
                final String _tmpLastChapterTitle;
                if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                    _tmpLastChapterTitle = null;
                } else {
                    _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                }
                final int _tmpIsGive;
                _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
                final int _tmpBookId;
                _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                final String _tmpBookName;
                if (_cursor.isNull(_cursorIndexOfBookName)) {
                    _tmpBookName = null;
                } else {
                    _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
                }
                final String _tmpSubClassName;
                if (_cursor.isNull(_cursorIndexOfSubClassName)) {
                    _tmpSubClassName = null;
                } else {
                    _tmpSubClassName = _cursor.getString(_cursorIndexOfSubClassName);
                }
                final String _tmpBadgeText;
                if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                    _tmpBadgeText = null;
                } else {
                    _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
                }
                final String _tmpBadgeColor;
                if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
                    _tmpBadgeColor = null;
                } else {
                    _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
                }
                final String _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getString(_cursorIndexOfTId);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final float _tmpOrderFile;
                _tmpOrderFile = _cursor.getFloat(_cursorIndexOfOrderFile);
                final float _tmpOrder;
                _tmpOrder = _cursor.getFloat(_cursorIndexOfOrder);
                final int _tmpTop;
                _tmpTop = _cursor.getInt(_cursorIndexOfTop);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpBookUpdateState;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBookUpdateState);
                _tmpBookUpdateState = _tmp != 0;
                final BookCategory _tmpVert;
                if (!(_cursor.isNull(_cursorIndexOfVert) && _cursor.isNull(_cursorIndexOfVert))) {
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfVert)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfVert);
                    }
                    _tmpVert = new BookCategory(_tmpValue);
                } else {
                    _tmpVert = null;
                }
                _item = new BookShelfItem(_tmpUserId,_tmpSectionId,_tmpBookStatus,_tmpBookUpdate,_tmpBookChapters,_tmpLastChapterId,_tmpLastChapterTitle,_tmpIsGive,_tmpBookId,_tmpBookName,_tmpSubClassName,_tmpVert,_tmpBadgeText,_tmpBadgeColor,_tmpTId,_tmpFolderName,_tmpOrderFile,_tmpOrder,_tmpTop,_tmpCreateTime,_tmpBookUpdateState);
                // An empty result gives an empty list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the highest orderFile among all the user's rows, including those with bookId <= 0.
    // An aggregate without GROUP BY yields one row; when the user has no rows max() is NULL, which
    // getFloat reads as 0. Example: values 1.0 and 4.5 give 4.5, and a user with no rows gives 0,
    // the same as a maximum of 0.
    @Override
    public float getMaxOrderFile(final int userId) {
        final String _sql = "select max(orderFile) from book_shelf where userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final float _result;
            if(_cursor.moveToFirst()) {
                // Column 0 is the single max() column of the result.
                _result = _cursor.getFloat(0);
            } else {
                // Reached only when the cursor has no row, and gives the same 0 as a NULL maximum.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same as getMaxOrderFile for the order column, which getOrderedBooksForUser sorts by
    // descending, so a row given a larger order than this result is first in that list.
    @Override
    public float getMaxOrder(final int userId) {
        // order is backquoted because it is an SQL keyword.
        final String _sql = "select max(`order`) from book_shelf where userId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final float _result;
            if(_cursor.moveToFirst()) {
                // A NULL maximum, for a user with no rows, reads as 0.
                _result = _cursor.getFloat(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the folderName of a row with top equal to 2 for the user, or null when there is none
    // or its folderName is NULL. The SQL has no ORDER BY, so with several such rows the one
    // returned is not fixed. Rows with top 2 are the ones all three deletes skip.
    @Override
    public String getTopFolderName(final int userId) {
        // == is SQLite's alternative spelling of =, so this matches top equal to 2 exactly.
        final String _sql = "select folderName from book_shelf where userId=? and top == 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                // null covers both a missing row and a NULL name, and callers cannot tell which.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the user's rows with bookId > 0, leaving out rows with bookId <= 0. count(*) returns
    // one row with a non-NULL number, so the Integer holds that number, 0 for a user with no such
    // rows.
    @Override
    public Integer countBooks(final int userId) {
        // The count covers every top value, including rows the deletes skip.
        final String _sql = "select count(*) from book_shelf where userId=? and bookId >0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    // The count arrives as an int and is boxed into the Integer result.
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
