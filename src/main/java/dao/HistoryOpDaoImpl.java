package dao;

import androidx.room.RoomDatabase;

public final class HistoryOpDaoImpl implements HistoryOpDao {
    public final RoomDatabase __db;

    public HistoryOpDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
