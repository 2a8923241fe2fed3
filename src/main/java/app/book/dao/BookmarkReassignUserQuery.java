/*
 * Supplies the update that reassignUserBookmarks uses to put a given userId on every bookmark
 * whose userId is zero or below.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkReassignUserQuery
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "update bookmark set userId=? where userId<=0";
    }

    public BookmarkReassignUserQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
