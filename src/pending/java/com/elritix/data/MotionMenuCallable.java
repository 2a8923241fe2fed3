package com.elritix.data;

import com.squareup.moshi.Types;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleExceptionTransformer;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.MotionMenuModel;

import io.reactivex.internal.operators.single.SingleResumeNext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import mapper.ModelMappers;

import app.util.AppUtils;

/**
 * Returns the user-center menu as a single list. It serves the cache when fresh today; otherwise
 * it fetches, saves and maps, falling back on error.
 */
public final class MotionMenuCallable implements Callable<Object> {
    public final UserDataRepository repository;
    public final boolean forceRefresh;
    public final boolean cacheFirst;

    /**
     * The cache holds one shared "motion_menu" entry, with no user id in its key.
     */
    @Override
    public final Object call() throws IOException {
        UserDataRepository repository = this.repository;
        boolean forceRefresh = this.forceRefresh;
        boolean cacheFirst = this.cacheFirst;
        androidx.appcompat.widget.f_2 cache = repository.dataProvider.cache;
        String json = cache.j("motion_menu", "");
        long noCacheTime = 0L;
        Pair pair;
        if (StringsKt.isBlank(json)) {
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.n).getMoshi()
                    .adapter(Types.newParameterizedType(List.class, MotionMenuModel.class)).fromJson(json);
            pair = new Pair<>(cache.i("motion_menu_time"), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        // A forced refresh gives a zero window. Otherwise cacheFirst picks the short duration.
        // This constructor sets forceRefresh to true, so the window here is always zero.
        long cacheTime = !forceRefresh ? cacheFirst ? repository.shortCacheDuration : repository.cacheDuration : noCacheTime;
        jc.s_2 result;
        // Unlike the store recommendations, an empty cached list counts as valid here. Only a null
        // list forces a fetch.
        if (AppUtils.isTodayChina(cachedAt) && cachedAt + cacheTime >= System.currentTimeMillis() && list != null) {
            // The capacity is the cached list's size.
            ArrayList menus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                menus.add(ModelMappers.toMotionMenu((MotionMenuModel) iterator.next()));
            }
            result = jc.s_2.l(menus);
        } else {
            jc.s_2 remote = repository.dataProvider.remoteProvider.api.getMotionMenu();
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            jc.s_2 transformed = remote.c(SingleExceptionTransformer.INSTANCE);
            // The save step runs on each successful response, before mapping.
            UserDataRepository$getUserCenterMotionMenu$1$1 saveMenus = new UserDataRepository$getUserCenterMotionMenu$1$1(repository);
            CallbackAdapter saveConsumer = new CallbackAdapter(saveMenus, 5);
            io.reactivex.internal.operators.single.e_2 saved = new io.reactivex.internal.operators.single.e_2<>(transformed, saveConsumer);
            UserDataRepository$getUserCenterMotionMenu$1$2 mapper = UserDataRepository$getUserCenterMotionMenu$1$2.INSTANCE;
            FunctionAdapter mapFunction = new FunctionAdapter(mapper, 13);
            io.reactivex.internal.operators.single.k_2 mapped = new io.reactivex.internal.operators.single.k_2<>(saved, mapFunction);
            // On failure, the fallback is built from the cached list, which may be null, and the
            // forceRefresh flag.
            UserDataRepository$getUserCenterMotionMenu$1$3 fallback = new UserDataRepository$getUserCenterMotionMenu$1$3(list,
                    forceRefresh);
            LambdaAdapter fallbackFunction = new LambdaAdapter(fallback, 9);
            result = new SingleResumeNext<>(mapped, fallbackFunction);
        }
        return result;
    }

    public MotionMenuCallable(UserDataRepository repository) {
        this.repository = repository;
        forceRefresh = true;
        cacheFirst = true;
    }
}
