package dao;

import androidx.room.RoomDatabase;

import app.book.dao.ChapterProgressDao;

public final class ChapterProgressDaoImpl implements ChapterProgressDao {
    public final RoomDatabase __db;

    public ChapterProgressDaoImpl(RoomDatabase database) {
        this.__db = database;
    }
}
