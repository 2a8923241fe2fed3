/*
 * Shared delete statement that removes every ads_config row of one user, with the user id bound as
 * its only argument.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdsConfigDeleteQuery extends SharedSQLiteStatement {
    public AdsConfigDeleteQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from ads_config where userId=?";
    }
}
