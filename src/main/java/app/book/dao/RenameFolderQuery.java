/*
 * Holds the shared UPDATE that replaces one folderName with another on all of a user's rows, with
 * no bookId filter; bound as new name, old name, user.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class RenameFolderQuery extends SharedSQLiteStatement {
    public RenameFolderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update book_shelf set folderName=? where folderName=? and userId=?";
        return _query;
    }
}
