/*
 * Shared update that gives rows whose uid is zero or negative the bound uid, for example setting
 * uid 0 to 7.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShelfOpUpdateQuery extends SharedSQLiteStatement {
    public ShelfOpUpdateQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "update shelf_op set uid=? where uid<=0";
    }
}
