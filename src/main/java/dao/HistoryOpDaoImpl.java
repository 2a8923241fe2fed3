package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ReadRecord;

public final class HistoryOpDaoImpl implements HistoryOpDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReadRecord> __insertAdapterOfReadRecord;
    public final SharedSQLiteStatement __transferUidQuery;

    public HistoryOpDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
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
                return "update history_op set uid=? where uid<=0";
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
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __transferUidQuery.acquire();
        stmt.bindLong(1, uid);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __transferUidQuery.release(stmt);
        }
    }
}
