/*
 * Every method is scoped by user id. Chapter-level reads and deletes also need chapterId and
 * bookId, and observeBookmarks streams one book's bookmarks.
 */
package app.book.dao;

import io.reactivex.Flowable;

import java.util.List;

import pa.Bookmark;

/**
 * Access to the bookmark table.
 */
public interface BookmarkDao {
    void reassignUserBookmarks(int userId);

    void deleteBookmarkById(int id);

    void deleteBookmarkByChapter(int chapterPosition, int chapterId, int bookId, int userId);

    List<Bookmark> getChapterBookmarks(int chapterId, int bookId, int userId);

    void insertBookmark(Bookmark bookmark);

    Flowable<List<Bookmark>> observeBookmarks(int bookId, int userId);
}
