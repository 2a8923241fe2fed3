package dao;

import entity.LocalOrder;
import java.util.List;

/**
 * The DAO of the main database's payment_order table, keyed by sku and channel.
 */
public interface PaymentOrderDao {
    void insert(LocalOrder order);

    List<LocalOrder> getAll();

    /** The order of [skuId] in [channel], null when there is none. */
    LocalOrder find(String skuId, String channel);

    /** Stores the store's purchase token on the order, and its id when one is given. */
    void updateToken(String skuId, String channel, String purchaseToken, String orderId);

    void delete(String skuId, String channel);
}
