/*
 * Stores popup entries in a Room table. Inserts replace conflicting rows. observe turns the full
 * table into a Flowable that re-reads every row whenever Room reports a change to PopupActEntity.
 * delete and clear share the run helper, and the inserts are wrapped in transactions, so insertAll
 * keeps the whole list or, if it throws, none of it. Nullable text fields go through bindText so
 * they are stored as SQL NULL.
 */
package dao;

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

import entity.PopupActEntity;

public final class PopupActDaoImpl implements PopupActDao {
    /**
     * Database used for every statement, transaction and change notification in this class.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PopupActEntity> __insertAdapterOfPopupActEntity;
    public final SharedSQLiteStatement __deleteQuery;
    public final SharedSQLiteStatement __clearQuery;

    public PopupActDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPopupActEntity = new EntityInsertionAdapter<PopupActEntity>(database) {
            @Override
            public String createQuery() {
                // Twelve placeholders; popupId fills id, cancelRect fills cancelRectF and
                // confirmRect fills confirmRectF.
                return "INSERT OR REPLACE INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PopupActEntity value) {
                stmt.bindLong(1, value.popupId);
                stmt.bindLong(2, value.popPosition);
                // These four fields fill placeholders 3 to 6 in array order, so reordering the
                // array reorders the columns they land in.
                String[] texts = {value.title, value.desc, value.image, value.url};
                for (int i = 0; i < texts.length; i++) {
                    bindText(stmt, 3 + i, texts[i]);
                }
                // Index 7 continues right after the four text columns bound by the loop.
                stmt.bindLong(7, value.startTime);
                stmt.bindLong(8, value.endTime);
                bindText(stmt, 9, value.icon);
                bindText(stmt, 10, value.cancelRect);
                bindText(stmt, 11, value.confirmRect);
                stmt.bindLong(12, value.displayTime);
            }
        };
        this.__deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes at most the rows whose id equals the bound value; an unknown id changes
                // nothing.
                return "delete from PopupActEntity where id=?";
            }
        };
        this.__clearQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no placeholder, so it is run with no bound argument.
                return "delete from PopupActEntity";
            }
        };
    }

    /**
     * Binds SQL NULL for a null string and the string itself otherwise.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Flowable<List<PopupActEntity>> observe(int userId) {
        // userId is not bound: the query has no placeholder, so every caller gets the same full
        // table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from PopupActEntity", 0);
        // Emits once on subscription and runs the callable again after each change Room records on
        // the PopupActEntity table.
        return RxRoom.createFlowable(__db, new String[]{"PopupActEntity"}, new Callable<List<PopupActEntity>>() {
            @Override
            public List<PopupActEntity> call() {
                // The same statement is reused for every re-query of this Flowable, so it is
                // released only in finalize, not after each read.
                final Cursor c = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PopupActEntity> result = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        // Constructor arguments follow the column list of the insert statement,
                        // one for one.
                        result.add(new PopupActEntity(c.getLong(c.getColumnIndexOrThrow("id")),
                                c.getInt(c.getColumnIndexOrThrow("popPosition")),
                                c.getString(c.getColumnIndexOrThrow("title")),
                                c.getString(c.getColumnIndexOrThrow("desc")),
                                c.getString(c.getColumnIndexOrThrow("image")),
                                c.getString(c.getColumnIndexOrThrow("url")),
                                c.getLong(c.getColumnIndexOrThrow("startTime")),
                                c.getLong(c.getColumnIndexOrThrow("endTime")),
                                c.getString(c.getColumnIndexOrThrow("icon")),
                                c.getString(c.getColumnIndexOrThrow("cancelRectF")),
                                c.getString(c.getColumnIndexOrThrow("confirmRectF")),
                                c.getLong(c.getColumnIndexOrThrow("displayTime"))));
                    }
                    return result;
                } finally {
                    // The cursor is closed after every read, including when a column lookup
                    // throws.
                    c.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the garbage collector reclaims the callable, which is when the
                // shared statement goes back to Room.
                _statement.release();
            }
        });
    }

    @Override
    public void insert(PopupActEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfPopupActEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<PopupActEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities are written in one transaction; an exception on any of them rolls back
            // the rest.
            __insertAdapterOfPopupActEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        // The id is widened to long so that one run helper binds with bindLong.
        run(__deleteQuery, (long) id);
    }

    @Override
    public void clear() {
        // A null argument means nothing is bound, which fits the clear statement's lack of
        // placeholders.
        run(__clearQuery, null);
    }

    private void run(SharedSQLiteStatement query, Long arg) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = query.acquire();
        // Only statements with a single placeholder receive a value.
        if (arg != null) {
            _stmt.bindLong(1, arg);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned after the transaction ends, on success and on failure.
            query.release(_stmt);
        }
    }
}
