package app.book.dao;

import java.util.List;
import pa.ChapterEntry;

/**
 * The main database's DAO of the download table: each book a user downloads, with its progress.
 */
public interface ChapterProgressDao {
    ChapterEntry get(int userId, int bookId);

    List<ChapterEntry> getAll(int userId);

    void delete(int bookId, int userId);

    void update(int userId, int bookId, int chapterId, int downloadedChapterNum, long updateTime,
                int downloadingChapterNum);
}
