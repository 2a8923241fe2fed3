/*
 * Shared delete statement for shelf_op: the first argument is an inclusive upper bound on id, the
 * second selects the user.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShelfOpDeleteQuery extends SharedSQLiteStatement {
    public ShelfOpDeleteQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from `shelf_op` where id <= ? and uid=?";
    }
}
