/*
 * Holds the UPDATE OR IGNORE that gives rows with userId <= 0, top below 2 and bookId <= 0 a new
 * userId, skipping rows that would violate a uniqueness constraint.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateOrIgnoreUserIdQuery extends SharedSQLiteStatement {
    public UpdateOrIgnoreUserIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
        return _query;
    }
}
