/*
 * Room data access for the ads_config table, keyed by user: inserts, a per-user delete, a per-page
 * show countdown, and reads as either a one-shot list or a Flowable that re-queries. Each write
 * runs in its own transaction on the shared RoomDatabase. The SQL text for those writes is held by
 * the three helper objects built in the constructor. Delete and update borrow a shared compiled
 * statement, bind the arguments, execute, then end the transaction and hand the statement back.
 * Both reads map each cursor row to an AdConfig in the same fixed column order.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import entity.AdConfig;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdsConfigDaoImpl extends AdsConfigDao {
    /**
     * Database that every method works through, for transactions as well as queries.
     */
    public final RoomDatabase __db;
    /**
     * Holds the per-user delete SQL; its compiled statement is shared, so each acquire must be
     * paired with a release.
     */
    public final AdsConfigDeleteQuery __deleteQuery;
    /**
     * Binds all seventeen AdConfig columns into an insert-or-replace statement.
     */
    public final AdsConfigInsertAdapter __insertAdapterOfAdConfig;
    /**
     * Holds the show-count update SQL, with the same acquire and release pairing as the delete
     * query.
     */
    public final AdsConfigUpdateQuery __updateQuery;

    public AdsConfigDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfAdConfig = new AdsConfigInsertAdapter(database);
        this.__deleteQuery = new AdsConfigDeleteQuery(database);
        this.__updateQuery = new AdsConfigUpdateQuery(database);
    }

    @Override
    public void insert(final AdConfig adConfig) {
        // Room's check that blocking work is not run inside a coroutine transaction from another
        // thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The statement is INSERT OR REPLACE, so a row whose key collides with an existing one
            // replaces it instead of failing.
            this.__insertAdapterOfAdConfig.insert(adConfig);
            // Without this mark endTransaction rolls back; an exception from insert skips it, so
            // the write is discarded.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on both paths, so the transaction never stays open after a failure.
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<AdConfig> allAdConfig) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows go in under one transaction: if any bind or insert throws, nothing from the
            // list is kept. An empty list commits no rows.
            this.__insertAdapterOfAdConfig.insert(allAdConfig);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByUserId(final int userId) {
        this.__db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement, which stays tied to this call until it is
        // released.
        final SupportSQLiteStatement _stmt = this.__deleteQuery.acquire();
        // userId fills the only placeholder; the int is widened to long because the binding API
        // takes longs.
        _stmt.bindLong(1, (long) userId);
        this.__db.beginTransaction();
        try {
            // Deletes every ads_config row for that user; zero matching rows is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction inside finally, so the statement goes back even when
            // the delete throws.
            this.__deleteQuery.release(_stmt);
        }
    }

    /**
     * Counts down showNum and sets lastShowTime on the rows matching page and user. The id
     * argument is bound to the userId placeholder.
     */
    @Override
    public void updateShowNum(final int id, final String page, final long lastShowTime) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__updateQuery.acquire();
        // Bind order follows the SQL: lastShowTime, then page, then the user id.
        _stmt.bindLong(1, lastShowTime);
        // A null page binds NULL, and page=NULL matches no row in SQL, so in that case the update
        // changes nothing.
        if (page == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, page);
        }
        _stmt.bindLong(3, (long) id);
        this.__db.beginTransaction();
        try {
            // Applies to every row that matches both page and user, which may be more than one.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__updateQuery.release(_stmt);
        }
    }

    @Override
    public List<AdConfig> getAdsByUserId(final int userId) {
        // Pooled query object sized for one argument; it is released in finally so it returns to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        _statement.bindLong(1, (long) userId);
        this.__db.assertNotSuspendingTransaction();
        // The third argument tells DBUtil not to copy the cursor, so rows are read straight from
        // the open cursor.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            // Column indexes are looked up once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTitle");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "showNum");
            final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
            final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfAdvertisType = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisType");
            final int _cursorIndexOfNextAdIntervalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextAdIntervalTime");
            final int _cursorIndexOfLoopUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "loopUnit");
            final int _cursorIndexOfLoopNum = CursorUtil.getColumnIndexOrThrow(_cursor, "loopNum");
            // Pre-sized to the row count; with no matching rows the loop is skipped and an empty
            // list is returned.
            final List<AdConfig> _result = new ArrayList<AdConfig>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdConfig _item;
                final String _tmpId;
                // Text columns go through isNull so a SQL NULL becomes a Java null; the numeric
                // columns below are read with getInt or getLong without such a check.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfPlatform)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                }
                final String _tmpPage;
                if (_cursor.isNull(_cursorIndexOfPage)) {
                    _tmpPage = null;
                } else {
                    _tmpPage = _cursor.getString(_cursorIndexOfPage);
                }
                final String _tmpPageTitle;
                if (_cursor.isNull(_cursorIndexOfPageTitle)) {
                    _tmpPageTitle = null;
                } else {
                    _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
                }
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                final int _tmpReward = _cursor.getInt(_cursorIndexOfReward);
                final int _tmpShowNum = _cursor.getInt(_cursorIndexOfShowNum);
                final int _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
                // lastShowTime is the only column read as long, matching the long written by the
                // insert adapter.
                final long _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
                final int _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
                final int _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                final int _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                final int _tmpAdvertisType = _cursor.getInt(_cursorIndexOfAdvertisType);
                final int _tmpNextAdIntervalTime = _cursor.getInt(_cursorIndexOfNextAdIntervalTime);
                final String _tmpLoopUnit;
                if (_cursor.isNull(_cursorIndexOfLoopUnit)) {
                    _tmpLoopUnit = null;
                } else {
                    _tmpLoopUnit = _cursor.getString(_cursorIndexOfLoopUnit);
                }
                final int _tmpLoopNum = _cursor.getInt(_cursorIndexOfLoopNum);
                // Argument order must match the AdConfig constructor; the cursor indexes give
                // column positions only, not this order.
                _item = new AdConfig(_tmpId, _tmpUserId, _tmpPlatform, _tmpPage, _tmpPageTitle, _tmpDesc, _tmpReward, _tmpShowNum, _tmpInterval, _tmpLastShowTime, _tmpTotalNum, _tmpVersionId, _tmpPageId, _tmpAdvertisType, _tmpNextAdIntervalTime, _tmpLoopUnit, _tmpLoopNum);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public io.reactivex.Flowable<List<AdConfig>> observeAdsByUserId(final int userId) {
        // Acquired and bound once for the life of the Flowable; every re-run of call reuses it, so
        // it is not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        _statement.bindLong(1, (long) userId);
        // RxRoom watches the ads_config table and runs the Callable again after each change to it,
        // emitting a fresh list every time.
        return RxRoom.createFlowable(this.__db, new String[] {"ads_config"}, new Callable<List<AdConfig>>() {
            @Override
            public List<AdConfig> call() throws Exception {
                // Same mapping by column name as getAdsByUserId, repeated inside the callable.
                final Cursor _cursor2 = DBUtil.query(AdsConfigDaoImpl.this.__db, _statement, false);
                try {
                    final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                    final int _cursorIndexOfUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "userId");
                    final int _cursorIndexOfPlatform2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "platform");
                    final int _cursorIndexOfPage2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "page");
                    final int _cursorIndexOfPageTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "pageTitle");
                    final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "desc");
                    final int _cursorIndexOfReward2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "reward");
                    final int _cursorIndexOfShowNum2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "showNum");
                    final int _cursorIndexOfInterval2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "interval");
                    final int _cursorIndexOfLastShowTime2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "lastShowTime");
                    final int _cursorIndexOfTotalNum2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "totalNum");
                    final int _cursorIndexOfVersionId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "versionId");
                    final int _cursorIndexOfPageId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "pageId");
                    final int _cursorIndexOfAdvertisType2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "advertisType");
                    final int _cursorIndexOfNextAdIntervalTime2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "nextAdIntervalTime");
                    final int _cursorIndexOfLoopUnit2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "loopUnit");
                    final int _cursorIndexOfLoopNum2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "loopNum");
                    final List<AdConfig> _result2 = new ArrayList<AdConfig>(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        final AdConfig _item2;
                        final String _tmpId2;
                        if (_cursor2.isNull(_cursorIndexOfId2)) {
                            _tmpId2 = null;
                        } else {
                            _tmpId2 = _cursor2.getString(_cursorIndexOfId2);
                        }
                        final int _tmpUserId2 = _cursor2.getInt(_cursorIndexOfUserId2);
                        final String _tmpPlatform2;
                        if (_cursor2.isNull(_cursorIndexOfPlatform2)) {
                            _tmpPlatform2 = null;
                        } else {
                            _tmpPlatform2 = _cursor2.getString(_cursorIndexOfPlatform2);
                        }
                        final String _tmpPage2;
                        if (_cursor2.isNull(_cursorIndexOfPage2)) {
                            _tmpPage2 = null;
                        } else {
                            _tmpPage2 = _cursor2.getString(_cursorIndexOfPage2);
                        }
                        final String _tmpPageTitle2;
                        if (_cursor2.isNull(_cursorIndexOfPageTitle2)) {
                            _tmpPageTitle2 = null;
                        } else {
                            _tmpPageTitle2 = _cursor2.getString(_cursorIndexOfPageTitle2);
                        }
                        final String _tmpDesc2;
                        if (_cursor2.isNull(_cursorIndexOfDesc2)) {
                            _tmpDesc2 = null;
                        } else {
                            _tmpDesc2 = _cursor2.getString(_cursorIndexOfDesc2);
                        }
                        final int _tmpReward2 = _cursor2.getInt(_cursorIndexOfReward2);
                        final int _tmpShowNum2 = _cursor2.getInt(_cursorIndexOfShowNum2);
                        final int _tmpInterval2 = _cursor2.getInt(_cursorIndexOfInterval2);
                        final long _tmpLastShowTime2 = _cursor2.getLong(_cursorIndexOfLastShowTime2);
                        final int _tmpTotalNum2 = _cursor2.getInt(_cursorIndexOfTotalNum2);
                        final int _tmpVersionId2 = _cursor2.getInt(_cursorIndexOfVersionId2);
                        final int _tmpPageId2 = _cursor2.getInt(_cursorIndexOfPageId2);
                        final int _tmpAdvertisType2 = _cursor2.getInt(_cursorIndexOfAdvertisType2);
                        final int _tmpNextAdIntervalTime2 = _cursor2.getInt(_cursorIndexOfNextAdIntervalTime2);
                        final String _tmpLoopUnit2;
                        if (_cursor2.isNull(_cursorIndexOfLoopUnit2)) {
                            _tmpLoopUnit2 = null;
                        } else {
                            _tmpLoopUnit2 = _cursor2.getString(_cursorIndexOfLoopUnit2);
                        }
                        final int _tmpLoopNum2 = _cursor2.getInt(_cursorIndexOfLoopNum2);
                        _item2 = new AdConfig(_tmpId2, _tmpUserId2, _tmpPlatform2, _tmpPage2, _tmpPageTitle2, _tmpDesc2, _tmpReward2, _tmpShowNum2, _tmpInterval2, _tmpLastShowTime2, _tmpTotalNum2, _tmpVersionId2, _tmpPageId2, _tmpAdvertisType2, _tmpNextAdIntervalTime2, _tmpLoopUnit2, _tmpLoopNum2);
                        _result2.add(_item2);
                    }
                    return _result2;
                } finally {
                    // Only the cursor is closed on each run, because the shared statement must
                    // outlive this call.
                    _cursor2.close();
                }
            }

            // Returns the statement to the pool only when the garbage collector finalizes the
            // callable.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }
}
