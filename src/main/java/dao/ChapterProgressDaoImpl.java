/*
 * Keeps each user's book download progress in the download table through Room. One private helper
 * maps cursor rows to ChapterEntry objects: get keeps its first result, getAll keeps all of a
 * user's rows, and the two observe methods wrap those reads in Flowables that run again when the
 * table changes. Writes are a whole-row INSERT OR REPLACE, an update of four progress columns and
 * a delete, each in its own transaction. The cover's vert string is stored flat in the vert column
 * and rebuilt into a BookCategory on read.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.book.dao.ChapterProgressDao;
import io.reactivex.Flowable;
import pa.BookCategory;
import java.util.ArrayList;
import java.util.List;
import pa.ChapterEntry;

public final class ChapterProgressDaoImpl implements ChapterProgressDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __updateQuery;
    public final SharedSQLiteStatement __deleteQuery;
    public final EntityInsertionAdapter<ChapterEntry> __insertAdapterOfChapterEntry;

    public ChapterProgressDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__updateQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Changes only the progress columns; bookName, subClassName, chapterId and vert
                // keep their values. The four new values bind first, then userId, then bookId.
                return "update download set downloadState=?, downloadedChapterNum=?, updateTime=?, downloadingChapterNum=? where userId=? and bookId=?";
            }
        };
        this.__insertAdapterOfChapterEntry = new EntityInsertionAdapter<ChapterEntry>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes with this one on the table's key
                // instead of failing.
                return "INSERT OR REPLACE INTO `download` (`userId`,`bookId`,`bookName`,`subClassName`,`downloadState`,`downloadedChapterNum`,`chapterId`,`updateTime`,`downloadingChapterNum`,`vert`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChapterEntry value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getBookId());
                stmt.bindString(3, value.getBookName());
                stmt.bindString(4, value.getSubClassName());
                stmt.bindLong(5, value.getDownloadState());
                stmt.bindLong(6, value.getDownloadedChapterNum());
                stmt.bindLong(7, value.getChapterId());
                stmt.bindLong(8, value.getUpdateTime());
                stmt.bindLong(9, value.getDownloadingChapterNum());
                // A missing cover and a cover whose vert is null are both stored as NULL, so
                // reading either back gives a null cover.
                if (value.getCover() == null || value.getCover().vert == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCover().vert);
                }
            }
        };
        this.__deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholders run bookId then userId, matching delete(bookId, userId), unlike the
                // userId-first order of the other statements.
                return "delete from download where bookId=? and userId=?";
            }
        };
    }

    @Override
    public ChapterEntry get(int userId, int bookId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from download where userId=? and bookId=?", 2);
        statement.bindLong(1, userId);
        statement.bindLong(2, bookId);
        final List<ChapterEntry> rows = query(statement);
        // The query may match several rows; only the first is kept, and no match gives null.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<ChapterEntry> getAll(int userId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from download where userId=?", 1);
        statement.bindLong(1, userId);
        return query(statement);
    }

    @Override
    public Flowable<List<ChapterEntry>> observeAll(int userId) {
        // Room watches the whole download table and calls getAll again after each change. The list
        // is therefore re-emitted even when only another user's rows changed.
        return RxRoom.createFlowable(__db, new String[]{"download"}, () -> getAll(userId));
    }

    @Override
    public Flowable<ChapterEntry> observe(int userId, int bookId) {
        // Re-reads this one row after every change to the download table.
        return RxRoom.createFlowable(__db, new String[]{"download"}, () -> get(userId, bookId));
    }

    @Override
    public void insert(ChapterEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfChapterEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Shared by get and getAll. It runs the given statement, builds one ChapterEntry per row, and
     * closes the cursor and releases the statement in finally, so callers must not touch the
     * statement afterwards.
     */
    private List<ChapterEntry> query(RoomSQLiteQuery statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            final List<ChapterEntry> rows = new ArrayList<>(cursor.getCount());
            // Looked up once before the loop because each row needs it twice, for the null check
            // and for the read.
            final int vert = CursorUtil.getColumnIndexOrThrow(cursor, "vert");
            while (cursor.moveToNext()) {
                rows.add(new ChapterEntry(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bookId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bookName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subClassName")),
                        cursor.isNull(vert) ? null : new BookCategory(cursor.getString(vert)),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadState")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadedChapterNum")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downloadingChapterNum"))));
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void update(int userId, int bookId, int downloadState, int downloadedChapterNum, long updateTime,
                       int downloadingChapterNum) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __updateQuery.acquire();
        stmt.bindLong(1, downloadState);
        stmt.bindLong(2, downloadedChapterNum);
        stmt.bindLong(3, updateTime);
        stmt.bindLong(4, downloadingChapterNum);
        stmt.bindLong(5, userId);
        stmt.bindLong(6, bookId);
        // The transaction begins after binding; if executeUpdateDelete throws, nothing is marked
        // successful and the change is rolled back.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateQuery.release(stmt);
        }
    }

    @Override
    public void delete(int bookId, int userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __deleteQuery.acquire();
        stmt.bindLong(1, bookId);
        stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, after endTransaction, so the shared statement is returned even
            // when the delete fails.
            __deleteQuery.release(stmt);
        }
    }
}
