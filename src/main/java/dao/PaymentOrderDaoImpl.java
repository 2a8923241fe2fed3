package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.LocalOrder;

import java.util.ArrayList;
import java.util.List;

public final class PaymentOrderDaoImpl implements PaymentOrderDao {
    public final RoomDatabase __db;

    public PaymentOrderDaoImpl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public void insert(LocalOrder order) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement("INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        stmt.bindString(1, order.skuId);
        stmt.bindString(2, order.orderId);
        stmt.bindLong(3, order.goodId);
        stmt.bindLong(4, order.goodType);
        stmt.bindDouble(5, order.price);
        stmt.bindLong(6, order.createTime);
        stmt.bindLong(7, order.status);
        stmt.bindString(8, order.remark);
        stmt.bindLong(9, order.expireTime);
        stmt.bindString(10, order.channel);
        stmt.bindLong(11, order.orderType);
        stmt.bindString(12, order.purchaseToken);
        __db.beginTransaction();
        try {
            stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LocalOrder> getAll() {
        return query("SELECT * FROM `payment_order` ORDER BY `createTime` DESC", new Object[0]);
    }

    @Override
    public LocalOrder find(String skuId, String channel) {
        List<LocalOrder> orders = query("SELECT * FROM `payment_order` WHERE `skuId` = ? AND `channel` = ?", new Object[]{skuId, channel});
        return orders.isEmpty() ? null : orders.get(0);
    }

    @Override
    public void delete(String skuId, String channel) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement("DELETE FROM `payment_order` WHERE `skuId` = ? AND `channel` = ?");
        stmt.bindString(1, skuId);
        stmt.bindString(2, channel);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private List<LocalOrder> query(String sql, Object[] args) {
        __db.assertNotSuspendingTransaction();
        List<LocalOrder> orders = new ArrayList<>();
        try (Cursor c = __db.query(sql, args)) {
            while (c.moveToNext()) {
                LocalOrder order = new LocalOrder(
                        c.getString(c.getColumnIndexOrThrow("skuId")), c.getString(c.getColumnIndexOrThrow("id")),
                        c.getInt(c.getColumnIndexOrThrow("coin")), c.getInt(c.getColumnIndexOrThrow("premium")),
                        c.getDouble(c.getColumnIndexOrThrow("price")), c.getLong(c.getColumnIndexOrThrow("createTime")),
                        c.getInt(c.getColumnIndexOrThrow("status")), c.getString(c.getColumnIndexOrThrow("statusDesc")),
                        c.getLong(c.getColumnIndexOrThrow("expiryTime")), c.getString(c.getColumnIndexOrThrow("channel")),
                        c.getInt(c.getColumnIndexOrThrow("orderType")));
                order.purchaseToken = c.getString(c.getColumnIndexOrThrow("purchaseToken"));
                orders.add(order);
            }
        }
        return orders;
    }
}
