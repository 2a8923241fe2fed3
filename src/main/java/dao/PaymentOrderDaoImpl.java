/*
 * Implements the payment order DAO on a Room database. Inserts replace a conflicting row, and
 * reads map each cursor row into a LocalOrder. The token update and the delete are shared prepared
 * statements. Both reads go through the private query helper, which binds every argument as a
 * string. Both statement writes go through run, which binds nulls as SQL NULL and executes inside
 * a transaction. Every public method asserts it is not inside a suspending transaction, and query
 * and run free their cursor and statements in finally blocks, so a failed call still returns them
 * to Room.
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
import entity.LocalOrder;
import java.util.ArrayList;
import java.util.List;

public final class PaymentOrderDaoImpl implements PaymentOrderDao {
    /**
     * Database that all statements are compiled against and all transactions are opened on.
     */
    public final RoomDatabase __db;
    /**
     * Room compiles this insert statement once and reuses it on each insert call.
     */
    public final EntityInsertionAdapter<LocalOrder> __insertAdapterOfLocalOrder;
    public final SharedSQLiteStatement __updateTokenQuery;
    public final SharedSQLiteStatement __deleteQuery;

    public PaymentOrderDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfLocalOrder = new EntityInsertionAdapter<LocalOrder>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that conflicts on a unique key overwrite the stored
                // row in full, purchaseToken included, instead of failing.
                return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalOrder value) {
                // Bind positions follow the column list of the query, where field and column names
                // differ: goodId fills coin, goodType fills premium, remark fills statusDesc and
                // expireTime fills expiryTime.
                stmt.bindString(1, value.skuId);
                stmt.bindString(2, value.orderId);
                stmt.bindLong(3, value.goodId);
                stmt.bindLong(4, value.goodType);
                stmt.bindDouble(5, value.price);
                stmt.bindLong(6, value.createTime);
                stmt.bindLong(7, value.status);
                stmt.bindString(8, value.remark);
                stmt.bindLong(9, value.expireTime);
                stmt.bindString(10, value.channel);
                stmt.bindLong(11, value.orderType);
                stmt.bindString(12, value.purchaseToken);
            }
        };
        this.__updateTokenQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // coalesce keeps the stored id when orderId is bound as NULL, so updateToken("s1",
                // "c1", "t", null) changes only purchaseToken; the token itself has no such guard
                // and is written as given.
                return "update payment_order set purchaseToken=?, id=coalesce(?, id) where skuId=? and channel=?";
            }
        };
        this.__deleteQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A key that matches no row deletes nothing and raises no error.
                return "delete from payment_order where skuId=? and channel=?";
            }
        };
    }

    @Override
    public void insert(LocalOrder order) {
        // The transaction commits only once setTransactionSuccessful is reached; if the adapter
        // throws, endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfLocalOrder.insert(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LocalOrder> getAll() {
        // No ORDER BY, so rows come back in whatever order SQLite scans them.
        return query("select * from payment_order");
    }

    @Override
    public LocalOrder find(String skuId, String channel) {
        // Both key parts go in as strings, in the order of the placeholders.
        final List<LocalOrder> orders = query("select * from payment_order where skuId=? and channel=?", skuId, channel);
        // An empty result maps to null; if more than one row matches, only the first is returned.
        return orders.isEmpty() ? null : orders.get(0);
    }

    private List<LocalOrder> query(String sql, String... args) {
        // The placeholder count is taken from args, so sql must contain exactly args.length
        // question marks; getAll passes none.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // SQLite placeholders are 1-based, so args[0] fills index 1.
            statement.bindString(i + 1, args[i]);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Pre-sizing to the row count avoids regrowing the list while reading.
            final List<LocalOrder> orders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes eleven columns in this exact order, which differs from the
                // insert column list only by leaving purchaseToken out.
                final LocalOrder order = new LocalOrder(
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "skuId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "coin")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "premium")),
                        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "price")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "status")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "statusDesc")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "expiryTime")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "channel")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "orderType")));
                // purchaseToken is not a constructor parameter, so it is copied onto the field
                // after construction.
                order.purchaseToken = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken"));
                orders.add(order);
            }
            return orders;
        } finally {
            // Closing the cursor and releasing the query here also runs when getColumnIndexOrThrow
            // throws for a missing column.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateToken(String skuId, String channel, String purchaseToken, String orderId) {
        // Arguments are passed in placeholder order (token, id, sku, channel), not in the
        // parameter order of this method.
        run(__updateTokenQuery, purchaseToken, orderId, skuId, channel);
    }

    @Override
    public void delete(String skuId, String channel) {
        // Key order matches the delete statement: skuId first, then channel.
        run(__deleteQuery, skuId, channel);
    }

    /**
     * Binds args to placeholders 1..n and executes the shared statement in its own transaction.
     */
    private void run(SharedSQLiteStatement query, String... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = query.acquire();
        for (int i = 0; i < args.length; i++) {
            // A null argument must be bound as SQL NULL; updateToken relies on this so that
            // coalesce keeps the stored id.
            if (args[i] == null) {
                stmt.bindNull(i + 1);
            } else {
                stmt.bindString(i + 1, args[i]);
            }
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is handed back after the transaction ends, including when execution
            // throws, so the shared statement stays usable.
            query.release(stmt);
        }
    }
}
