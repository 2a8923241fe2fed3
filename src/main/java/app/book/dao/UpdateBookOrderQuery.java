/*
 * Holds the shared UPDATE that writes order, backquoted because ORDER is an SQL keyword, on a
 * user's rows with bookId > 0 matched by tId.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateBookOrderQuery extends SharedSQLiteStatement {
    public UpdateBookOrderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
        return _query;
    }
}
