package dao;

import entity.ReadingReport;

/**
 * The DAO of the main database's reading_statistic table, keyed by user and day.
 */
public interface ReadingStatisticDao {
    /** The user's row for the day, null when there is none. */
    ReadingReport get(int userId, int date);

    void add(ReadingReport report);

    void update(ReadingReport report);

    void delete(int userId, int date);
}
