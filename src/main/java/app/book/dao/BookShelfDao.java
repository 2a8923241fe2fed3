/*
 * Most methods here are keyed by user id. Books are addressed by bookId or tId, and folders by
 * folderName. Order positions are passed and returned as floats.
 */
package app.book.dao;

import java.util.List;

import entity.BookShelfItem;

/**
 * Access to the book_shelf table: books and folders on a user's shelf.
 */
public interface BookShelfDao {
    void insertBook(BookShelfItem item);

    void deleteBook(int userId, int bookId);

    void deleteFolder(int userId, String folderName);

    /**
     * The guest methods take no user id, unlike the rest.
     */
    void deleteGuestBooks();

    /**
     * This addresses the book by tId, while updateBookPosition addresses it by bookId.
     */
    void updateBookOrder(float order, String bookTId, int userId);

    void updateBookPosition(int userId, int bookId, float order, float orderFile);

    void updateBookOrderFile(float size, String bookTId, int userId);

    void updateFolderOrder(float order, String folderTId, String folderName, int userId);

    void updateFolderNameAndOrder(String folderName, String folderTId, int userId, float order);

    void claimGuestBooks(int userId);

    void renameFolder(String newFolderName, String oldFolderName, int userId);

    void resetBookUpdateState(int bookId, int userId);

    BookShelfItem getBookByTid(int userId, String tid);

    BookShelfItem getFolder(int userId, String folderName);

    List<BookShelfItem> getOrderedBooksForUser(int userId);

    List<BookShelfItem> getBooksByUserId(int userId);

    List<BookShelfItem> getBooksOrderedByFile(int userId);

    List<BookShelfItem> getGuestBooks();

    float getMaxOrderFile(int userId);

    float getMaxOrder(int userId);

    String getTopFolderName(int userId);

    /**
     * The result is a boxed Integer rather than an int, so a caller has to allow for null.
     */
    Integer countBooks(int userId);
}
