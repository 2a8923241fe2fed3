/*
 * Holds the shared UPDATE that sets order on a user's rows with bookId <= 0 matching both tId and
 * folderName; a NULL for either matches nothing.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateFolderOrderQuery extends SharedSQLiteStatement {
    public UpdateFolderOrderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
        return _query;
    }
}
