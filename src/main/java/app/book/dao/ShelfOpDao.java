package app.book.dao;

import entity.ShelfOperation;

/**
 * Access to the shelf_op table of shelf operations waiting to be sent.
 */
public interface ShelfOpDao {
    void insert(ShelfOperation shelf);

    void deleteBefore(int id, int uid);

    void transferUid(int uid);
}
