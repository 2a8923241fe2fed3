package com.elritix.data.database;

import androidx.room.RoomDatabase;

import app.book.dao.AdsConfigDao;
import app.book.dao.BaseUserDao;
import app.book.dao.BookDao;
import app.book.dao.BookRecordDao;
import app.book.dao.BookShelfDao;
import app.book.dao.BookShelfQuery;
import app.book.dao.BookmarkDao;
import app.book.dao.ChapterProgressDao;
import app.book.dao.ExtendBookQuery;
import app.book.dao.ShelfOpDao;
import dao.HistoryOpDao;
import dao.PaymentOrderDao;
import dao.PopupActDao;
import dao.ReadingStatisticDao;
import dao.SubscribeDao;

/**
 * The app's main Room database (schema version 30); AppDatabase_Impl is its generated body.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract BaseUserDao userDao();

    public abstract BookDao bookDao();

    public abstract BookRecordDao bookRecordDao();

    public abstract ShelfOpDao shelfOpDao();

    public abstract HistoryOpDao historyOpDao();

    public abstract ReadingStatisticDao readingStatisticDao();

    public abstract SubscribeDao subscribeDao();

    public abstract PaymentOrderDao paymentOrderDao();

    public abstract ExtendBookQuery extendBookQuery();

    public abstract BookShelfQuery bookShelfQuery();

    public abstract PopupActDao popupActDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract AdsConfigDao adsConfigDao();

    public abstract BookShelfDao bookShelfDao();

    public abstract ChapterProgressDao chapterProgressDao();

    /** The download table's DAO, under the name the book repository calls. */
    public ChapterProgressDao chapterDownloadDao() {
        return chapterProgressDao();
    }

    /** The download table's DAO, under the name the download screen's record task calls. */
    public ChapterProgressDao downloadRecordDao() {
        return chapterProgressDao();
    }

    /**
     * The login token lives on the user row, so the user DAO also serves as the token DAO.
     */
    public BaseUserDao tokenDao() {
        return userDao();
    }

    @Override
    public void clearAllTables() {
        final androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : new String[]{"user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
