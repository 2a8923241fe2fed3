package searchhistory;

import io.reactivex.Flowable;

import java.util.List;

import xa.SearchHistoryEntity;

/**
 * Access to the search_history table.
 */
public interface SearchHistoryDao {
    /**
     * Stores keyword as the newest one; a keyword already stored moves to the top.
     */
    void insertKeyword(SearchHistoryEntity entity);

    /**
     * The newest size keywords, newest first, again after every change.
     */
    Flowable<List<String>> getKeywords(int size);

    void deleteKeyword(String keyword);

    void deleteAll();
}
