/*
 * Holds the shared DELETE that removes a user's row by bookId, keeping rows whose top is 2 or
 * more; deleteBook binds bookId first, then userId.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteBookQuery extends SharedSQLiteStatement {
    public DeleteBookQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "delete from book_shelf where bookId=? and userId=? and top < 2";
        return _query;
    }
}
