/*
 * Reads one user's bookshelf rows from the extend_book_shelf table as reactive streams of
 * BookShelfEntity lists. Each of the three query methods acquires a pooled statement, binds its
 * arguments in placeholder order and wraps it in an RxRoom Flowable, which runs the query on
 * subscription and again whenever extend_book_shelf is invalidated. All three pass the bound
 * statement to _query, which reads each cursor row by fixed column position and splits it into the
 * per-read fields and an optional BookShelfItem. Because _query reads by index, every SELECT must
 * list the same 29 columns in the same order.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.BookCategory;
import entity.BookShelfEntity;
import entity.BookShelfItem;
import io.reactivex.Flowable;
import androidx.room.util.DBUtil;

public final class BookShelfQueryImpl implements BookShelfQuery {
  /**
   * Used both to run each query and as the source of table invalidations that make the Flowables
   * emit again.
   */
  public final RoomDatabase database;

  public BookShelfQueryImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Emits only rows with bookId above zero, pinned rows first (higher top), then by orderFile
   * descending, and emits a fresh list after each change to the table.
   */
  @Override
  public Flowable<List<BookShelfEntity>> queryShelfBooks(int userId) {
    // The outer SELECT names every column so that positions 0 to 28 line up with the indexes
    // _query reads; adding or reordering a column here without changing _query would shift every
    // field.
    final String _sql = "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId>0  order by top desc,`orderFile` desc)";
    // One argument slot is reserved; SQLite placeholder indexes start at 1, so userId binds to
    // index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The table-name array decides which writes re-run call; each re-run reuses the same bound
    // statement, so it must stay unreleased while the Flowable lives.
    return RxRoom.createFlowable(database, new String[]{"extend_book_shelf"}, new Callable<List<BookShelfEntity>>() {
      @Override
      public List<BookShelfEntity> call() throws Exception {
        return _query(database, _statement);
      }

      // The statement goes back to Room's pool only when this callable is garbage collected, not
      // when a subscriber disposes, which keeps it valid across repeated emissions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike queryShelfBooks it keeps rows of any bookId, including zero or negative, and orders by
   * `order` rather than `orderFile` after top.
   */
  @Override
  public Flowable<List<BookShelfEntity>> queryAllShelfBooks(int userId) {
    final String _sql = "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? order by top desc,`order` desc)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createFlowable(database, new String[]{"extend_book_shelf"}, new Callable<List<BookShelfEntity>>() {
      @Override
      public List<BookShelfEntity> call() throws Exception {
        return _query(database, _statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Still emits a list: empty when the user has no row for that book, and more than one entry if
   * several rows share the same userId and bookId.
   */
  @Override
  public Flowable<List<BookShelfEntity>> queryShelfBook(int userId, int bookId) {
    final String _sql = "SELECT `userId`, `sectionId`, `bookStatus`, `bookUpdate`, `bookChapters`, `lastChapterId`, `lastChapterTitle`, `isGive`, `bookId`, `bookName`, `subClassName`, `badgeText`, `badgeColor`, `tId`, `folderName`, `orderFile`, `order`, `top`, `createTime`, `bookUpdateState`, `vert`, `chapterId`, `chapterPosition`, `indexPosition`, `chapterTitle`, `readTime`, `favorite`, `autoSubscribe`, `favTime` FROM (select * from extend_book_shelf where userId=? and bookId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The second placeholder, bookId=?, takes index 2.
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    return RxRoom.createFlowable(database, new String[]{"extend_book_shelf"}, new Callable<List<BookShelfEntity>>() {
      @Override
      public List<BookShelfEntity> call() throws Exception {
        return _query(database, _statement);
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the fixed column order of the shelf queries above; the statement is released by the caller.
  private static List<BookShelfEntity> _query(RoomDatabase db, RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(db, statement, false);
    try {
      // The row count only presizes the list; rows are appended in the cursor's order, so the SQL
      // ORDER BY decides list order.
      final List<BookShelfEntity> _result = new ArrayList<BookShelfEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns 21 to 28 hold the reading-progress fields that live on BookShelfEntity itself
        // and are read for every row, even when the item below turns out null.
        final int _tmpChapterId = _cursor.getInt(21);
        final int _tmpChapterPosition = _cursor.getInt(22);
        final int _tmpIndexPosition = _cursor.getInt(23);
        final String _tmpChapterTitle = _cursor.isNull(24) ? null : _cursor.getString(24);
        final long _tmpReadTime = _cursor.getLong(25);
        final boolean _tmpFavorite = _cursor.getInt(26) != 0;
        final boolean _tmpAutoSubscribe = _cursor.getInt(27) != 0;
        final long _tmpFavTime = _cursor.getLong(28);
        final BookShelfItem _tmpItem;
        // Columns 0 to 20 belong to BookShelfItem; if even one is non-null, say only bookId at
        // column 8 holds 7, a full item is built and its other numeric fields are read straight
        // from their columns.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
            && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
            && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
            && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
            && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
            && _cursor.isNull(20)) {
          _tmpItem = null;
        } else {
          final int _tmpUserId = _cursor.getInt(0);
          final int _tmpSectionId = _cursor.getInt(1);
          final int _tmpBookStatus = _cursor.getInt(2);
          final long _tmpBookUpdate = _cursor.getLong(3);
          final int _tmpBookChapters = _cursor.getInt(4);
          final int _tmpLastChapterId = _cursor.getInt(5);
          final String _tmpLastChapterTitle = _cursor.isNull(6) ? null : _cursor.getString(6);
          final int _tmpIsGive = _cursor.getInt(7);
          final int _tmpBookId = _cursor.getInt(8);
          final String _tmpBookName = _cursor.isNull(9) ? null : _cursor.getString(9);
          final String _tmpSubClassName = _cursor.isNull(10) ? null : _cursor.getString(10);
          final String _tmpBadgeText = _cursor.isNull(11) ? null : _cursor.getString(11);
          final String _tmpBadgeColor = _cursor.isNull(12) ? null : _cursor.getString(12);
          final String _tmpTId = _cursor.isNull(13) ? null : _cursor.getString(13);
          final String _tmpFolderName = _cursor.isNull(14) ? null : _cursor.getString(14);
          // Both sort keys are read as float, so fractional values between two neighbours are kept
          // as they are.
          final float _tmpOrderFile = _cursor.getFloat(15);
          final float _tmpOrder = _cursor.getFloat(16);
          final int _tmpTop = _cursor.getInt(17);
          final long _tmpCreateTime = _cursor.getLong(18);
          // Any non-zero integer counts as true, so 1 or 2 give true and 0 gives false.
          final boolean _tmpBookUpdateState = _cursor.getInt(19) != 0;
          final BookCategory _tmpVert;
          // A non-null vert text is wrapped in a BookCategory; a null column leaves the item's
          // vert null.
          if (!_cursor.isNull(20)) {
            final String _tmpVertValue = _cursor.isNull(20) ? null : _cursor.getString(20);
            _tmpVert = new BookCategory(_tmpVertValue);
          } else {
            _tmpVert = null;
          }
          // Argument order differs from column order: vert is passed right after subClassName,
          // ahead of the badge fields, so the constructor order must be kept in step with this
          // call.
          _tmpItem = new BookShelfItem(_tmpUserId, _tmpSectionId, _tmpBookStatus, _tmpBookUpdate, _tmpBookChapters,
              _tmpLastChapterId, _tmpLastChapterTitle, _tmpIsGive, _tmpBookId, _tmpBookName, _tmpSubClassName,
              _tmpVert, _tmpBadgeText, _tmpBadgeColor, _tmpTId, _tmpFolderName, _tmpOrderFile, _tmpOrder, _tmpTop,
              _tmpCreateTime, _tmpBookUpdateState);
        }
        _result.add(new BookShelfEntity(_tmpItem, _tmpChapterId, _tmpChapterPosition, _tmpIndexPosition,
            _tmpChapterTitle, _tmpReadTime, _tmpFavorite, _tmpAutoSubscribe, _tmpFavTime));
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when mapping throws; the statement is left open
      // here because the Flowable still needs it.
      _cursor.close();
    }
  }
}
