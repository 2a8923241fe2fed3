package app.book.dao;

import io.reactivex.Flowable;
import java.util.List;
import pa.ChapterEntry;

/**
 * The main database's DAO of the download table: each book a user downloads, with its progress.
 */
public interface ChapterProgressDao {
    ChapterEntry get(int userId, int bookId);

    List<ChapterEntry> getAll(int userId);

    /** The user's downloads, again on every change to the table. */
    Flowable<List<ChapterEntry>> observeAll(int userId);

    /** The user's download of the book, again on every change; nothing while there is none. */
    Flowable<ChapterEntry> observe(int userId, int bookId);

    void insert(ChapterEntry entry);

    void delete(int bookId, int userId);

    /** Sets the download's state (2 downloading, 1 waiting, 0 stopped) and progress. */
    void update(int userId, int bookId, int downloadState, int downloadedChapterNum, long updateTime,
                int downloadingChapterNum);

    /** observeAll under the name the book repository calls. */
    default Flowable<List<ChapterEntry>> query(int userId) {
        return observeAll(userId);
    }

    /** observe under the name (and argument order) the book repository calls. */
    default Flowable<ChapterEntry> queryById(int bookId, int userId) {
        return observe(userId, bookId);
    }
}
