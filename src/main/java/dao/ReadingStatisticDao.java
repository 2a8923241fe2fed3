package dao;

/**
 * The DAO of the main database's reading_statistic table. Nothing in the app reads or writes it through this DAO.
 */
public interface ReadingStatisticDao {
}
