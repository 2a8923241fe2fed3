package dao;

/**
 * The DAO of the main database's history_op table. Nothing in the app reads or writes it through this DAO.
 */
public interface HistoryOpDao {
}
