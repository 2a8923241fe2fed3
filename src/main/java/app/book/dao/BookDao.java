package app.book.dao;

import java.util.List;

import pa.BookInfo;

/**
 * Access to the book table, which caches the details of books the user has opened.
 */
public abstract class BookDao {
    public abstract void setUpdateState(int bookId);

    public abstract BookInfo getBook(int bookId);

    public abstract List<BookInfo> getBooks(int[] bookIds);

    public abstract void resetUpdateState(int bookId);

    public abstract void insertBook(BookInfo bookInfo);

    public abstract void updateChapterInfo(int bookId, int chapterCount, int lastChapterId,
                                           String lastChapterTitle, long bookUpdateTime);

    /**
     * Stores every book in list, replacing the stored rows. With updateTime set, each book's
     * chapterLatestUpdate becomes its chapterUpdateTime first, as updateChapterInfo does.
     */
    public void replaceBooks(List<BookInfo> list, boolean updateTime) {
        for (BookInfo book : list) {
            if (updateTime) {
                book.chapterLatestUpdate = book.chapterUpdateTime;
            }
            insertBook(book);
        }
    }
}
