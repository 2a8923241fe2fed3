/*
 * Implements the app's Room database. createOpenHelper gives RoomOpenHelper a delegate that does
 * four jobs: it builds the schema (version 30) on a fresh file, drops it for a destructive
 * rebuild, checks an existing file's tables, indices and views against expected layouts, and hooks
 * the open and migration events. createInvalidationTracker names the observable tables and lists
 * the tables each view reads, so change notifications reach queries on views. Each DAO accessor
 * builds its DAO once, under a lock on this database object, and caches it in a volatile field.
 * Every DAO receives this database to run its statements through the helper built here.
 */
package com.elritix.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.book.dao.AdsConfigDao;
import app.book.dao.AdsConfigDaoImpl;
import app.book.dao.BaseUserDao;
import app.book.dao.BookDao;
import app.book.dao.BookDao2;
import app.book.dao.BookRecordDao;
import dao.BookRecordDaoImpl;
import app.book.dao.BookShelfDao;
import app.book.dao.BookShelfQueryImpl;
import app.book.dao.BookShelfDaoImpl;
import app.book.dao.BookShelfQuery;
import app.book.dao.BookmarkDao;
import app.book.dao.BookmarkDaoImpl;
import app.book.dao.ChapterProgressDao;
import dao.ChapterProgressDaoImpl;
import dao.CommentLikeDao;
import app.book.dao.ExtendBookDao;
import app.book.dao.ExtendBookQuery;
import dao.HistoryOpDao;
import dao.HistoryOpDaoImpl;
import dao.PaymentOrderDao;
import dao.PaymentOrderDaoImpl;
import dao.PopupActDao;
import dao.PopupActDaoImpl;
import dao.ReadingStatisticDao;
import dao.ReadingStatisticDaoImpl;
import searchhistory.SearchHistoryDao;
import app.book.dao.ShelfOpDao;
import app.book.dao.ShelfOpDaoImpl;
import dao.SubscribeDao;
import app.book.dao.SubscribeDaoImpl;
import dao.UserActionDao;
import app.book.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class. Its state is the set of cached DAO fields. Each field is written only
 * inside a synchronized(this) block in its accessor and is read first without the lock. For that
 * reason every field is volatile.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked first read in userDao() see an instance fully built by another
     * thread. Without it, the double-checked locking could publish a partly constructed object to
     * a second thread.
     */
    public volatile UserDaoImpl userDao;

    /**
     * Typed as BookDao2 but handed out by bookDao() as a BookDao, so BookDao2 must implement
     * BookDao for this to compile.
     */
    public volatile BookDao2 bookDao;

    /**
     * Filled by bookRecordDao(); stays null until that accessor is first called.
     */
    public volatile BookRecordDaoImpl bookRecordDao;

    public volatile ShelfOpDaoImpl shelfOpDao;

    public volatile HistoryOpDaoImpl historyOpDao;

    public volatile ReadingStatisticDaoImpl readingStatisticDao;

    public volatile SubscribeDaoImpl subscribeDao;

    public volatile PaymentOrderDaoImpl paymentOrderDao;

    /**
     * Backs extendBookQuery(), which returns it as an ExtendBookQuery, so ExtendBookDao must
     * implement that interface.
     */
    public volatile ExtendBookDao extendBookDao;

    /**
     * Despite its name, this field backs bookShelfQuery() and holds a BookShelfQueryImpl.
     */
    public volatile BookShelfQueryImpl bookShelfDao;

    public volatile PopupActDaoImpl popupActDao;

    public volatile BookmarkDaoImpl bookmarkDao;

    public volatile AdsConfigDaoImpl adsConfigDao;

    /**
     * Backs bookShelfDao(). The two shelf accessors fill different fields, so each keeps its own
     * instance.
     */
    public volatile BookShelfDaoImpl bookShelfDao2;

    /**
     * Filled by chapterProgressDao(); like the other fields, it is set at most once per database
     * instance.
     */
    public volatile ChapterProgressDaoImpl chapterProgressDao;

    /**
     * Room's base class calls this with the builder's configuration. It returns the helper whose
     * open sequence drives the delegate below. A fresh file gets createAllTables, then onCreate.
     * An older stored version runs the configured migrations between onPreMigrate and
     * onPostMigrate and checks the result with onValidateSchema. Every successful open ends in
     * onOpen.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 30 is the schema version. RoomOpenHelper compares it with the version stored in the file
        // to choose between creating, migrating or just opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(30) {
            // Runs for a new file, and after dropAllTables when a destructive rebuild is allowed.
            // Tables and indices use IF NOT EXISTS, so they are only created where absent. The
            // statements run in order: tables first, then indices, then views. The views must come
            // after the tables, because each view selects from tables that must already exist.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // uid is the single key. token and lastLoginTime are the only nullable columns,
                // which is why onValidateSchema marks just those two with notNull false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                // bookId alone is the key, and vert is the only nullable column. The extend_book
                // view joins this table to library on bookId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`))");
                // The composite key (bookId, uid) allows one row per book per user. Both views
                // read this table, and extend_book_shelf matches its uid against
                // book_shelf.userId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `isGive` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))");
                // id is the key. The like column name is quoted because LIKE is an SQL operator
                // keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so validation expects
                // notNull false for it. AUTOINCREMENT makes SQLite hand out ids above any ever
                // used, tracked in sqlite_sequence, so ids of deleted rows are not reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `op` INTEGER NOT NULL)");
                // Same key shape as shelf_op. No unique index covers uid, bookId or chapterId, so
                // repeated reads of one chapter can produce several rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)");
                // Rows are identified by an auto-incremented id, while the unique index created
                // next keeps each keyword to a single row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)");
                // A second insert of the same keyword violates this index. What happens then
                // (failure, ignore or replace) depends on the conflict strategy of the DAO doing
                // the insert.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_keyword` ON `search_history` (`keyword`)");
                // The key (date, userId) gives one row per user per date value. Repeated writes
                // for the same day must update that row rather than add one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))");
                // The three-column key (bookId, chapterId, userId) stores one row per chapter per
                // book per user.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `subscribe` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `chapterId`, `userId`))");
                // Keyed by (skuId, channel), not by id. Two orders for the same sku on the same
                // channel cannot coexist as separate rows, and id itself carries no uniqueness
                // rule.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`skuId`, `channel`))");
                // The table name keeps this mixed-case spelling. The same spelling appears in
                // dropAllTables, onValidateSchema and the tracker's table list, and TableInfo
                // compares names as plain strings.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One row per id, holding a single showTime value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Unlike shelf_op, this id column adds NOT NULL after AUTOINCREMENT, so validation
                // expects notNull true for it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Makes (bookId, chapterId, chapterPosition, userId) unique. A user can hold at
                // most one bookmark per position in a chapter, whatever the auto-assigned id.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `bookmarkIndex` ON `bookmark` (`bookId`, `chapterId`, `chapterPosition`, `userId`)");
                // The key order is page then userId. id is an ordinary TEXT column and is not
                // unique. interval is quoted like every other name here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`page`, `userId`))");
                // The four-column key (tId, bookId, folderName, userId) lets one book sit in
                // several folders for the same user. The order column is quoted because ORDER is
                // an SQL keyword. vert is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`tId`, `bookId`, `folderName`, `userId`))");
                // Keyed by (bookId, userId): one download record per book per user. vert is again
                // the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `downloadState` INTEGER NOT NULL, `downloadedChapterNum` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `downloadingChapterNum` INTEGER NOT NULL, `vert` TEXT, PRIMARY KEY(`bookId`, `userId`))");
                // The inner join keeps only library rows that have a matching book row. select *
                // carries both tables' bookId columns into the view.
                _db.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
                // The left outer join keeps every shelf row. The library columns come out NULL
                // when the user has no library row for that book. Matching needs both bookId and
                // the user id to agree.
                _db.execSQL("CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
                // Room keeps its schema identity in this table, separate from the app tables
                // above.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads row 42 on each open and compares it with the first hash passed to
                // RoomOpenHelper below. This literal and that argument must stay identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '274aac1011751683d28a453625c6cdfc')");
            }

            // Drops every app table and both views that createAllTables makes, so a destructive
            // rebuild starts from an empty schema and all stored rows are lost. room_master_table
            // is not dropped here.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `book`");
                _db.execSQL("DROP TABLE IF EXISTS `library`");
                _db.execSQL("DROP TABLE IF EXISTS `comment_like`");
                _db.execSQL("DROP TABLE IF EXISTS `shelf_op`");
                _db.execSQL("DROP TABLE IF EXISTS `history_op`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                _db.execSQL("DROP TABLE IF EXISTS `reading_statistic`");
                _db.execSQL("DROP TABLE IF EXISTS `subscribe`");
                _db.execSQL("DROP TABLE IF EXISTS `payment_order`");
                _db.execSQL("DROP TABLE IF EXISTS `PopupActEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`");
                _db.execSQL("DROP TABLE IF EXISTS `bookmark`");
                _db.execSQL("DROP TABLE IF EXISTS `ads_config`");
                _db.execSQL("DROP TABLE IF EXISTS `book_shelf`");
                _db.execSQL("DROP TABLE IF EXISTS `download`");
                // Views need DROP VIEW; SQLite rejects DROP TABLE on a view.
                _db.execSQL("DROP VIEW IF EXISTS `extend_book`");
                _db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                // The null check covers a configuration that has no callback list.
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int i = 0; i < _size; i++) {
                        // Callbacks take no action here; each entry only has to be present.
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            // Runs once, right after createAllTables builds a fresh file.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int i = 0; i < _size; i++) {
                        // Callbacks take no action here; each entry only has to be present.
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            // Runs on every successful open, after any create or migrate step.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle first, so code reached from the tracker setup and from
                // the callbacks finds this database already open.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection. It has to run before the
                // callbacks, which may query or observe tables as soon as they are called.
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int i = 0; i < _size; i++) {
                        // Unlike the loops in onCreate and dropAllTables, this loop calls each
                        // callback's onOpen with the open database, in list order.
                        mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Empty: no preparation happens before the migrations run.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
                // Once migrations finish, removes any triggers that carry Room's FTS content-sync
                // naming from the file.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table and reads the file's actual layout with
            // TableInfo.read. It returns at the first mismatch, so tables later in the order are
            // not checked. A false result carries a message naming the table, the entity class and
            // both layouts, and RoomOpenHelper refuses the file with that message.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The TableInfo.Column arguments are: name, type affinity, notNull, position in
                // the primary key (0 when not part of it), default value, and where the definition
                // comes from. The capacity of 20 matches the column count but only sizes the map.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
                // uid carries position 1 as the only key column, matching PRIMARY KEY(`uid`).
                _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsUser.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("email_verify", new TableInfo.Column("email_verify", "INTEGER", true, 0, null, 1));
                _columnsUser.put("regTime", new TableInfo.Column("regTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vipTime", new TableInfo.Column("vipTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vipExpiredTime", new TableInfo.Column("vipExpiredTime", "INTEGER", true, 0, null, 1));
                _columnsUser.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, 1));
                _columnsUser.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
                _columnsUser.put("dedicated_premium", new TableInfo.Column("dedicated_premium", "INTEGER", true, 0, null, 1));
                _columnsUser.put("checkedIn", new TableInfo.Column("checkedIn", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vipState", new TableInfo.Column("vipState", "INTEGER", true, 0, null, 1));
                _columnsUser.put("lastLoginType", new TableInfo.Column("lastLoginType", "INTEGER", true, 0, null, 1));
                // token and lastLoginTime get notNull false, agreeing with their CREATE
                // definitions, which lack NOT NULL.
                _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsUser.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", false, 0, null, 1));
                _columnsUser.put("followAuthorNumber", new TableInfo.Column("followAuthorNumber", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_identity", new TableInfo.Column("user_identity", "INTEGER", true, 0, null, 1));
                // With empty foreign-key and index sets, the file's user table must carry none of
                // either for equals to succeed.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // TableInfo.read queries the file's own metadata for this table. equals then
                // compares name, columns, foreign keys and indices. A missing, renamed or retyped
                // column, or a change in nullability or key position, fails here.
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    // The message joins the table name, entity class, and the expected and found
                    // layouts. That text surfaces when opening fails.
                    return new RoomOpenHelper.ValidationResult(false, "user(com.elritix.data.database.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // The capacity of 36 matches the book table's 36 columns.
                final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(36);
                // bookId is key position 1, the whole primary key.
                _columnsBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBook.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, 1));
                _columnsBook.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, 1));
                _columnsBook.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, 1));
                _columnsBook.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
                _columnsBook.put("shortCaption", new TableInfo.Column("shortCaption", "TEXT", true, 0, null, 1));
                _columnsBook.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsBook.put("subcategory", new TableInfo.Column("subcategory", "TEXT", true, 0, null, 1));
                _columnsBook.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, 1));
                _columnsBook.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, 1));
                _columnsBook.put("chapterUpdateTime", new TableInfo.Column("chapterUpdateTime", "INTEGER", true, 0, null, 1));
                _columnsBook.put("voteNumber", new TableInfo.Column("voteNumber", "INTEGER", true, 0, null, 1));
                _columnsBook.put("readNumber", new TableInfo.Column("readNumber", "INTEGER", true, 0, null, 1));
                _columnsBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsBook.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                _columnsBook.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsBook.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0, null, 1));
                _columnsBook.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
                _columnsBook.put("entireSubscribe", new TableInfo.Column("entireSubscribe", "INTEGER", true, 0, null, 1));
                _columnsBook.put("bookUpdateTime", new TableInfo.Column("bookUpdateTime", "INTEGER", true, 0, null, 1));
                _columnsBook.put("chapterLatestUpdate", new TableInfo.Column("chapterLatestUpdate", "INTEGER", true, 0, null, 1));
                _columnsBook.put("evaluation", new TableInfo.Column("evaluation", "TEXT", true, 0, null, 1));
                _columnsBook.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, 1));
                // score is checked as REAL, the affinity from its CREATE definition.
                _columnsBook.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
                _columnsBook.put("bookTag", new TableInfo.Column("bookTag", "TEXT", true, 0, null, 1));
                _columnsBook.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsBook.put("copyright", new TableInfo.Column("copyright", "TEXT", true, 0, null, 1));
                _columnsBook.put("isOriginal", new TableInfo.Column("isOriginal", "INTEGER", true, 0, null, 1));
                _columnsBook.put("ageClass", new TableInfo.Column("ageClass", "TEXT", true, 0, null, 1));
                _columnsBook.put("authorHomeLink", new TableInfo.Column("authorHomeLink", "TEXT", true, 0, null, 1));
                _columnsBook.put("totalPv", new TableInfo.Column("totalPv", "TEXT", true, 0, null, 1));
                _columnsBook.put("vipBookLabel", new TableInfo.Column("vipBookLabel", "INTEGER", true, 0, null, 1));
                _columnsBook.put("bookVip", new TableInfo.Column("bookVip", "INTEGER", true, 0, null, 1));
                _columnsBook.put("isVipPreempt", new TableInfo.Column("isVipPreempt", "INTEGER", true, 0, null, 1));
                // vert is the only book column expected to be nullable.
                _columnsBook.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
                final TableInfo _existingBook = TableInfo.read(_db, "book");
                if (! _infoBook.equals(_existingBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "book(com.elritix.data.database.entity.BookEntity).\n"
                            + " Expected:\n" + _infoBook + "\n"
                            + " Found:\n" + _existingBook);
                }
                // Expected layout for library, which is read by both views.
                final HashMap<String, TableInfo.Column> _columnsLibrary = new HashMap<String, TableInfo.Column>(14);
                // bookId takes key position 1 and uid, put further down, takes position 2,
                // mirroring PRIMARY KEY(`bookId`, `uid`). Swapping the two numbers fails
                // validation even though the columns are the same.
                _columnsLibrary.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsLibrary.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1));
                _columnsLibrary.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("autoSubscribe", new TableInfo.Column("autoSubscribe", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("favTime", new TableInfo.Column("favTime", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, 1));
                _columnsLibrary.put("uid", new TableInfo.Column("uid", "INTEGER", true, 2, null, 1));
                _columnsLibrary.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, 1));
                _columnsLibrary.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, 1));
                _columnsLibrary.put("firstChapterId", new TableInfo.Column("firstChapterId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLibrary = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLibrary = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLibrary = new TableInfo("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
                final TableInfo _existingLibrary = TableInfo.read(_db, "library");
                if (! _infoLibrary.equals(_existingLibrary)) {
                    return new RoomOpenHelper.ValidationResult(false, "library(com.elritix.data.database.entity.BookLibraryEntity).\n"
                            + " Expected:\n" + _infoLibrary + "\n"
                            + " Found:\n" + _existingLibrary);
                }
                final HashMap<String, TableInfo.Column> _columnsCommentLike = new HashMap<String, TableInfo.Column>(2);
                _columnsCommentLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // like is just a map key here. The quoting only matters in SQL text.
                _columnsCommentLike.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCommentLike = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCommentLike = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommentLike = new TableInfo("comment_like", _columnsCommentLike, _foreignKeysCommentLike, _indicesCommentLike);
                final TableInfo _existingCommentLike = TableInfo.read(_db, "comment_like");
                if (! _infoCommentLike.equals(_existingCommentLike)) {
                    return new RoomOpenHelper.ValidationResult(false, "comment_like(com.elritix.data.database.entity.CommentLikeEntity).\n"
                            + " Expected:\n" + _infoCommentLike + "\n"
                            + " Found:\n" + _existingCommentLike);
                }
                final HashMap<String, TableInfo.Column> _columnsShelfOp = new HashMap<String, TableInfo.Column>(4);
                // notNull is false because the column was declared without NOT NULL, even though
                // it is the key.
                _columnsShelfOp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsShelfOp.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                _columnsShelfOp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                _columnsShelfOp.put("op", new TableInfo.Column("op", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShelfOp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShelfOp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShelfOp = new TableInfo("shelf_op", _columnsShelfOp, _foreignKeysShelfOp, _indicesShelfOp);
                final TableInfo _existingShelfOp = TableInfo.read(_db, "shelf_op");
                if (! _infoShelfOp.equals(_existingShelfOp)) {
                    return new RoomOpenHelper.ValidationResult(false, "shelf_op(com.elritix.data.database.entity.ShelfOpEntity).\n"
                            + " Expected:\n" + _infoShelfOp + "\n"
                            + " Found:\n" + _existingShelfOp);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryOp = new HashMap<String, TableInfo.Column>(5);
                // Same reasoning as shelf_op: id is an AUTOINCREMENT key declared without NOT
                // NULL.
                _columnsHistoryOp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHistoryOp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
                _columnsHistoryOp.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                _columnsHistoryOp.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
                _columnsHistoryOp.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryOp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryOp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryOp = new TableInfo("history_op", _columnsHistoryOp, _foreignKeysHistoryOp, _indicesHistoryOp);
                final TableInfo _existingHistoryOp = TableInfo.read(_db, "history_op");
                if (! _infoHistoryOp.equals(_existingHistoryOp)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_op(com.elritix.data.database.entity.HistoryOpEntity).\n"
                            + " Expected:\n" + _infoHistoryOp + "\n"
                            + " Found:\n" + _existingHistoryOp);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                // id again lacks NOT NULL in its CREATE definition, hence false.
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                // The capacity of 1 matches the single expected index.
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
                // The expected index must match the one createAllTables made in name, uniqueness,
                // column list and ASC order. An index renamed in only one of the two places fails
                // the check.
                _indicesSearchHistory.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (! _infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.elritix.data.database.entity.SearchHistoryEntity).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsReadingStatistic = new HashMap<String, TableInfo.Column>(4);
                // date takes position 1 and userId position 2, following PRIMARY KEY(`date`,
                // `userId`).
                _columnsReadingStatistic.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                _columnsReadingStatistic.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
                _columnsReadingStatistic.put("totalTimeSeconds", new TableInfo.Column("totalTimeSeconds", "INTEGER", true, 0, null, 1));
                _columnsReadingStatistic.put("pendingTimeSeconds", new TableInfo.Column("pendingTimeSeconds", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReadingStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReadingStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadingStatistic = new TableInfo("reading_statistic", _columnsReadingStatistic, _foreignKeysReadingStatistic, _indicesReadingStatistic);
                final TableInfo _existingReadingStatistic = TableInfo.read(_db, "reading_statistic");
                if (! _infoReadingStatistic.equals(_existingReadingStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "reading_statistic(com.elritix.data.database.entity.ReadingStatisticEntity).\n"
                            + " Expected:\n" + _infoReadingStatistic + "\n"
                            + " Found:\n" + _existingReadingStatistic);
                }
                final HashMap<String, TableInfo.Column> _columnsSubscribe = new HashMap<String, TableInfo.Column>(4);
                // Key positions run bookId 1, chapterId 2, userId 3. entire, with position 0, is
                // the only non-key column.
                _columnsSubscribe.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsSubscribe.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 2, null, 1));
                _columnsSubscribe.put("entire", new TableInfo.Column("entire", "INTEGER", true, 0, null, 1));
                _columnsSubscribe.put("userId", new TableInfo.Column("userId", "INTEGER", true, 3, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscribe = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscribe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscribe = new TableInfo("subscribe", _columnsSubscribe, _foreignKeysSubscribe, _indicesSubscribe);
                final TableInfo _existingSubscribe = TableInfo.read(_db, "subscribe");
                if (! _infoSubscribe.equals(_existingSubscribe)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscribe(com.elritix.data.database.entity.SubscribeIdsEntity).\n"
                            + " Expected:\n" + _infoSubscribe + "\n"
                            + " Found:\n" + _existingSubscribe);
                }
                final HashMap<String, TableInfo.Column> _columnsPaymentOrder = new HashMap<String, TableInfo.Column>(12);
                // skuId is key position 1 and channel, further down, is position 2. id has
                // position 0, so it is not part of the key.
                _columnsPaymentOrder.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, 1));
                _columnsPaymentOrder.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                _columnsPaymentOrder.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, 1));
                _columnsPaymentOrder.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
                _columnsPaymentOrder.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
                _columnsPaymentOrder.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsPaymentOrder.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsPaymentOrder.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", true, 0, null, 1));
                _columnsPaymentOrder.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, 1));
                // channel's position 2 makes it the second key column after skuId.
                _columnsPaymentOrder.put("channel", new TableInfo.Column("channel", "TEXT", true, 2, null, 1));
                _columnsPaymentOrder.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, 1));
                _columnsPaymentOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentOrder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentOrder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentOrder = new TableInfo("payment_order", _columnsPaymentOrder, _foreignKeysPaymentOrder, _indicesPaymentOrder);
                final TableInfo _existingPaymentOrder = TableInfo.read(_db, "payment_order");
                if (! _infoPaymentOrder.equals(_existingPaymentOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_order(com.elritix.data.database.entity.PaymentOrderEntity).\n"
                            + " Expected:\n" + _infoPaymentOrder + "\n"
                            + " Found:\n" + _existingPaymentOrder);
                }
                // The capacity of 12 matches the popup table's twelve columns.
                final HashMap<String, TableInfo.Column> _columnsPopupActEntity = new HashMap<String, TableInfo.Column>(12);
                // id is the sole key column.
                _columnsPopupActEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPopupActEntity.put("popPosition", new TableInfo.Column("popPosition", "INTEGER", true, 0, null, 1));
                _columnsPopupActEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsPopupActEntity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsPopupActEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("cancelRectF", new TableInfo.Column("cancelRectF", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("confirmRectF", new TableInfo.Column("confirmRectF", "TEXT", true, 0, null, 1));
                _columnsPopupActEntity.put("displayTime", new TableInfo.Column("displayTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPopupActEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPopupActEntity = new HashSet<TableInfo.Index>(0);
                // The expected name uses the same mixed-case spelling as the CREATE statement.
                final TableInfo _infoPopupActEntity = new TableInfo("PopupActEntity", _columnsPopupActEntity, _foreignKeysPopupActEntity, _indicesPopupActEntity);
                final TableInfo _existingPopupActEntity = TableInfo.read(_db, "PopupActEntity");
                if (! _infoPopupActEntity.equals(_existingPopupActEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PopupActEntity(com.elritix.data.database.entity.PopupActEntity).\n"
                            + " Expected:\n" + _infoPopupActEntity + "\n"
                            + " Found:\n" + _existingPopupActEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsUserActionShowTime = new HashMap<String, TableInfo.Column>(2);
                // id is the single key. showTime is the only other column.
                _columnsUserActionShowTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserActionShowTime.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserActionShowTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserActionShowTime = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserActionShowTime = new TableInfo("user_action_show_time", _columnsUserActionShowTime, _foreignKeysUserActionShowTime, _indicesUserActionShowTime);
                final TableInfo _existingUserActionShowTime = TableInfo.read(_db, "user_action_show_time");
                if (! _infoUserActionShowTime.equals(_existingUserActionShowTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_action_show_time(com.elritix.data.database.entity.UserActionDialogTimeEntity).\n"
                            + " Expected:\n" + _infoUserActionShowTime + "\n"
                            + " Found:\n" + _existingUserActionShowTime);
                }
                // The capacity of 9 covers eight data columns plus the id key.
                final HashMap<String, TableInfo.Column> _columnsBookmarkEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsBookmarkEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                _columnsBookmarkEntity.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
                _columnsBookmarkEntity.put("chapterPosition", new TableInfo.Column("chapterPosition", "INTEGER", true, 0, null, 1));
                _columnsBookmarkEntity.put("indexPosition", new TableInfo.Column("indexPosition", "INTEGER", true, 0, null, 1));
                _columnsBookmarkEntity.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", true, 0, null, 1));
                _columnsBookmarkEntity.put("markDesc", new TableInfo.Column("markDesc", "TEXT", true, 0, null, 1));
                _columnsBookmarkEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsBookmarkEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                // notNull is true here, unlike shelf_op's id, because bookmark's CREATE adds NOT
                // NULL after AUTOINCREMENT.
                _columnsBookmarkEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkEntity = new HashSet<TableInfo.ForeignKey>(0);
                // The capacity of 1 matches the one unique index bookmarkIndex.
                final HashSet<TableInfo.Index> _indicesBookmarkEntity = new HashSet<TableInfo.Index>(1);
                // Four columns, each with ASC, in the same order as the CREATE UNIQUE INDEX.
                // Reordering either list fails validation.
                _indicesBookmarkEntity.add(new TableInfo.Index("bookmarkIndex", true, Arrays.asList("bookId", "chapterId", "chapterPosition", "userId"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoBookmarkEntity = new TableInfo("bookmark", _columnsBookmarkEntity, _foreignKeysBookmarkEntity, _indicesBookmarkEntity);
                final TableInfo _existingBookmarkEntity = TableInfo.read(_db, "bookmark");
                if (! _infoBookmarkEntity.equals(_existingBookmarkEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmark(com.elritix.data.database.entity.BookmarkEntity).\n"
                            + " Expected:\n" + _infoBookmarkEntity + "\n"
                            + " Found:\n" + _existingBookmarkEntity);
                }
                // The capacity of 17 matches the ads_config column count.
                final HashMap<String, TableInfo.Column> _columnsAdsConfigEntity = new HashMap<String, TableInfo.Column>(17);
                // id has key position 0, so it is a plain column with no uniqueness check.
                _columnsAdsConfigEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                // userId is put first but carries key position 2. Map insertion order does not
                // matter; only the positions do.
                _columnsAdsConfigEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
                _columnsAdsConfigEntity.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
                // page is key position 1, matching PRIMARY KEY(`page`, `userId`).
                _columnsAdsConfigEntity.put("page", new TableInfo.Column("page", "TEXT", true, 1, null, 1));
                _columnsAdsConfigEntity.put("pageTitle", new TableInfo.Column("pageTitle", "TEXT", true, 0, null, 1));
                _columnsAdsConfigEntity.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                _columnsAdsConfigEntity.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("showNum", new TableInfo.Column("showNum", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("advertisType", new TableInfo.Column("advertisType", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("nextAdIntervalTime", new TableInfo.Column("nextAdIntervalTime", "INTEGER", true, 0, null, 1));
                _columnsAdsConfigEntity.put("loopUnit", new TableInfo.Column("loopUnit", "TEXT", true, 0, null, 1));
                _columnsAdsConfigEntity.put("loopNum", new TableInfo.Column("loopNum", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdsConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdsConfigEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdsConfigEntity = new TableInfo("ads_config", _columnsAdsConfigEntity, _foreignKeysAdsConfigEntity, _indicesAdsConfigEntity);
                final TableInfo _existingAdsConfigEntity = TableInfo.read(_db, "ads_config");
                if (! _infoAdsConfigEntity.equals(_existingAdsConfigEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ads_config(com.elritix.data.database.entity.AdsConfigEntity).\n"
                            + " Expected:\n" + _infoAdsConfigEntity + "\n"
                            + " Found:\n" + _existingAdsConfigEntity);
                }
                // The capacity of 21 matches the book_shelf column count.
                final HashMap<String, TableInfo.Column> _columnsBookShelfEntity = new HashMap<String, TableInfo.Column>(21);
                // userId carries key position 4. Positions come from PRIMARY KEY(`tId`, `bookId`,
                // `folderName`, `userId`), giving tId 1, bookId 2, folderName 3 and userId 4,
                // regardless of the order the columns are listed.
                _columnsBookShelfEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 4, null, 1));
                _columnsBookShelfEntity.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("bookUpdate", new TableInfo.Column("bookUpdate", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("bookChapters", new TableInfo.Column("bookChapters", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("lastChapterTitle", new TableInfo.Column("lastChapterTitle", "TEXT", true, 0, null, 1));
                _columnsBookShelfEntity.put("isGive", new TableInfo.Column("isGive", "INTEGER", true, 0, null, 1));
                // bookId is the second key column.
                _columnsBookShelfEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                _columnsBookShelfEntity.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
                _columnsBookShelfEntity.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, 1));
                _columnsBookShelfEntity.put("badgeText", new TableInfo.Column("badgeText", "TEXT", true, 0, null, 1));
                _columnsBookShelfEntity.put("badgeColor", new TableInfo.Column("badgeColor", "TEXT", true, 0, null, 1));
                // tId leads the four-column key with position 1.
                _columnsBookShelfEntity.put("tId", new TableInfo.Column("tId", "TEXT", true, 1, null, 1));
                // folderName is key position 3, which is what lets the same book appear in more
                // than one folder.
                _columnsBookShelfEntity.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 3, null, 1));
                _columnsBookShelfEntity.put("orderFile", new TableInfo.Column("orderFile", "REAL", true, 0, null, 1));
                // order is checked as REAL with no default, like orderFile above.
                _columnsBookShelfEntity.put("order", new TableInfo.Column("order", "REAL", true, 0, null, 1));
                _columnsBookShelfEntity.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("bookUpdateState", new TableInfo.Column("bookUpdateState", "INTEGER", true, 0, null, 1));
                _columnsBookShelfEntity.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookShelfEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookShelfEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBookShelfEntity = new TableInfo("book_shelf", _columnsBookShelfEntity, _foreignKeysBookShelfEntity, _indicesBookShelfEntity);
                final TableInfo _existingBookShelfEntity = TableInfo.read(_db, "book_shelf");
                if (! _infoBookShelfEntity.equals(_existingBookShelfEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "book_shelf(com.elritix.data.database.entity.BookShelfEntity).\n"
                            + " Expected:\n" + _infoBookShelfEntity + "\n"
                            + " Found:\n" + _existingBookShelfEntity);
                }
                // The capacity of 10 matches the download column count.
                final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(10);
                // userId is key position 2 and bookId, on the next line, is position 1, following
                // PRIMARY KEY(`bookId`, `userId`).
                _columnsDownloadEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
                _columnsDownloadEntity.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsDownloadEntity.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, 1));
                _columnsDownloadEntity.put("subClassName", new TableInfo.Column("subClassName", "TEXT", true, 0, null, 1));
                _columnsDownloadEntity.put("downloadState", new TableInfo.Column("downloadState", "INTEGER", true, 0, null, 1));
                _columnsDownloadEntity.put("downloadedChapterNum", new TableInfo.Column("downloadedChapterNum", "INTEGER", true, 0, null, 1));
                _columnsDownloadEntity.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
                _columnsDownloadEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsDownloadEntity.put("downloadingChapterNum", new TableInfo.Column("downloadingChapterNum", "INTEGER", true, 0, null, 1));
                _columnsDownloadEntity.put("vert", new TableInfo.Column("vert", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadEntity = new TableInfo("download", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
                final TableInfo _existingDownloadEntity = TableInfo.read(_db, "download");
                if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.elritix.data.database.entity.DownloadEntity).\n"
                            + " Expected:\n" + _infoDownloadEntity + "\n"
                            + " Found:\n" + _existingDownloadEntity);
                }
                // A view is checked by its name and its stored CREATE VIEW text. SQLite keeps that
                // text as written, so this string must match the one in createAllTables character
                // for character, including the spacing in `bookId =book.bookId`.
                final ViewInfo _viewExtendBook = new ViewInfo("extend_book", "CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
                // ViewInfo.read fetches the view's stored SQL from the file's schema table.
                final ViewInfo _existingExtendBook = ViewInfo.read(_db, "extend_book");
                if (! _viewExtendBook.equals(_existingExtendBook)) {
                    return new RoomOpenHelper.ValidationResult(false, "extend_book(com.elritix.data.database.entity.ExtendBookEntity).\n"
                            + " Expected:\n" + _viewExtendBook + "\n"
                            + " Found:\n" + _existingExtendBook);
                }
                // The same exact-text rule applies: this string must equal the extend_book_shelf
                // statement in createAllTables.
                final ViewInfo _viewExtendBookShelf = new ViewInfo("extend_book_shelf", "CREATE VIEW `extend_book_shelf` AS select * from book_shelf left outer join library on book_shelf.bookId = library.bookId and book_shelf.userId = library.uid");
                final ViewInfo _existingExtendBookShelf = ViewInfo.read(_db, "extend_book_shelf");
                if (! _viewExtendBookShelf.equals(_existingExtendBookShelf)) {
                    return new RoomOpenHelper.ValidationResult(false, "extend_book_shelf(com.elritix.data.database.entity.ExtendBookShelfEntity).\n"
                            + " Expected:\n" + _viewExtendBookShelf + "\n"
                            + " Found:\n" + _existingExtendBookShelf);
                }
                // Reached only when all sixteen tables and both views match their expected
                // layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "274aac1011751683d28a453625c6cdfc", "88996e0f54adc424ab7f2432a99f9a4e");
        // The context comes from the builder configuration. No helper can be built without it, so
        // a null context fails here before any file work.
        final Context _context = config.context;
        // The name is passed through unchanged. A null name gives an in-memory database instead of
        // a file.
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags turn off placing the file in the no-backup directory and turn off
        // allowing data loss when recovering from corruption.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory set on the builder creates the helper. The file itself is only opened when
        // the first readable or writable database is requested.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Room's base class calls this to get the tracker that reports table changes to observers,
     * such as observable queries.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty because there are no FTS tables, so no shadow table needs to map to a content
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Maps each view to the tables it selects from, so an observer of a view hears about
        // writes to its base tables. Example: a write to library invalidates queries on both
        // extend_book and extend_book_shelf, since library is in both sets.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        HashSet<String> _extendBookTables = new HashSet<String>(2);
        _extendBookTables.add("library");
        _extendBookTables.add("book");
        _viewTables.put("extend_book", _extendBookTables);
        HashSet<String> _extendBookShelfTables = new HashSet<String>(2);
        _extendBookShelfTables.add("book_shelf");
        _extendBookShelfTables.add("library");
        _viewTables.put("extend_book_shelf", _extendBookShelfTables);
        // Lists the sixteen tables the tracker can watch. Views are left out and resolved through
        // the map above. A table left out of this list cannot notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","book","library","comment_like","shelf_op","history_op","search_history","reading_statistic","subscribe","payment_order","PopupActEntity","user_action_show_time","bookmark","ads_config","book_shelf","download");
    }

    /**
     * Room calls this to learn, per DAO interface, which type converter classes must be supplied
     * to the builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every entry maps to an empty list, so the builder is not required to supply any
        // converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BaseUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(CommentLikeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ShelfOpDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryOpDao.class, Collections.emptyList());
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ReadingStatisticDao.class, Collections.emptyList());
        _typeConvertersMap.put(SubscribeDao.class, Collections.emptyList());
        _typeConvertersMap.put(PaymentOrderDao.class, Collections.emptyList());
        // The key is the interface ExtendBookQuery, not the ExtendBookDao instance that
        // extendBookQuery() builds.
        _typeConvertersMap.put(ExtendBookQuery.class, Collections.emptyList());
        _typeConvertersMap.put(BookShelfQuery.class, Collections.emptyList());
        _typeConvertersMap.put(PopupActDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserActionDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
        _typeConvertersMap.put(AdsConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(BookShelfDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChapterProgressDao.class, Collections.emptyList());
        // The map covers eighteen interfaces, each with no converter requirement.
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set: no auto-migration spec classes have to be provided to the builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns no auto migrations. Moving an existing file past its stored version depends on
     * migrations given to the builder, or on a destructive rebuild.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.<Migration>asList();
    }

    /**
     * Double-checked locking. The unlocked read serves the common case without contention. The
     * second check inside synchronized(this) stops two threads that both saw null from building
     * two instances. The monitor is the database object itself, so it is shared with any other
     * code that locks on it.
     */
    @Override
    public final BaseUserDao userDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    // Passing this binds the DAO to this database's helper and invalidation
                    // tracker.
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    /**
     * Same lazy pattern; the cached object is a BookDao2, and every later call returns that one
     * instance.
     */
    @Override
    public final BookDao bookDao() {
        if (bookDao != null) {
            return bookDao;
        } else {
            synchronized(this) {
                if(bookDao == null) {
                    bookDao = new BookDao2(this);
                }
                return bookDao;
            }
        }
    }

    /**
     * Builds BookRecordDaoImpl on first use and returns the same object afterwards.
     */
    @Override
    public final BookRecordDao bookRecordDao() {
        if (bookRecordDao != null) {
            return bookRecordDao;
        } else {
            synchronized(this) {
                if(bookRecordDao == null) {
                    bookRecordDao = new BookRecordDaoImpl(this);
                }
                return bookRecordDao;
            }
        }
    }

    /**
     * Builds ShelfOpDaoImpl once. Concurrent first calls wait on the same monitor as the other
     * accessors.
     */
    @Override
    public final ShelfOpDao shelfOpDao() {
        if (shelfOpDao != null) {
            return shelfOpDao;
        } else {
            synchronized(this) {
                if(shelfOpDao == null) {
                    shelfOpDao = new ShelfOpDaoImpl(this);
                }
                return shelfOpDao;
            }
        }
    }

    /**
     * Builds HistoryOpDaoImpl once and caches it in historyOpDao.
     */
    @Override
    public final HistoryOpDao historyOpDao() {
        if (historyOpDao != null) {
            return historyOpDao;
        } else {
            synchronized(this) {
                if(historyOpDao == null) {
                    historyOpDao = new HistoryOpDaoImpl(this);
                }
                return historyOpDao;
            }
        }
    }

    /**
     * Builds ReadingStatisticDaoImpl once and caches it in readingStatisticDao.
     */
    @Override
    public final ReadingStatisticDao readingStatisticDao() {
        if (readingStatisticDao != null) {
            return readingStatisticDao;
        } else {
            synchronized(this) {
                if(readingStatisticDao == null) {
                    readingStatisticDao = new ReadingStatisticDaoImpl(this);
                }
                return readingStatisticDao;
            }
        }
    }

    /**
     * Builds SubscribeDaoImpl once and returns it as SubscribeDao.
     */
    @Override
    public final SubscribeDao subscribeDao() {
        if (subscribeDao != null) {
            return subscribeDao;
        } else {
            synchronized(this) {
                if(subscribeDao == null) {
                    subscribeDao = new SubscribeDaoImpl(this);
                }
                return subscribeDao;
            }
        }
    }

    /**
     * Builds PaymentOrderDaoImpl once and caches it in paymentOrderDao.
     */
    @Override
    public final PaymentOrderDao paymentOrderDao() {
        if (paymentOrderDao != null) {
            return paymentOrderDao;
        } else {
            synchronized(this) {
                if(paymentOrderDao == null) {
                    paymentOrderDao = new PaymentOrderDaoImpl(this);
                }
                return paymentOrderDao;
            }
        }
    }

    /**
     * Caches an ExtendBookDao in extendBookDao and returns it as an ExtendBookQuery.
     */
    @Override
    public final ExtendBookQuery extendBookQuery() {
        if (extendBookDao != null) {
            return extendBookDao;
        } else {
            synchronized(this) {
                if(extendBookDao == null) {
                    extendBookDao = new ExtendBookDao(this);
                }
                return extendBookDao;
            }
        }
    }

    /**
     * bookShelfQuery() returns the field bookShelfDao, which holds a BookShelfQueryImpl. This is a
     * different object from the one bookShelfDao() returns.
     */
    @Override
    public final BookShelfQuery bookShelfQuery() {
        if (bookShelfDao != null) {
            return bookShelfDao;
        } else {
            synchronized(this) {
                if(bookShelfDao == null) {
                    bookShelfDao = new BookShelfQueryImpl(this);
                }
                return bookShelfDao;
            }
        }
    }

    /**
     * Builds PopupActDaoImpl once and caches it in popupActDao.
     */
    @Override
    public final PopupActDao popupActDao() {
        if (popupActDao != null) {
            return popupActDao;
        } else {
            synchronized(this) {
                if(popupActDao == null) {
                    popupActDao = new PopupActDaoImpl(this);
                }
                return popupActDao;
            }
        }
    }

    /**
     * Builds BookmarkDaoImpl once and caches it in bookmarkDao.
     */
    @Override
    public final BookmarkDao bookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        } else {
            synchronized(this) {
                if(bookmarkDao == null) {
                    bookmarkDao = new BookmarkDaoImpl(this);
                }
                return bookmarkDao;
            }
        }
    }

    /**
     * Builds AdsConfigDaoImpl once and caches it in adsConfigDao.
     */
    @Override
    public final AdsConfigDao adsConfigDao() {
        if (adsConfigDao != null) {
            return adsConfigDao;
        } else {
            synchronized(this) {
                if(adsConfigDao == null) {
                    adsConfigDao = new AdsConfigDaoImpl(this);
                }
                return adsConfigDao;
            }
        }
    }

    /**
     * Stores into bookShelfDao2, not bookShelfDao. It shares the monitor with bookShelfQuery() but
     * fills a separate field, so the two return distinct objects.
     */
    @Override
    public final BookShelfDao bookShelfDao() {
        if (bookShelfDao2 != null) {
            return bookShelfDao2;
        } else {
            synchronized(this) {
                if(bookShelfDao2 == null) {
                    bookShelfDao2 = new BookShelfDaoImpl(this);
                }
                return bookShelfDao2;
            }
        }
    }

    /**
     * Builds ChapterProgressDaoImpl once and caches it in chapterProgressDao.
     */
    @Override
    public final ChapterProgressDao chapterProgressDao() {
        if (chapterProgressDao != null) {
            return chapterProgressDao;
        } else {
            synchronized(this) {
                if(chapterProgressDao == null) {
                    chapterProgressDao = new ChapterProgressDaoImpl(this);
                }
                return chapterProgressDao;
            }
        }
    }
}
