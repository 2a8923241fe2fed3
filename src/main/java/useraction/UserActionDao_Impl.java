/*
 * Reads and writes the user_action_show_time table, which holds one show time per id.
 * queryShowTime gives a Flowable that runs its query again whenever the table changes, while find
 * reads once on the calling thread. insert writes inside a transaction, and both deletes go
 * through run, which binds an optional argument and executes a shared statement in its own
 * transaction.
 */
package useraction;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elritix.data.useraction.database.entity.UserActionDialogTimeEntity;

import dao.UserActionDao;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class UserActionDao_Impl implements UserActionDao {
    /**
     * The one database that every statement, query and transaction here runs against.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UserActionDialogTimeEntity> __insertAdapter;
    public final SharedSQLiteStatement __deleteAllQuery;
    public final SharedSQLiteStatement __deleteBeforeQuery;

    public UserActionDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapter = new EntityInsertionAdapter<UserActionDialogTimeEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a row whose key clashes replaces the old row instead
                // of failing, so saving the same id again overwrites its show time.
                return "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserActionDialogTimeEntity value) {
                // Bind indexes start at 1 and follow the column list: the entity's id, then its
                // time into showTime.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.time);
            }
        };
        // A SharedSQLiteStatement is compiled once and reused; run acquires it and gives it back
        // after each call.
        this.__deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from user_action_show_time";
            }
        };
        this.__deleteBeforeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows strictly older than the argument go: with show times 100 and 200,
                // deleteBefore(200) removes just the row at 100.
                return "delete from user_action_show_time where showTime<?";
            }
        };
    }

    @Override
    public Flowable<UserActionDialogTimeEntity> queryShowTime(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
        _statement.bindLong(1, id);
        // Naming the table makes the Flowable call the callable again, with the same bound
        // statement, each time user_action_show_time changes.
        return RxRoom.createFlowable(__db, new String[]{"user_action_show_time"}, new Callable<UserActionDialogTimeEntity>() {
            @Override
            public UserActionDialogTimeEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are read by position, so this relies on select * returning id first
                    // and showTime second; with no row for the id the result is null.
                    return _cursor.moveToFirst()
                            ? new UserActionDialogTimeEntity(_cursor.getInt(0), _cursor.getInt(1)) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is shared by every rerun of the callable, so it goes back to the
                // pool only when the callable itself is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public UserActionDialogTimeEntity find(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
        _statement.bindLong(1, id);
        // Room's guard against running this blocking query inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst()
                    ? new UserActionDialogTimeEntity(_cursor.getInt(0), _cursor.getInt(1)) : null;
        } finally {
            _cursor.close();
            // The statement goes back to the pool only after the cursor over it is closed.
            _statement.release();
        }
    }

    @Override
    public void insert(UserActionDialogTimeEntity entity) {

        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapter.insert(entity);
            // endTransaction commits only when this was reached; if the insert throws, the
            // transaction is rolled back and the table is left unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        run(__deleteAllQuery, null);
    }

    @Override
    public void deleteBefore(int time) {
        // The int time is widened to a long, because statements bind integers only as longs.
        run(__deleteBeforeQuery, (long) time);
    }

    /**
     * A null arg binds nothing, which suits deleteAll, whose query has no parameter.
     */
    private void run(SharedSQLiteStatement query, Long arg) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = query.acquire();
        if (arg != null) {
            _stmt.bindLong(1, arg);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, so the next call can acquire
            // it again.
            query.release(_stmt);
        }
    }
}
