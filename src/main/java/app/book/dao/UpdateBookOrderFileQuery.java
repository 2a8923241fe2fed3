/*
 * Holds the shared UPDATE that writes orderFile on a user's rows with bookId > 0 matched by tId;
 * bound as value, then tId, then userId.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateBookOrderFileQuery extends SharedSQLiteStatement {
    public UpdateBookOrderFileQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
        return _query;
    }
}
