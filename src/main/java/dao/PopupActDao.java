package dao;

import io.reactivex.Flowable;

import java.util.List;

import entity.PopupActEntity;

/**
 * Access to the PopupActEntity table, which holds the latest popup list from the server.
 */
public interface PopupActDao {
    /**
     * Every stored popup, again after each change. The table is not kept per user, so userId
     * selects nothing.
     */
    Flowable<List<PopupActEntity>> observe(int userId);

    void insert(PopupActEntity entity);

    void insertAll(List<PopupActEntity> entities);

    void delete(int id);

    void clear();
}
