package dao;

import androidx.room.RoomDatabase;

public final class PopupActDaoImpl implements PopupActDao {
    public final RoomDatabase __db;

    public PopupActDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
