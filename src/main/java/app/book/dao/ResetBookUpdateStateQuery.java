/*
 * Holds the shared UPDATE that sets bookUpdateState to 0, read back as false, on rows matching a
 * bookId and userId; used by resetBookUpdateState.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ResetBookUpdateStateQuery extends SharedSQLiteStatement {
    public ResetBookUpdateStateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
        return _query;
    }
}
