/*
 * Every method is abstract and is filled in by a subclass. Reads by user id come either as a
 * one-off list or as a Flowable stream of lists.
 */
package app.book.dao;

import io.reactivex.Flowable;

import java.util.List;

import entity.AdConfig;

/**
 * Access to the ads_config table.
 */
public abstract class AdsConfigDao {
    public abstract void insert(AdConfig adConfig);

    public abstract void insertAll(List<AdConfig> allAdConfig);

    public abstract void deleteByUserId(int userId);

    public abstract void updateShowNum(int id, String page, long lastShowTime);

    public abstract List<AdConfig> getAdsByUserId(int userId);

    public abstract Flowable<List<AdConfig>> observeAdsByUserId(int userId);
}
