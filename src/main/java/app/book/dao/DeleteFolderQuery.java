/*
 * Holds the shared DELETE for a user's rows with a given folderName and bookId <= 0, skipping rows
 * whose top is 2 or more; used by deleteFolder.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteFolderQuery extends SharedSQLiteStatement {
    public DeleteFolderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
        return _query;
    }
}
