/*
 * Stores per-user daily reading counters in Room. get reads one row into a ReadingReport, add
 * inserts or replaces, update rewrites both counters of the row whose date and user match, and
 * delete removes that row. Each write runs in its own transaction, and every acquired statement or
 * cursor is freed in a finally block.
 */
package dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ReadingReport;

public final class ReadingStatisticDaoImpl implements ReadingStatisticDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReadingReport> __insertAdapterOfReadingReport;
    public final EntityDeletionOrUpdateAdapter<ReadingReport> __updateAdapterOfReadingReport;
    public final SharedSQLiteStatement __deleteQuery;

    public ReadingStatisticDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfReadingReport = new EntityInsertionAdapter<ReadingReport>(database) {
            @Override
            public String createQuery() {
                // getTotalCount fills totalTimeSeconds and getTodayCount fills pendingTimeSeconds;
                // a row with the same key is replaced whole.
                return "INSERT OR REPLACE INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingReport value) {
                stmt.bindLong(1, value.getDate());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getTotalCount());
                stmt.bindLong(4, value.getTodayCount());
            }
        };
        this.__updateAdapterOfReadingReport = new EntityDeletionOrUpdateAdapter<ReadingReport>(database) {
            @Override
            public String createQuery() {
                // Only the two counters change. If no row matches date and userId, nothing is
                // written and no error is raised.
                return "UPDATE OR ABORT `reading_statistic` SET `totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadingReport value) {
                // The SET values are bound first, then the WHERE keys, matching the placeholder
                // order of the statement.
                stmt.bindLong(1, value.getTotalCount());
                stmt.bindLong(2, value.getTodayCount());
                stmt.bindLong(3, value.getDate());
                stmt.bindLong(4, value.getUserId());
            }
        };
        this.__deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binds userId before date, the reverse of the insert column order.
                return "delete from reading_statistic where userId=? and date=?";
            }
        };
    }

    @Override
    public ReadingReport get(int userId, int date) {
        // Two placeholders, filled with userId and then date.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from reading_statistic where userId=? and date=?", 2);
        statement.bindLong(1, userId);
        statement.bindLong(2, date);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // No matching row gives null; if several rows matched, only the first would be read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The constructor takes date before userId, the reverse of the parameter order of get.
            return new ReadingReport(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "totalTimeSeconds")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pendingTimeSeconds")));
        } finally {
            cursor.close();
            // Runs even when a column lookup throws, so the pooled query is always returned.
            statement.release();
        }
    }

    @Override
    public void add(ReadingReport report) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfReadingReport.insert(report);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ReadingReport report) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of rows changed is discarded, so updating a missing row does not fail.
            __updateAdapterOfReadingReport.handle(report);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int userId, int date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __deleteQuery.acquire();
        stmt.bindLong(1, userId);
        stmt.bindLong(2, date);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, so the shared statement is reusable whether or
            // not the delete succeeded.
            __deleteQuery.release(stmt);
        }
    }
}
