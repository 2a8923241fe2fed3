/*
 * Each read is a Flowable list for one user, and BookShelfQueryImpl re-runs it whenever
 * extend_book_shelf changes.
 */
package app.book.dao;

import io.reactivex.Flowable;

import java.util.List;

import entity.BookShelfEntity;

/**
 * Observed reads of the extend_book_shelf view.
 */
public interface BookShelfQuery {
    Flowable<List<BookShelfEntity>> queryShelfBooks(int userId);

    Flowable<List<BookShelfEntity>> queryAllShelfBooks(int userId);

    Flowable<List<BookShelfEntity>> queryShelfBook(int userId, int bookId);
}
