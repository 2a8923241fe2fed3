package dao;

import io.reactivex.Flowable;

import java.util.List;

import pa.BookShelfFlag;

/**
 * Access to the subscribe table of chapters (or whole books) a user has bought.
 */
public interface SubscribeDao {
    boolean isEntire(int userId, int bookId);

    void insertSubscribe(BookShelfFlag bookShelfFlag);

    void insertSubscribes(List<BookShelfFlag> list);

    Flowable<int[]> observeChapterIds(int userId, int bookId);

    Flowable<Boolean> observeEntire(int userId, int bookId);

    void deleteSubscribe(int bookId, int userId);
}
