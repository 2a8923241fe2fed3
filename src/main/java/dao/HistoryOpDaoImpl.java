/*
 * Stores reading-history entries in the history_op table through Room. It inserts rows, lists a
 * user's rows ordered by id, moves guest rows to a user and deletes a user's rows. The move and
 * the delete both go through the private run helper, which binds one uid into a reused statement
 * and executes it in a transaction.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ReadRecord;
import java.util.ArrayList;
import java.util.List;

public final class HistoryOpDaoImpl implements HistoryOpDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReadRecord> __insertAdapterOfReadRecord;
    public final SharedSQLiteStatement __transferUidQuery;
    public final SharedSQLiteStatement __deleteAllQuery;

    public HistoryOpDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert that clashes with an existing row throw and undo that
                // statement, unlike the REPLACE used by the other library and download inserts.
                return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
                // A null id is bound as NULL; if id is the table's integer primary key, SQLite
                // then assigns the value itself.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                stmt.bindLong(2, value.uid);
                stmt.bindLong(3, value.bookId);
                stmt.bindLong(4, value.chapterId);
                stmt.bindLong(5, value.readTime);
            }
        };
        this.__transferUidQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches every row whose uid is 0 or below and gives it the passed uid; rows with
                // uid 0 and -1 both become 42 when 42 is passed.
                return "update history_op set uid=? where uid<=0";
            }
        };
        this.__deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from history_op where uid=?";
            }
        };
    }

    @Override
    public void insert(final ReadRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfReadRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void transferUid(final int uid) {
        run(__transferUidQuery, uid);
    }

    @Override
    public void deleteAll(final int uid) {
        run(__deleteAllQuery, uid);
    }

    @Override
    public List<ReadRecord> getAll(final int uid) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from history_op where uid=? order by id", 1);
        statement.bindLong(1, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // id may be null in ReadRecord, so its index is fetched once for both the isNull check
            // and the read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final List<ReadRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                records.add(new ReadRecord(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "uid")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bookId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "readTime"))));
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Serves both one-parameter statements: binds uid as the only argument, runs the update or
     * delete in a transaction, and releases the statement in finally even when execution throws.
     */
    private void run(final SharedSQLiteStatement query, final int uid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = query.acquire();
        stmt.bindLong(1, uid);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            query.release(stmt);
        }
    }
}
