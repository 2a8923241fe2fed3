/*
 * Reads reading-history rows of one user from the extend_book table. queryRecentBooks returns a
 * Flowable that re-runs when extend_book changes and hands its bound statement to
 * RecentBooksCallable for execution and mapping, while queryFavoriteBooks runs on the caller's
 * thread and maps the cursor itself. In that mapping every row becomes a BookShelfRecord: the book
 * columns form an embedded BookInfo, and the read-progress, favourite, badge and user columns are
 * set on the record directly. The favourite query owns its statement and releases it once the
 * cursor is read; the recent query passes both the statement and this DAO to the callable.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;

import pa.BookCategory;
import pa.BookInfo;
import entity.BookShelfRecord;
import io.reactivex.Flowable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ExtendBookDao implements ExtendBookQuery {
  /**
   * Runs the synchronous favourite query and is the invalidation source for the recent-books
   * Flowable.
   */
  public final RoomDatabase database;

  public ExtendBookDao(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Selects only rows with chapterId above zero for the user, newest readTime first, capped by the
   * bound limit.
   */
  @Override
  public Flowable<List<BookShelfRecord>> queryRecentBooks(int uid) {
    final String sql = "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // The row limit is bound as a parameter rather than written into the SQL, and is always 50
    // here.
    _statement.bindLong(_argIndex, 50);
    // The callable gets this DAO and the bound statement; running the query, mapping rows and
    // releasing the statement are left to it.
    return RxRoom.createFlowable(database, new String[]{"extend_book"}, new RecentBooksCallable(this, _statement));
  }

  /**
   * Blocks the calling thread and returns the whole list at once; rows are ordered oldest readTime
   * first, ties broken by favTime ascending.
   */
  @Override
  public List<BookShelfRecord> queryFavoriteBooks(int uid) {
    final String sql = "select * from extend_book where favorite = 1 and uid=? order by readTime asc, favTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Room throws here if the current thread is inside a suspending transaction, before any query
    // runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Indexes are looked up by name because the query uses select *; a missing column throws
      // IllegalArgumentException before any row is read, so renaming a column breaks this method
      // at once.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPosition");
      final int _cursorIndexOfIndexPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "indexPosition");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfAutoSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSubscribe");
      final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favTime");
      final int _cursorIndexOfIsGive = CursorUtil.getColumnIndexOrThrow(_cursor, "isGive");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfBadgeText = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeText");
      final int _cursorIndexOfBadgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeColor");
      final int _cursorIndexOfFirstChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "firstChapterId");
      // The cursor carries a second bookId column named bookId:1; the first feeds BookInfo and the
      // all-null test, the second becomes the record's own book id.
      final int _cursorIndexOfBookId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId:1");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfShortCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCaption");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategory");
      final int _cursorIndexOfLastChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterId");
      final int _cursorIndexOfLastChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterTitle");
      final int _cursorIndexOfChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime");
      final int _cursorIndexOfVoteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "voteNumber");
      final int _cursorIndexOfReadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "readNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfEntireSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "entireSubscribe");
      final int _cursorIndexOfBookUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateTime");
      final int _cursorIndexOfChapterLatestUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterLatestUpdate");
      final int _cursorIndexOfEvaluation = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation");
      final int _cursorIndexOfBookUpdateState = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpdateState");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfBookTag = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTag");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
      final int _cursorIndexOfAgeClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ageClass");
      final int _cursorIndexOfAuthorHomeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "authorHomeLink");
      final int _cursorIndexOfTotalPv = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPv");
      final int _cursorIndexOfVipBookLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipBookLabel");
      final int _cursorIndexOfBookVip = CursorUtil.getColumnIndexOrThrow(_cursor, "bookVip");
      final int _cursorIndexOfIsVipPreempt = CursorUtil.getColumnIndexOrThrow(_cursor, "isVipPreempt");
      final int _cursorIndexOfVert = CursorUtil.getColumnIndexOrThrow(_cursor, "vert");
      // The row count presizes the list, and rows keep the SQL order, oldest readTime first.
      final List<BookShelfRecord> _result = new ArrayList<BookShelfRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookInfo _tmpBookInfo;
        // The embedded book info is absent only when all of its columns are null.
        if (_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfChapterCount) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfCaption) && _cursor.isNull(_cursorIndexOfShortCaption) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfSubcategory) && _cursor.isNull(_cursorIndexOfLastChapterId) && _cursor.isNull(_cursorIndexOfLastChapterTitle) && _cursor.isNull(_cursorIndexOfChapterUpdateTime) && _cursor.isNull(_cursorIndexOfVoteNumber) && _cursor.isNull(_cursorIndexOfReadNumber) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfSectionId) && _cursor.isNull(_cursorIndexOfEntireSubscribe) && _cursor.isNull(_cursorIndexOfBookUpdateTime) && _cursor.isNull(_cursorIndexOfChapterLatestUpdate) && _cursor.isNull(_cursorIndexOfEvaluation) && _cursor.isNull(_cursorIndexOfBookUpdateState) && _cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfBookTag) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfIsOriginal) && _cursor.isNull(_cursorIndexOfAgeClass) && _cursor.isNull(_cursorIndexOfAuthorHomeLink) && _cursor.isNull(_cursorIndexOfTotalPv) && _cursor.isNull(_cursorIndexOfVipBookLabel) && _cursor.isNull(_cursorIndexOfBookVip) && _cursor.isNull(_cursorIndexOfIsVipPreempt) && _cursor.isNull(_cursorIndexOfVert)) {
          _tmpBookInfo = null;
        } else {
          final int _tmpBookId;
          // Numeric book columns are read without a null check; only String columns are tested for
          // null and kept as null.
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpChapterCount;
          _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
          final String _tmpAuthorName;
          if (_cursor.isNull(_cursorIndexOfAuthorName)) {
            _tmpAuthorName = null;
          } else {
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
          }
          final int _tmpAuthorId;
          _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          final String _tmpShortCaption;
          if (_cursor.isNull(_cursorIndexOfShortCaption)) {
            _tmpShortCaption = null;
          } else {
            _tmpShortCaption = _cursor.getString(_cursorIndexOfShortCaption);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpSubcategory;
          if (_cursor.isNull(_cursorIndexOfSubcategory)) {
            _tmpSubcategory = null;
          } else {
            _tmpSubcategory = _cursor.getString(_cursorIndexOfSubcategory);
          }
          final int _tmpLastChapterId;
          _tmpLastChapterId = _cursor.getInt(_cursorIndexOfLastChapterId);
          final String _tmpLastChapterTitle;
          if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
            _tmpLastChapterTitle = null;
          } else {
            _tmpLastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
          }
          final long _tmpChapterUpdateTime;
          _tmpChapterUpdateTime = _cursor.getLong(_cursorIndexOfChapterUpdateTime);
          final int _tmpVoteNumber;
          _tmpVoteNumber = _cursor.getInt(_cursorIndexOfVoteNumber);
          final int _tmpReadNumber;
          _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpTags;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmpTags = null;
          } else {
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
          }
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final int _tmpSectionId;
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
          final boolean _tmpEntireSubscribe;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEntireSubscribe);
          // Any non-zero integer becomes true; the same rule converts bookUpdateState, favorite
          // and autoSubscribe.
          _tmpEntireSubscribe = _tmp != 0;
          final long _tmpBookUpdateTime;
          _tmpBookUpdateTime = _cursor.getLong(_cursorIndexOfBookUpdateTime);
          final long _tmpChapterLatestUpdate;
          _tmpChapterLatestUpdate = _cursor.getLong(_cursorIndexOfChapterLatestUpdate);
          final String _tmpEvaluation;
          if (_cursor.isNull(_cursorIndexOfEvaluation)) {
            _tmpEvaluation = null;
          } else {
            _tmpEvaluation = _cursor.getString(_cursorIndexOfEvaluation);
          }
          final boolean _tmpBookUpdateState;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfBookUpdateState);
          _tmpBookUpdateState = _tmp_1 != 0;
          final float _tmpScore;
          // Score is kept as a float, so fractional ratings survive the read.
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
          final String _tmpBookTag;
          if (_cursor.isNull(_cursorIndexOfBookTag)) {
            _tmpBookTag = null;
          } else {
            _tmpBookTag = _cursor.getString(_cursorIndexOfBookTag);
          }
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final String _tmpCopyright;
          if (_cursor.isNull(_cursorIndexOfCopyright)) {
            _tmpCopyright = null;
          } else {
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
          }
          final int _tmpIsOriginal;
          _tmpIsOriginal = _cursor.getInt(_cursorIndexOfIsOriginal);
          final String _tmpAgeClass;
          if (_cursor.isNull(_cursorIndexOfAgeClass)) {
            _tmpAgeClass = null;
          } else {
            _tmpAgeClass = _cursor.getString(_cursorIndexOfAgeClass);
          }
          final String _tmpAuthorHomeLink;
          if (_cursor.isNull(_cursorIndexOfAuthorHomeLink)) {
            _tmpAuthorHomeLink = null;
          } else {
            _tmpAuthorHomeLink = _cursor.getString(_cursorIndexOfAuthorHomeLink);
          }
          // totalPv is read as text, so the value reaches BookInfo unparsed.
          final String _tmpTotalPv;
          if (_cursor.isNull(_cursorIndexOfTotalPv)) {
            _tmpTotalPv = null;
          } else {
            _tmpTotalPv = _cursor.getString(_cursorIndexOfTotalPv);
          }
          final int _tmpVipBookLabel;
          _tmpVipBookLabel = _cursor.getInt(_cursorIndexOfVipBookLabel);
          final int _tmpBookVip;
          _tmpBookVip = _cursor.getInt(_cursorIndexOfBookVip);
          final int _tmpIsVipPreempt;
          _tmpIsVipPreempt = _cursor.getInt(_cursorIndexOfIsVipPreempt);
          final BookCategory _tmpVert;
          // A non-null vert text is wrapped in a BookCategory; a null column leaves BookInfo's
          // vert null.
          if (!_cursor.isNull(_cursorIndexOfVert)) {
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVert);
            }
            _tmpVert = new BookCategory(_tmp_2);
          } else {
            _tmpVert = null;
          }
          // Argument order differs from column order: vert goes sixth, right after authorId, so a
          // change to the BookInfo constructor needs a matching change to this call.
          _tmpBookInfo = new BookInfo(_tmpBookId,_tmpName,_tmpChapterCount,_tmpAuthorName,_tmpAuthorId,_tmpVert,_tmpCaption,_tmpShortCaption,_tmpCategory,_tmpSubcategory,_tmpLastChapterId,_tmpLastChapterTitle,_tmpChapterUpdateTime,_tmpVoteNumber,_tmpReadNumber,_tmpStatus,_tmpLabel,_tmpTags,_tmpWordCount,_tmpSectionId,_tmpEntireSubscribe,_tmpBookUpdateTime,_tmpChapterLatestUpdate,_tmpEvaluation,_tmpBookUpdateState,_tmpScore,_tmpBookTag,_tmpCreateTime,_tmpCopyright,_tmpIsOriginal,_tmpAgeClass,_tmpAuthorHomeLink,_tmpTotalPv,_tmpVipBookLabel,_tmpBookVip,_tmpIsVipPreempt);
        }
        // Record-level columns are read for every row, including rows whose BookInfo is null
        // because all of its columns were null.
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpChapterPosition;
        _tmpChapterPosition = _cursor.getInt(_cursorIndexOfChapterPosition);
        final int _tmpIndexPosition;
        _tmpIndexPosition = _cursor.getInt(_cursorIndexOfIndexPosition);
        final String _tmpChapterTitle;
        if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
          _tmpChapterTitle = null;
        } else {
          _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        }
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        // The WHERE clause keeps only favorite = 1, so a stored 1 maps to true for the rows this
        // query returns.
        _tmpFavorite = _tmp_3 != 0;
        final boolean _tmpAutoSubscribe;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoSubscribe);
        _tmpAutoSubscribe = _tmp_4 != 0;
        final long _tmpFavTime;
        _tmpFavTime = _cursor.getLong(_cursorIndexOfFavTime);
        final int _tmpIsGive;
        _tmpIsGive = _cursor.getInt(_cursorIndexOfIsGive);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpBadgeText;
        if (_cursor.isNull(_cursorIndexOfBadgeText)) {
          _tmpBadgeText = null;
        } else {
          _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
        }
        final String _tmpBadgeColor;
        if (_cursor.isNull(_cursorIndexOfBadgeColor)) {
          _tmpBadgeColor = null;
        } else {
          _tmpBadgeColor = _cursor.getString(_cursorIndexOfBadgeColor);
        }
        final int _tmpFirstChapterId;
        _tmpFirstChapterId = _cursor.getInt(_cursorIndexOfFirstChapterId);
        final int _tmpBookId_1;
        // This comes from the bookId:1 column, kept separate from the bookId inside BookInfo.
        _tmpBookId_1 = _cursor.getInt(_cursorIndexOfBookId1);
        final BookShelfRecord _item;
        // The record takes the possibly null BookInfo first, then the second bookId and the
        // progress and badge fields, in this exact order.
        _item = new BookShelfRecord(_tmpBookInfo,_tmpBookId_1,_tmpChapterId,_tmpChapterPosition,_tmpIndexPosition,_tmpChapterTitle,_tmpReadTime,_tmpFavorite,_tmpAutoSubscribe,_tmpFavTime,_tmpIsGive,_tmpUid,_tmpBadgeText,_tmpBadgeColor,_tmpFirstChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement back to Room's pool happens on both
      // normal return and any exception thrown during mapping; the statement must not be used
      // after this method returns.
      _cursor.close();
      _statement.release();
    }
  }
}
