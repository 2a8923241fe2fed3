/*
 * Holds the shared UPDATE that sets folderName and order together on a user's rows with bookId > 0
 * matched by tId; four parameters, bound in SQL order.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class UpdateFolderNameAndOrderQuery extends SharedSQLiteStatement {
    public UpdateFolderNameAndOrderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
        return _query;
    }
}
