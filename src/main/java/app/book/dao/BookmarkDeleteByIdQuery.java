/*
 * Supplies the one-placeholder delete that deleteBookmarkById binds to remove a single bookmark by
 * id.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByIdQuery
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from bookmark where id=?";
    }

    public BookmarkDeleteByIdQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
