package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import jc.e_2;
import pa.User;
import u0.b_2;
import u0.c_2;
import v0.f_2;

/**
 * Access to the user table. Each "latest logged in" read keeps only rows whose token is not NULL
 * and orders them by lastLoginTime descending. In SQLite, NULL sorts lowest, so rows with no login
 * time come last under desc.
 */
public final class UserDaoImpl
extends BaseUserDao {
    public final RoomDatabase database;
    public final UserInsertAdapter insertAdapter;
    public final UserUpdateAdapter updateAdapter;
    public final UserClearTokenQuery clearTokenQuery;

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
     * rows change. p() sits inside the try and is reached only when handle returns normally. The
     * call in finally runs either way.
     */
    @Override
    public final void updateUser(User user) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.handle(user);
            this.database.p();
            return;
        }
        finally {
            this.database.k();
        }
    }

    /**
     * Sets token to NULL on every user row. Afterwards no row matches the token-not-NULL reads
     * until a user with a token is inserted again.
     */
    @Override
    public final void clearTokens() {
        this.database.b();
        f_2 statement = this.clearTokenQuery.a();
        this.database.c();
        try {
            statement.s();
            this.database.p();
            return;
        }
        finally {
            this.database.k();
            // The shared statement is handed back in finally, so it is released even when
            // execution throws.
            this.clearTokenQuery.release(statement);
        }
    }

    /**
     * Synchronous read of the newest row that still holds a token. It returns null when no row has
     * one. The query has no limit, so every matching row is selected but only the first is mapped.
     */
    @Override
    public final User getLatestLoggedInUser() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);
        this.database.b();
        Cursor cursor = c_2.b(this.database, roomSQLiteQuery, false);
        User user;
        try {
            int uidIndex = b_2.b(cursor, "uid");
            int nickIndex = b_2.b(cursor, "nick");
            int avatarIndex = b_2.b(cursor, "avatar");
            int mobileIndex = b_2.b(cursor, "mobile");
            int emailIndex = b_2.b(cursor, "email");
            int emailVerifyIndex = b_2.b(cursor, "email_verify");
            int regTimeIndex = b_2.b(cursor, "regTime");
            int vipLevelIndex = b_2.b(cursor, "vipLevel");
            int vipTimeIndex = b_2.b(cursor, "vipTime");
            int vipExpiredTimeIndex = b_2.b(cursor, "vipExpiredTime");
            int coinIndex = b_2.b(cursor, "coin");
            int premiumIndex = b_2.b(cursor, "premium");
            int dedicatedPremiumIndex = b_2.b(cursor, "dedicated_premium");
            int checkedInIndex = b_2.b(cursor, "checkedIn");
            int vipStateIndex = b_2.b(cursor, "vipState");
            int lastLoginTypeIndex = b_2.b(cursor, "lastLoginType");
            int tokenIndex = b_2.b(cursor, "token");
            int lastLoginTimeIndex = b_2.b(cursor, "lastLoginTime");
            int followAuthorNumberIndex = b_2.b(cursor, "followAuthorNumber");
            int userIdentityIndex = b_2.b(cursor, "user_identity");
            user = null;
            // On an empty result moveToFirst is false and user stays null.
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
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, 2 gives true and 0 gives false.
                boolean checkedIn = cursor.getInt(checkedInIndex) != 0;
                boolean vipState = cursor.getInt(vipStateIndex) != 0;
                int lastLoginType = cursor.getInt(lastLoginTypeIndex);
                String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                // A boxed Long keeps a NULL column distinct from a stored 0.
                Long lastLoginTime = cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex));
                int followAuthorNumber = cursor.getInt(followAuthorNumberIndex);
                int userIdentity = cursor.getInt(userIdentityIndex);
                user = new User(uid, nick, avatar, mobile, email, emailVerify, regTime, vipLevel, vipTime, vipExpiredTime, coin, premium, dedicatedPremium, checkedIn, vipState, lastLoginType, token, lastLoginTime, followAuthorNumber, userIdentity);
            }
        }
        finally {
            // Closed in finally so an exception while mapping a column does not leave the cursor
            // open.
            cursor.close();
            roomSQLiteQuery.k();
        }
        return user;
    }

    /**
     * Emits every user, newest login first. The query object is acquired once per observeAllUsers
     * call and captured by the callable. Every call() reruns that same object. It is handed back
     * only in finalize, not in call(), because later runs still need it.
     */
    @Override
    public final e_2<List<User>> observeAllUsers() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0);
        return RxRoom.a(this.database, new String[]{"user"}, new Callable<List<User>>(){

            @Override
            public final List<User> call() throws Exception {
                Cursor cursor = c_2.b(UserDaoImpl.this.database, roomSQLiteQuery, false);
                ArrayList<User> list;
                try {
                    int uidIndex = b_2.b(cursor, "uid");
                    int nickIndex = b_2.b(cursor, "nick");
                    int avatarIndex = b_2.b(cursor, "avatar");
                    int mobileIndex = b_2.b(cursor, "mobile");
                    int emailIndex = b_2.b(cursor, "email");
                    int emailVerifyIndex = b_2.b(cursor, "email_verify");
                    int regTimeIndex = b_2.b(cursor, "regTime");
                    int vipLevelIndex = b_2.b(cursor, "vipLevel");
                    int vipTimeIndex = b_2.b(cursor, "vipTime");
                    int vipExpiredTimeIndex = b_2.b(cursor, "vipExpiredTime");
                    int coinIndex = b_2.b(cursor, "coin");
                    int premiumIndex = b_2.b(cursor, "premium");
                    int dedicatedPremiumIndex = b_2.b(cursor, "dedicated_premium");
                    int checkedInIndex = b_2.b(cursor, "checkedIn");
                    int vipStateIndex = b_2.b(cursor, "vipState");
                    int lastLoginTypeIndex = b_2.b(cursor, "lastLoginType");
                    int tokenIndex = b_2.b(cursor, "token");
                    int lastLoginTimeIndex = b_2.b(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = b_2.b(cursor, "followAuthorNumber");
                    int userIdentityIndex = b_2.b(cursor, "user_identity");
                    // Sized to the row count so the list never grows while filling. An empty
                    // result gives an empty list, never null.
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
                roomSQLiteQuery.k();
            }
        });
    }

    /**
     * Same selection as getLatestLoggedInUser but limited to one row. When no row holds a token,
     * call() returns null.
     */
    @Override
    public final e_2<User> observeLatestLoggedInUser() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from user where token is not NULL order by lastLoginTime desc limit 1", 0);
        return RxRoom.a(this.database, new String[]{"user"}, new Callable<User>(){

            @Override
            public final User call() throws Exception {
                Cursor cursor = c_2.b(UserDaoImpl.this.database, roomSQLiteQuery, false);
                User user;
                try {
                    int uidIndex = b_2.b(cursor, "uid");
                    int nickIndex = b_2.b(cursor, "nick");
                    int avatarIndex = b_2.b(cursor, "avatar");
                    int mobileIndex = b_2.b(cursor, "mobile");
                    int emailIndex = b_2.b(cursor, "email");
                    int emailVerifyIndex = b_2.b(cursor, "email_verify");
                    int regTimeIndex = b_2.b(cursor, "regTime");
                    int vipLevelIndex = b_2.b(cursor, "vipLevel");
                    int vipTimeIndex = b_2.b(cursor, "vipTime");
                    int vipExpiredTimeIndex = b_2.b(cursor, "vipExpiredTime");
                    int coinIndex = b_2.b(cursor, "coin");
                    int premiumIndex = b_2.b(cursor, "premium");
                    int dedicatedPremiumIndex = b_2.b(cursor, "dedicated_premium");
                    int checkedInIndex = b_2.b(cursor, "checkedIn");
                    int vipStateIndex = b_2.b(cursor, "vipState");
                    int lastLoginTypeIndex = b_2.b(cursor, "lastLoginType");
                    int tokenIndex = b_2.b(cursor, "token");
                    int lastLoginTimeIndex = b_2.b(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = b_2.b(cursor, "followAuthorNumber");
                    int userIdentityIndex = b_2.b(cursor, "user_identity");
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
                roomSQLiteQuery.k();
            }
        });
    }

    /**
     * The order matters: tokens are cleared first, then the user is inserted. Clearing after the
     * insert would also wipe the new user's token. Afterwards at most this user holds a token, and
     * only if its own token is non-null.
     */
    @Override
    public final void replaceUser(User user) {
        this.database.c();
        try {
            this.clearTokens();
            this.insertUser(user);
            this.database.p();
            return;
        }
        finally {
            this.database.k();
        }
    }

    /**
     * INSERT OR REPLACE: a user whose uid already exists replaces that row instead of failing.
     */
    @Override
    public final void insertUser(User user) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.g(user);
            this.database.p();
            return;
        }
        finally {
            this.database.k();
        }
    }
}
