package app.book.dao;

import io.reactivex.Flowable;

import java.util.List;

import pa.User;

/**
 * Access to the user table. The logged-in user is the newest row whose token is set; it also
 * serves as the token DAO: listenToken follows that user and deleteAll drops every token.
 */
public abstract class BaseUserDao {
    public abstract void updateUser(User user);

    public abstract void clearTokens();

    public abstract User getLatestLoggedInUser();

    public abstract Flowable<List<User>> observeAllUsers();

    public abstract Flowable<User> observeLatestLoggedInUser();

    /**
     * Makes user the only logged-in one: every other token is cleared before it is stored.
     */
    public abstract void replaceUser(User user);

    public abstract void insertUser(User user);

    public Flowable<User> listenToken() {
        return observeLatestLoggedInUser();
    }

    public void deleteAll() {
        clearTokens();
    }
}
