/*
 * Supplies the update that sets token to NULL on every user row; it has no WHERE clause and no
 * parameters.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserClearTokenQuery
extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "update user set token=NULL";
    }

    public UserClearTokenQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
