package app.book.dao;

import entity.BookModel2;

/**
 * Access to the library table: a user's reading progress per book.
 */
public interface BookRecordDao {
    BookModel2 getRecord(int userId, int bookId);

    void insertRecord(BookModel2 record);

    void updateRecordTime(int userId, int bookId, long readTime);

    /** Deletes the user's record of the book: it leaves the reading history. */
    void remove(int userId, int bookId);
}
