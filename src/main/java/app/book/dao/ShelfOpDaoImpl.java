/*
 * Room data access for shelf_op rows: adding one operation, deleting a user's operations up to an
 * id, and reassigning ownerless rows to a user. Each write runs in its own transaction, and the
 * delete and update borrow and return a shared compiled statement.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import entity.ShelfOperation;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShelfOpDaoImpl implements ShelfOpDao {
    public final RoomDatabase __db;
    public final ShelfOpInsertAdapter __insertAdapterOfReadProgress;
    public final ShelfOpDeleteQuery __deleteQuery;
    public final ShelfOpUpdateQuery __updateQuery;

    public ShelfOpDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfReadProgress = new ShelfOpInsertAdapter(database);
        this.__deleteQuery = new ShelfOpDeleteQuery(database);
        this.__updateQuery = new ShelfOpUpdateQuery(database);
    }

    @Override
    public void insert(final ShelfOperation shelf) {
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // row back.
        this.__db.beginTransaction();
        try {
            // The statement is INSERT OR ABORT, so a row whose key already exists makes this call
            // throw instead of replacing it.
            this.__insertAdapterOfReadProgress.insert(shelf);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteBefore(final int id, final int uid) {
        this.__db.assertNotSuspendingTransaction();
        // Example: id 10 and uid 5 delete every row of user 5 whose id is 10 or lower; rows of
        // other users are kept.
        final SupportSQLiteStatement _stmt = this.__deleteQuery.acquire();
        _stmt.bindLong(1, (long) id);
        _stmt.bindLong(2, (long) uid);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, so the shared statement is returned even when the delete fails.
            this.__deleteQuery.release(_stmt);
        }
    }

    @Override
    public void transferUid(final int uid) {
        // Example: uid 42 gives every row whose uid is 0 or negative the uid 42; rows that already
        // have a positive uid stay unchanged.
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateQuery.acquire();
        _stmt.bindLong(1, (long) uid);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__updateQuery.release(_stmt);
        }
    }
}
