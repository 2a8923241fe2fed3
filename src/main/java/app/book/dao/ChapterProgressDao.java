package app.book.dao;

/**
 * The main database's chapter progress DAO. Nothing in the app calls it through this type.
 */
public interface ChapterProgressDao {
}
