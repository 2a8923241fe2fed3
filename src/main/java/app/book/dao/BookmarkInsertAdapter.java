/*
 * Turns a Bookmark into the parameters of an INSERT OR REPLACE on the bookmark table.
 * BookmarkDaoImpl.insertBookmark calls Room's insert, which acquires the statement, calls bind,
 * executes it and releases it.
 */
package app.book.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import pa.Bookmark;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Indexes 1 to 9 follow the column list in createQuery(), with id bound last at 9.
 */
public final class BookmarkInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object object) {
        object = (Bookmark)object;
        supportStatement.bindLong(1, ((Bookmark)object).bookId);
        supportStatement.bindLong(2, ((Bookmark)object).chapterId);
        supportStatement.bindLong(3, ((Bookmark)object).chapterPosition);
        supportStatement.bindLong(4, ((Bookmark)object).indexPosition);
        // A null title or description is stored as SQL NULL, not as an empty string, and the
        // readers return it as null.
        if (((Bookmark)object).chapterTitle == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindString(5, ((Bookmark)object).chapterTitle);
        }
        if (((Bookmark)object).markDesc == null) {
            supportStatement.bindNull(6);
        } else {
            supportStatement.bindString(6, ((Bookmark)object).markDesc);
        }
        supportStatement.bindLong(7, ((Bookmark)object).createTime);
        supportStatement.bindLong(8, ((Bookmark)object).userId);
        // An id of 0 passes through nullif(?, 0) and is stored as NULL. Any other value, for
        // example 12, is written as 12, and OR REPLACE overwrites a row that conflicts with it.
        supportStatement.bindLong(9, ((Bookmark)object).id);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    public BookmarkInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
