package dao;

import entity.LocalOrder;

import java.util.List;

/** The payment_order table: one row per sku and payment channel. */
public interface PaymentOrderDao {
    /** Adds the order, replacing the row of the same sku and channel. */
    void insert(LocalOrder order);

    List<LocalOrder> getAll();

    LocalOrder find(String skuId, String channel);

    void delete(String skuId, String channel);
}
