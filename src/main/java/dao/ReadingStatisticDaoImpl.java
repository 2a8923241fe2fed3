package dao;

import androidx.room.RoomDatabase;

public final class ReadingStatisticDaoImpl implements ReadingStatisticDao {
    public final RoomDatabase __db;

    public ReadingStatisticDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
