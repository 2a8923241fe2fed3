package app.book.dao;

import io.reactivex.Flowable;

import java.util.List;

import entity.BookShelfRecord;

/**
 * Reads of the extend_book view (library rows with their books).
 */
public interface ExtendBookQuery {
    Flowable<List<BookShelfRecord>> queryRecentBooks(int uid);

    List<BookShelfRecord> queryFavoriteBooks(int uid);
}
