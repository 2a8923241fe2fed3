/*
 * Reads and writes the user table through Room, where a non-null token marks a logged-in account
 * and lastLoginTime ranks accounts. Writes go through adapters and a shared statement created in
 * the constructor, each wrapped in its own transaction. replaceUser nests clearTokens and
 * insertUser inside an outer transaction, so the token wipe and the new row commit together or not
 * at all. getLatestLoggedInUser returns one user or null. observeAllUsers and
 * observeLatestLoggedInUser return Flowables that query again whenever the user table changes.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Flowable;
import pa.User;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl
extends BaseUserDao {
    /**
     * Shared by every method. The adapters and the token statement are created against it, so they
     * join the transactions opened here.
     */
    public final RoomDatabase database;
    public final UserInsertAdapter insertAdapter;
    public final UserUpdateAdapter updateAdapter;
    public final UserClearTokenQuery clearTokenQuery;

    /**
     * Each adapter and statement is built once and reused on every call.
     */
    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new UserInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
        this.updateAdapter = new UserUpdateAdapter(roomDatabase);
        this.clearTokenQuery = new UserClearTokenQuery(roomDatabase);
        new AtomicBoolean(false);
    }

    /**
     * Rewrites every column of the row whose uid equals user.uid. If no row has that uid, zero
     * rows change. setTransactionSuccessful() sits inside the try and is reached only when handle returns normally. The
     * call in finally runs either way.
     */
    @Override
    public final void updateUser(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Nulls every user's token at once, so getLatestLoggedInUser returns null until a user with a
     * token is written again. If executeUpdateDelete throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the change back; the statement is released either way.
     */
    @Override
    public final void clearTokens() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearTokenQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            this.clearTokenQuery.release(statement);
        }
    }

    /**
     * Returns the token holder with the greatest lastLoginTime, or null when no row has a token.
     * Only the first row of the result is read. SQLite sorts NULL below any value, so under desc a
     * holder with a NULL lastLoginTime comes after those with a time.
     */
    @Override
    public final User getLatestLoggedInUser() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        User user;
        try {
            // select * fixes no column order, so each index is resolved by name. A renamed or
            // dropped column makes getColumnIndexOrThrow throw before any row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int nickIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int emailVerifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
            int regTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
            int vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
            int vipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
            int vipExpiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
            int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int dedicatedPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
            int checkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            int vipStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
            int lastLoginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int lastLoginTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
            int followAuthorNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
            int userIdentityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
            user = null;
            // On an empty result moveToFirst returns false and user stays null; otherwise only
            // this first row is mapped.
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(uidIndex);
                String nick = cursor.isNull(nickIndex) ? null : cursor.getString(nickIndex);
                String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                int emailVerify = cursor.getInt(emailVerifyIndex);
                long regTime = cursor.getLong(regTimeIndex);
                int vipLevel = cursor.getInt(vipLevelIndex);
                long vipTime = cursor.getLong(vipTimeIndex);
                long vipExpiredTime = cursor.getLong(vipExpiredTimeIndex);
                int coin = cursor.getInt(coinIndex);
                int premium = cursor.getInt(premiumIndex);
                int dedicatedPremium = cursor.getInt(dedicatedPremiumIndex);
                // Booleans are stored as integers, so any nonzero value reads as true.
                // UserInsertAdapter writes them as 1 or 0.
                boolean checkedIn = cursor.getInt(checkedInIndex) != 0;
                boolean vipState = cursor.getInt(vipStateIndex) != 0;
                int lastLoginType = cursor.getInt(lastLoginTypeIndex);
                String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                // Kept as a boxed Long so a SQL NULL comes back as null instead of 0.
                Long lastLoginTime = cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex));
                int followAuthorNumber = cursor.getInt(followAuthorNumberIndex);
                int userIdentity = cursor.getInt(userIdentityIndex);
                user = new User(uid, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiredTime, coin, premium, dedicatedPremium, checkedIn, vipState, lastLoginType, token, lastLoginTime, followAuthorNumber, userIdentity);
            }
        }
        finally {
            // Runs even if a lookup or getter throws, so neither the cursor nor the pooled query
            // is left open.
            cursor.close();
            roomSQLiteQuery.release();
        }
        return user;
    }

    /**
     * Emits every user, including logged-out ones with a NULL token, most recent lastLoginTime
     * first. The whole list is emitted again after each change Room reports on the user table. The
     * parameterless query is shared by every run of call().
     */
    @Override
    public final Flowable<List<User>> observeAllUsers() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0);
        return RxRoom.createFlowable(this.database, new String[]{"user"}, new Callable<List<User>>(){

            @Override
            public final List<User> call() throws Exception {
                // Each run opens and closes its own cursor over the same query object.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, roomSQLiteQuery, false);
                ArrayList<User> list;
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nickIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
                    int regTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
                    int vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int vipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
                    int vipExpiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
                    int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                    int dedicatedPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
                    int checkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
                    int vipStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
                    int lastLoginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int lastLoginTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
                    int userIdentityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
                    // Presized to the row count. An empty table yields an empty list, which is
                    // still emitted as a value.
                    list = new ArrayList<User>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int uid = cursor.getInt(uidIndex);
                        String nick = cursor.isNull(nickIndex) ? null : cursor.getString(nickIndex);
                        String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                        String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        int emailVerify = cursor.getInt(emailVerifyIndex);
                        long regTime = cursor.getLong(regTimeIndex);
                        int vipLevel = cursor.getInt(vipLevelIndex);
                        long vipTime = cursor.getLong(vipTimeIndex);
                        long vipExpiredTime = cursor.getLong(vipExpiredTimeIndex);
                        int coin = cursor.getInt(coinIndex);
                        int premium = cursor.getInt(premiumIndex);
                        int dedicatedPremium = cursor.getInt(dedicatedPremiumIndex);
                        boolean checkedIn = cursor.getInt(checkedInIndex) != 0;
                        boolean vipState = cursor.getInt(vipStateIndex) != 0;
                        int lastLoginType = cursor.getInt(lastLoginTypeIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        Long lastLoginTime = cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex));
                        int followAuthorNumber = cursor.getInt(followAuthorNumberIndex);
                        int userIdentity = cursor.getInt(userIdentityIndex);
                        list.add(new User(uid, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiredTime, coin, premium, dedicatedPremium, checkedIn, vipState, lastLoginType, token, lastLoginTime, followAuthorNumber, userIdentity));
                    }
                }
                finally {
                    cursor.close();
                }
                return list;
            }

            // Returns the query to the pool once the callable is collected.
            public final void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }

    /**
     * Picks the same user as getLatestLoggedInUser, but limit 1 fetches a single row, and the
     * choice is pushed again whenever the user table changes.
     */
    @Override
    public final Flowable<User> observeLatestLoggedInUser() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc limit 1", 0);
        return RxRoom.createFlowable(this.database, new String[]{"user"}, new Callable<User>(){

            @Override
            public final User call() throws Exception {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, roomSQLiteQuery, false);
                User user;
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nickIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
                    int regTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
                    int vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int vipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
                    int vipExpiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
                    int coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                    int dedicatedPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
                    int checkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
                    int vipStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
                    int lastLoginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int lastLoginTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
                    int userIdentityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
                    // When no row has a token, the callable returns null. RxRoom runs the callable
                    // through a Maybe, so that run produces no emission rather than a null item.
                    user = null;
                    if (cursor.moveToFirst()) {
                        int uid = cursor.getInt(uidIndex);
                        String nick = cursor.isNull(nickIndex) ? null : cursor.getString(nickIndex);
                        String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                        String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        int emailVerify = cursor.getInt(emailVerifyIndex);
                        long regTime = cursor.getLong(regTimeIndex);
                        int vipLevel = cursor.getInt(vipLevelIndex);
                        long vipTime = cursor.getLong(vipTimeIndex);
                        long vipExpiredTime = cursor.getLong(vipExpiredTimeIndex);
                        int coin = cursor.getInt(coinIndex);
                        int premium = cursor.getInt(premiumIndex);
                        int dedicatedPremium = cursor.getInt(dedicatedPremiumIndex);
                        boolean checkedIn = cursor.getInt(checkedInIndex) != 0;
                        boolean vipState = cursor.getInt(vipStateIndex) != 0;
                        int lastLoginType = cursor.getInt(lastLoginTypeIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        Long lastLoginTime = cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex));
                        int followAuthorNumber = cursor.getInt(followAuthorNumberIndex);
                        int userIdentity = cursor.getInt(userIdentityIndex);
                        user = new User(uid, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiredTime, coin, premium, dedicatedPremium, checkedIn, vipState, lastLoginType, token, lastLoginTime, followAuthorNumber, userIdentity);
                    }
                }
                finally {
                    cursor.close();
                }
                return user;
            }

            // Returns the query to the pool once the callable is collected.
            public final void finalize() {
                roomSQLiteQuery.release();
            }
        });
    }

    /**
     * Switches the logged-in account. Every token is wiped, then the given user is inserted or
     * replaced, so a user with a non-null token becomes the only row the logged-in queries can
     * pick. Example: users 1 and 2 hold tokens, and after replaceUser with user 3 carrying a
     * token, only user 3 has one. The inner methods open nested transactions on the same database.
     * If insertUser throws, this outer transaction is never marked successful, so the token wipe
     * is rolled back too.
     */
    @Override
    public final void replaceUser(User user) {
        this.database.beginTransaction();
        try {
            // Clearing must come first; reversing the two calls would also null the token of the
            // user just written.
            this.clearTokens();
            this.insertUser(user);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one user through UserInsertAdapter with uid bound unchanged. Because of OR REPLACE, a
     * row that collides on a unique constraint is overwritten instead of raising an error.
     */
    @Override
    public final void insertUser(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }
}
