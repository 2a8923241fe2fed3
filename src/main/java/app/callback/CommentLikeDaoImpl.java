/*
 * Reads, writes and deletes rows of the comment_like table through a Room database. Inserts go
 * through CommentLikeInsertAdapter inside a transaction, lookups map the first matching row to a
 * CommentLike, and deletes run a compiled statement inside its own transaction.
 */
package app.callback;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dao.CommentLikeDao;
import entity.CommentLike;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CommentLikeDaoImpl implements CommentLikeDao {

  public final RoomDatabase database;

  /**
   * Created once in the constructor against the same database, and used by insert for every row.
   */
  public final CommentLikeInsertAdapter insertionAdapter;

  public CommentLikeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CommentLikeInsertAdapter(database);
  }

  @Override
  public final void insert(final CommentLike commentLike) {
    // endTransaction sits in finally, so it runs even if the insert throws.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter's statement is INSERT OR REPLACE, so inserting an id that already exists
      // overwrites its like flag instead of failing.
      insertionAdapter.insert(commentLike);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final CommentLike getItem(int id) {
    // The second argument is the number of bind parameters, matching the single ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from comment_like where id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final CommentLike _result;
      // Only the first row is read, and no matching row yields null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLike);
        // The flag is stored as an integer, so any nonzero value maps to true.
        _tmpLike = _tmp != 0;
        _result = new CommentLike(_tmpId, _tmpLike);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void deleteById(int id) {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement("delete from comment_like where id=?");
    _stmt.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deleting an id with no row changes nothing and does not throw.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // A failure to close is swallowed, so it cannot replace an exception raised by the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
