package app.book.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import pa.User;
import v0.f_2;

/**
 * Binds a User to the UPDATE in c(). Indexes 1 to 20 set every column in the same order as the
 * insert, and index 21 fills the WHERE uid placeholder.
 */
public final class UserUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(f_2 supportStatement, Object object) {
        object = (User)object;
        supportStatement.G(1, ((User)object).uid);
        if (((User)object).nick == null) {
            supportStatement.Z(2);
        } else {
            supportStatement.m(2, ((User)object).nick);
        }
        if (((User)object).avatar == null) {
            supportStatement.Z(3);
        } else {
            supportStatement.m(3, ((User)object).avatar);
        }
        if (((User)object).mobile == null) {
            supportStatement.Z(4);
        } else {
            supportStatement.m(4, ((User)object).mobile);
        }
        if (((User)object).email == null) {
            supportStatement.Z(5);
        } else {
            supportStatement.m(5, ((User)object).email);
        }
        supportStatement.G(6, ((User)object).emailVerify);
        supportStatement.G(7, ((User)object).regTime);
        supportStatement.G(8, ((User)object).vipLevel);
        supportStatement.G(9, ((User)object).vipTime);
        supportStatement.G(10, ((User)object).vipExpiredTime);
        supportStatement.G(11, ((User)object).coin);
        supportStatement.G(12, ((User)object).premium);
        supportStatement.G(13, ((User)object).dedicatedPremium);
        supportStatement.G(14, (long) (((User)object).checkedIn ? 1 : 0));
        supportStatement.G(15, (long) (((User)object).vipState ? 1 : 0));
        supportStatement.G(16, ((User)object).lastLoginType);
        if (((User)object).token == null) {
            supportStatement.Z(17);
        } else {
            supportStatement.m(17, ((User)object).token);
        }
        if (((User)object).lastLoginTime == null) {
            supportStatement.Z(18);
        } else {
            supportStatement.G(18, ((User)object).lastLoginTime);
        }
        supportStatement.G(19, ((User)object).followAuthorNumber);
        supportStatement.G(20, ((User)object).userIdentity);
        // uid is bound a second time for the WHERE clause, so the row is matched by the object's
        // own uid. Column 1 then sets uid to the value it already has.
        supportStatement.G(21, ((User)object).uid);
    }

    /**
     * OR ABORT: a constraint violation stops this statement and leaves the row as it was.
     */
    @Override
    public final String c() {
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
    }

    public UserUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
