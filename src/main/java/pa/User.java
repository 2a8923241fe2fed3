/*
 * User is a mutable holder for one user row, and its constructor stores each argument unchanged.
 */
package pa;

/**
 * A row of the user table. Only token and lastLoginTime may be null there.
 */
public final class User {
    public int uid;
    public String nick;
    public String avatar;
    public String mobile;
    public String email;
    public int emailVerify;
    public long regTime;
    public int vipLevel;
    public long vipTime;
    public long vipExpiredTime;
    public int coin;
    public int premium;
    public int dedicatedPremium;
    public boolean checkedIn;
    public boolean vipState;
    public int lastLoginType;
    public String token;
    /**
     * lastLoginTime is a boxed Long, unlike the primitive times above, so it can hold null.
     * Reading it into a plain long while it is null throws NullPointerException.
     */
    public Long lastLoginTime;
    public int followAuthorNumber;
    public int userIdentity;

    /**
     * The arguments follow field order. token and lastLoginTime accept null, while every primitive
     * field must be given a value.
     */
    public User(int uid, String nick, String avatar, String mobile, String email, int emailVerify,
                long regTime, int vipLevel, long vipTime, long vipExpiredTime, int coin, int premium,
                int dedicatedPremium, boolean checkedIn, boolean vipState, int lastLoginType,
                String token, Long lastLoginTime, int followAuthorNumber, int userIdentity) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.mobile = mobile;
        this.email = email;
        this.emailVerify = emailVerify;
        this.regTime = regTime;
        this.vipLevel = vipLevel;
        this.vipTime = vipTime;
        this.vipExpiredTime = vipExpiredTime;
        this.coin = coin;
        this.premium = premium;
        this.dedicatedPremium = dedicatedPremium;
        this.checkedIn = checkedIn;
        this.vipState = vipState;
        this.lastLoginType = lastLoginType;
        this.token = token;
        this.lastLoginTime = lastLoginTime;
        this.followAuthorNumber = followAuthorNumber;
        this.userIdentity = userIdentity;
    }
}
