/*
 * Supplies the INSERT OR REPLACE statement and the parameter binding that CommentLikeDaoImpl uses
 * to write a CommentLike row.
 */
package app.callback;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entity.CommentLike;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommentLikeInsertAdapter extends EntityInsertionAdapter {

  public CommentLikeInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `comment_like` (`id`,`like`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    CommentLike value = (CommentLike) entity;
    statement.bindLong(1, value.id);
    final int _tmp;
    // The boolean is stored as 1 or 0, matching getItem's reading of nonzero as true.
    _tmp = value.like ? 1 : 0;
    statement.bindLong(2, _tmp);
  }

}
