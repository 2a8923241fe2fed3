/*
 * Runs the search_history SQL behind SearchHistoryDao on a Room database. The constructor prepares
 * one insert adapter and two reusable delete statements. Each write runs in its own transaction
 * and gives its statement back afterwards, while getKeywords returns a Flowable that reruns its
 * query whenever Room sees search_history change.
 */
package searchhistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import xa.SearchHistoryEntity;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SearchHistoryEntity> __insertAdapterOfSearchHistoryEntity;
    public final SharedSQLiteStatement __deleteKeywordQuery;
    public final SharedSQLiteStatement __deleteAllQuery;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key or unique column
                // replace that row instead of failing.
                return "INSERT OR REPLACE INTO `search_history` (`id`,`keyword`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
                // Parameters are 1-based and follow the column list: 1 is id, 2 is keyword; nulls
                // need bindNull because the typed binders take none.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.keyword == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.keyword);
                }
            }
        };
        this.__deleteKeywordQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from search_history where keyword=?";
            }
        };
        this.__deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from search_history";
            }
        };
    }

    @Override
    public void insertKeyword(SearchHistoryEntity entity) {
        __db.assertNotSuspendingTransaction();
        // endTransaction commits only after setTransactionSuccessful has run, so an exception from
        // the insert rolls the row back.
        __db.beginTransaction();
        try {
            __insertAdapterOfSearchHistoryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<String>> getKeywords(int size) {
        // The trailing 1 is the number of bind arguments. With size 10 and ids 1 to 15, the
        // newest-first limit returns keywords for ids 15 down to 6.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select keyword from search_history order by id desc limit ?", 1);
        _statement.bindLong(1, size);
        // The table list tells Room which writes make the Flowable call again and emit a fresh
        // list.
        return RxRoom.createFlowable(__db, new String[]{"search_history"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this callable is collected, because each
                // rerun reuses the same bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteKeyword(String keyword) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and handed back in finally. A null keyword
        // deletes nothing, because keyword=NULL is never true in SQL.
        final SupportSQLiteStatement _stmt = __deleteKeywordQuery.acquire();
        if (keyword == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, keyword);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteKeywordQuery.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteAllQuery.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAllQuery.release(_stmt);
        }
    }
}
