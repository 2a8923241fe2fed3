/*
 * Reads and writes bookmark rows through Room. Deletes, the ownership update and the insert each
 * run inside their own transaction. getChapterBookmarks reads one chapter's rows, and
 * observeBookmarks returns a Flowable that runs its query again whenever the bookmark table
 * changes. The write methods borrow a precompiled statement from a holder created in the
 * constructor, bind it by index in the order of that holder's SQL, and hand it back in finally.
 * Both readers map a cursor row to a Bookmark the same way, copying the id column onto the object
 * after the eight-argument constructor.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Flowable;
import pa.Bookmark;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkDaoImpl
implements BookmarkDao {
    /**
     * Shared by every method here. The statement holders below are all created against this same
     * instance, so the statements they hand out run inside the transactions this class opens on
     * it.
     */
    public final RoomDatabase database;
    public final BookmarkInsertAdapter insertAdapter;
    public final BookmarkDeleteByIdQuery deleteByIdQuery;
    public final BookmarkDeleteByChapterQuery deleteByChapterQuery;
    public final BookmarkReassignUserQuery reassignUserQuery;

    /**
     * Each holder is built once and kept for the life of the DAO, so repeated calls reuse the same
     * compiled SQL.
     */
    public BookmarkDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new BookmarkInsertAdapter(roomDatabase);
        this.deleteByIdQuery = new BookmarkDeleteByIdQuery(roomDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteByChapterQuery = new BookmarkDeleteByChapterQuery(roomDatabase);
        new AtomicBoolean(false);
        this.reassignUserQuery = new BookmarkReassignUserQuery(roomDatabase);
    }

    /**
     * Gives every bookmark whose userId is 0 or negative to userId, and leaves rows owned by a
     * positive id as they are. Example: rows with userId 0, -1 and 7, called with 42, end as 42,
     * 42 and 7.
     */
    @Override
    public final void reassignUserBookmarks(int userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.reassignUserQuery.acquire();
        statement.bindLong(1, userId);
        // The update is committed only if setTransactionSuccessful is reached. If
        // executeUpdateDelete throws, endTransaction in finally rolls it back, and the statement
        // is still returned for reuse.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.reassignUserQuery.release(statement);
        }
    }

    /**
     * An id that matches no row leaves the table unchanged and raises no error.
     */
    @Override
    public final void deleteBookmarkById(int id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByIdQuery.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteByIdQuery.release(statement);
        }
    }

    /**
     * Binds follow the WHERE clause of BookmarkDeleteByChapterQuery (bookId, userId,
     * chapterPosition, chapterId), not the order of this method's parameters, so a change to
     * either side must keep the two in step. Only rows matching all four values are removed.
     */
    @Override
    public final void deleteBookmarkByChapter(int chapterPosition, int chapterId, int bookId, int userId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByChapterQuery.acquire();
        statement.bindLong(1, bookId);
        statement.bindLong(2, userId);
        statement.bindLong(3, chapterPosition);
        statement.bindLong(4, chapterId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.deleteByChapterQuery.release(statement);
        }
    }

    /**
     * Returns one user's bookmarks for one chapter, or an empty list, never null, when none match.
     * The SQL has no ORDER BY, so the order is whatever SQLite yields.
     */
    @Override
    public final List<Bookmark> getChapterBookmarks(int chapterId, int bookId, int userId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from bookmark where chapterId=? and bookId=? and userId=?", 3);
        roomSQLiteQuery.bindLong(1, chapterId);
        roomSQLiteQuery.bindLong(2, bookId);
        roomSQLiteQuery.bindLong(3, userId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        ArrayList<Bookmark> arrayList;
        try {
            // Positions are looked up by name once per query rather than per row.
            // getColumnIndexOrThrow throws if the result lacks a column, which exposes a schema
            // that no longer matches these names.
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int markDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            arrayList = new ArrayList<Bookmark>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowBookId = cursor.getInt(bookIdIndex);
                int rowChapterId = cursor.getInt(chapterIdIndex);
                int chapterPosition = cursor.getInt(chapterPositionIndex);
                int indexPosition = cursor.getInt(indexPositionIndex);
                String chapterTitle = cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex);
                String markDesc = cursor.isNull(markDescIndex) ? null : cursor.getString(markDescIndex);
                long createTime = cursor.getLong(createTimeIndex);
                int rowUserId = cursor.getInt(userIdIndex);
                Bookmark bookmark = new Bookmark(rowBookId, rowChapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, rowUserId);
                // Assigned after construction so callers get the key that deleteBookmarkById
                // expects.
                bookmark.id = cursor.getInt(idIndex);
                arrayList.add(bookmark);
            }
        }
        finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
        return arrayList;
    }

    /**
     * Writes one bookmark through BookmarkInsertAdapter inside a transaction. An id of 0 is stored
     * as NULL by that adapter's nullif, and a row that conflicts on a unique constraint is
     * replaced rather than rejected.
     */
    @Override
    public final void insertBookmark(Bookmark bookmark) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(bookmark);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits one user's bookmarks for one book, newest createTime first, and emits again each time
     * Room reports the bookmark table as changed. The query is acquired and bound once here and
     * reused by every run of call(), so it cannot be released after a single run.
     */
    @Override
    public final Flowable<List<Bookmark>> observeBookmarks(int bookId, int userId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from bookmark where bookId=? and userId=? order by createTime desc", 2);
        roomSQLiteQuery.bindLong(1, bookId);
        roomSQLiteQuery.bindLong(2, userId);
        return RxRoom.createFlowable(this.database, new String[]{"bookmark"}, new Callable<List<Bookmark>>(){

            @Override
            public final List<Bookmark> call() throws Exception {
                // Each run opens its own cursor over the shared query and closes only that cursor,
                // so the bound query stays ready for the next change.
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database, roomSQLiteQuery, false);
                ArrayList<Bookmark> arrayList;
                try {
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int chapterPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
                    int indexPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
                    int chapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
                    int markDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    arrayList = new ArrayList<Bookmark>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowBookId = cursor.getInt(bookIdIndex);
                        int chapterId = cursor.getInt(chapterIdIndex);
                        int chapterPosition = cursor.getInt(chapterPositionIndex);
                        int indexPosition = cursor.getInt(indexPositionIndex);
                        String chapterTitle = cursor.isNull(chapterTitleIndex) ? null : cursor.getString(chapterTitleIndex);
                        String markDesc = cursor.isNull(markDescIndex) ? null : cursor.getString(markDescIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        int rowUserId = cursor.getInt(userIdIndex);
                        Bookmark bookmark = new Bookmark(rowBookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, rowUserId);
                        bookmark.id = cursor.getInt(idIndex);
                        arrayList.add(bookmark);
                    }
                }
                finally {
                    cursor.close();
                }
                return arrayList;
            }

            // Returns the query to the pool once the callable is collected.
            public final void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }
}
