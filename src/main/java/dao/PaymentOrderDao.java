package dao;

/**
 * The DAO of the main database's payment_order table. Nothing in the app reads or writes it through this DAO.
 */
public interface PaymentOrderDao {
}
