/*
 * Shared update that counts down showNum and stamps lastShowTime for one page of one user.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdsConfigUpdateQuery extends SharedSQLiteStatement {
    public AdsConfigUpdateQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Example: showNum 2 becomes 1, 1 becomes 0, and 0 or -1 becomes -1.
        return "update ads_config set showNum = case when showNum > 0 then showNum - 1 else -1 end, lastShowTime=?  where page=? and userId=?";
    }
}
