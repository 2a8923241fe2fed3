/*
 * Reads and writes one user's saved state for a book in the library table through Room. Writes use
 * statements prepared once in the constructor: an INSERT OR REPLACE adapter for whole rows, and
 * two shared statements that change the read time or delete a row. Each write runs in its own
 * transaction. Every method first asserts that no suspending transaction is open on the calling
 * thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.book.dao.BookRecordDao;
import entity.BookModel2;

/**
 * Room DAO for the library table, keyed by (bookId, uid).
 */
public final class BookRecordDaoImpl implements BookRecordDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<BookModel2> __insertAdapterOfBookModel2;
    /**
     * A shared statement is compiled once and handed out again by acquire while it is free, so
     * each use must give it back with release.
     */
    public final SharedSQLiteStatement __updateTimeQuery;
    public final SharedSQLiteStatement __removeQuery;

    public BookRecordDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBookModel2 = new EntityInsertionAdapter<BookModel2>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose key already exists replace that row instead of
                // failing. The fourteen placeholders line up with binds 1 to 14 below.
                return "INSERT OR REPLACE INTO `library` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`readTime`,`favorite`,`autoSubscribe`,`favTime`,`isGive`,`uid`,`badgeText`,`badgeColor`,`firstChapterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookModel2 value) {
                stmt.bindLong(1, value.bookId);
                stmt.bindLong(2, value.chapterId);
                stmt.bindLong(3, value.chapterPosition);
                stmt.bindLong(4, value.indexPosition);
                bindText(stmt, 5, value.chapterTitle);
                stmt.bindLong(6, value.readTime);
                // Booleans are stored as 1 or 0; getRecord reads any non-zero value back as true.
                stmt.bindLong(7, value.favorite ? 1 : 0);
                stmt.bindLong(8, value.autoSubscribe ? 1 : 0);
                stmt.bindLong(9, value.favTime);
                stmt.bindLong(10, value.isGive);
                stmt.bindLong(11, value.uid);
                bindText(stmt, 12, value.badgeText);
                bindText(stmt, 13, value.badgeColor);
                stmt.bindLong(14, value.firstChapterId);
            }
        };
        this.__updateTimeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update library set readTime=? where uid=? and bookId=?";
            }
        };
        this.__removeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from library where uid=? and bookId=?";
            }
        };
    }

    /**
     * bindString does not accept null, so nullable text columns go through bindNull instead.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public BookModel2 getRecord(int userId, int bookId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from library where uid=? and bookId=?", 2);
        _statement.bindLong(1, userId);
        _statement.bindLong(2, bookId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With no row for this user and book the result is null, not an exception.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Column indexes are looked up by name, so the table's column order does not matter; a
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException. Only the
            // first row is read.
            return new BookModel2(
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle")),
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "readTime")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "favorite")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe")) != 0,
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "favTime")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isGive")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor")),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId")));
        } finally {
            // The cursor is closed and the statement released even if a read above throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertRecord(BookModel2 record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            __insertAdapterOfBookModel2.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRecordTime(int userId, int bookId, long readTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateTimeQuery.acquire();
        // Binds follow the placeholders: readTime, then uid, then bookId. When no row matches, the
        // update changes nothing and raises no error.
        _stmt.bindLong(1, readTime);
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, bookId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back even when
            // the update throws.
            __updateTimeQuery.release(_stmt);
        }
    }

    @Override
    public void remove(int userId, int bookId) {
        // Same pattern as updateRecordTime; deleting a row that does not exist is not an error.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __removeQuery.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, bookId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __removeQuery.release(_stmt);
        }
    }
}
