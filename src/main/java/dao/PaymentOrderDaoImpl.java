package dao;

import androidx.room.RoomDatabase;

public final class PaymentOrderDaoImpl implements PaymentOrderDao {
    public final RoomDatabase __db;

    public PaymentOrderDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
