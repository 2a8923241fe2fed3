/*
 * Turns a User into the parameters of an UPDATE OR ABORT that rewrites one user row, matched by
 * uid. Room's handle binds it, runs executeUpdateDelete and releases the statement.
 * UserDaoImpl.updateUser calls it inside a transaction.
 */
package app.book.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import pa.User;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a User to the UPDATE in createQuery(). Indexes 1 to 20 set every column in the same order as the
 * insert, and index 21 fills the WHERE uid placeholder.
 */
public final class UserUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object object) {
        object = (User)object;
        // This sets uid to the same value that the WHERE clause matches, so an update never moves
        // a row to another uid.
        supportStatement.bindLong(1, ((User)object).uid);
        if (((User)object).nick == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, ((User)object).nick);
        }
        if (((User)object).avatar == null) {
            supportStatement.bindNull(3);
        } else {
            supportStatement.bindString(3, ((User)object).avatar);
        }
        if (((User)object).mobile == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, ((User)object).mobile);
        }
        if (((User)object).email == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindString(5, ((User)object).email);
        }
        supportStatement.bindLong(6, ((User)object).emailVerify);
        supportStatement.bindLong(7, ((User)object).regTime);
        supportStatement.bindLong(8, ((User)object).vipLevel);
        supportStatement.bindLong(9, ((User)object).vipTime);
        supportStatement.bindLong(10, ((User)object).vipExpiredTime);
        supportStatement.bindLong(11, ((User)object).coin);
        supportStatement.bindLong(12, ((User)object).premium);
        supportStatement.bindLong(13, ((User)object).dedicatedPremium);
        supportStatement.bindLong(14, (long) (((User)object).checkedIn ? 1 : 0));
        supportStatement.bindLong(15, (long) (((User)object).vipState ? 1 : 0));
        supportStatement.bindLong(16, ((User)object).lastLoginType);
        // Updating with a null token logs that row out: the column becomes NULL and the logged-in
        // queries skip it.
        if (((User)object).token == null) {
            supportStatement.bindNull(17);
        } else {
            supportStatement.bindString(17, ((User)object).token);
        }
        // Checked first because bindLong takes a primitive, and unboxing a null lastLoginTime
        // would throw.
        if (((User)object).lastLoginTime == null) {
            supportStatement.bindNull(18);
        } else {
            supportStatement.bindLong(18, ((User)object).lastLoginTime);
        }
        supportStatement.bindLong(19, ((User)object).followAuthorNumber);
        supportStatement.bindLong(20, ((User)object).userIdentity);
        // This bind fills the WHERE placeholder. Binding a different value here than at index 1
        // would rewrite another user's row and change its uid.
        supportStatement.bindLong(21, ((User)object).uid);
    }

    /**
     * OR ABORT means a constraint violation stops this statement, undoes its own change and raises
     * an error, which in turn skips setTransactionSuccessful in updateUser.
     */
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }

    public UserUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
