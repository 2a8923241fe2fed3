/*
 * Returns a Single of motion menus, taken from a JSON list cached under "motion_menu" or from the
 * remote API. call decodes the cached list with the cache client's Moshi instance and reads its
 * save time from "motion_menu_time". The cached list is served only when that time passes
 * AppUtils.isTodayChina and lies within the chosen duration. Otherwise the menus are fetched and
 * saved through the repository's saveMotionMenus. Each model is then mapped with
 * ModelMapper.toMotionMenu, and on error the cached list, if any, is used.
 */
package com.elritix.data;

import com.squareup.moshi.Types;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.MotionMenuModel;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.mapper.ModelMapper;

import app.util.AppUtils;

public final class MotionMenuCallable implements Callable<Object> {
    public final UserDataRepository repository;
    public final boolean forceRefresh;
    public final boolean cacheFirst;

    @Override
    public final Object call() throws IOException {
        UserDataRepository repository = this.repository;
        boolean forceRefresh = this.forceRefresh;
        boolean cacheFirst = this.cacheFirst;
        androidx.appcompat.widget.f_2 cache = repository.dataProvider.cache;
        String json = cache.getString("motion_menu", "");
        long noCacheTime = 0L;
        Pair pair;
        if (StringsKt.isBlank(json)) {
            // A blank string means nothing is cached. The list is null, so the cache path below is
            // never taken.
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.n).moshi()
                    .adapter(Types.newParameterizedType(List.class, MotionMenuModel.class)).fromJson(json);
            pair = new Pair<>(cache.getLong("motion_menu_time"), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        // forceRefresh gives 0, so a list cached at 1,000 ms counts as fresh only if now is 1,000
        // ms or earlier. Without forceRefresh, cacheFirst picks shortCacheDuration over
        // cacheDuration.
        long cacheTime = !forceRefresh ? cacheFirst ? repository.shortCacheDuration : repository.cacheDuration : noCacheTime;
        Single result;
        if (AppUtils.INSTANCE.isTodayChina(cachedAt) && cachedAt + cacheTime >= System.currentTimeMillis() && list != null) {
            ArrayList menus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                menus.add(ModelMapper.INSTANCE.toMotionMenu((MotionMenuModel) iterator.next()));
            }
            result = Single.just(menus);
        } else {
            Single<List<MotionMenuModel>> remote = repository.dataProvider.remoteProvider.api.getUserCenterMotionMenu();
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<List<MotionMenuModel>> transformed = remote.compose(exceptionTransform.single());
            Single<List<MotionMenuModel>> saved = transformed.doOnSuccess(repository::saveMotionMenus);
            Single<List> mapped = saved.map(models -> {
                ArrayList menus = new ArrayList<>(models.size());
                for (MotionMenuModel model : models) menus.add(ModelMapper.INSTANCE.toMotionMenu(model));
                return menus;
            });
            // On failure the cached list, when there is one, is served instead.
            List cachedList = list;
            result = mapped.onErrorResumeNext(error -> {
                // With no cached list, the network error is passed on unchanged.
                if (cachedList == null) return Single.error(error);
                ArrayList menus = new ArrayList<>(cachedList.size());
                for (Object model : cachedList) menus.add(ModelMapper.INSTANCE.toMotionMenu((MotionMenuModel) model));
                return Single.just(menus);
            });
        }
        return result;
    }

    public MotionMenuCallable(UserDataRepository repository) {
        this.repository = repository;
        // Both flags are fixed to true, so every instance uses a cache window of 0.
        forceRefresh = true;
        cacheFirst = true;
    }
}
