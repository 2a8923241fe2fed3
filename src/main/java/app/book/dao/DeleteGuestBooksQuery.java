/*
 * Holds the parameterless DELETE that removes every row with userId <= 0, whatever its bookId,
 * except rows whose top is 2 or more.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteGuestBooksQuery extends SharedSQLiteStatement {
    public DeleteGuestBooksQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "delete from book_shelf where userId<=0 and top < 2";
        return _query;
    }
}
