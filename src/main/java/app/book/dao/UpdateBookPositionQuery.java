/*
 * Holds the shared UPDATE that sets userId, order and orderFile on every row with a given bookId;
 * it has no userId filter, so rows of any user match.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateBookPositionQuery extends SharedSQLiteStatement {
    public UpdateBookPositionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
        return _query;
    }
}
