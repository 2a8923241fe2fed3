package com.elritix.data;

import app.framework.common.ui.exclusive.FunctionWrapper;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import java.io.IOException;
import java.util.List;

import jc.f_2;
import jc.g_2;
import jc.s_2;

import app.util.AppUtils;

import kotlin.Pair;

public final class StoreRecommendSource implements g_2 {
    public final Integer level;
    public final StoreDataRepository repository;
    public final String channelId;
    public final boolean forceRefresh;

    public StoreRecommendSource(Integer level, StoreDataRepository storeDataRepository, String channelId, boolean forceRefresh) {
        this.level = level;
        this.repository = storeDataRepository;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
    }

    // Emits the cached recommendations unless a refresh is forced, then reloads them when the cache is stale or empty.
    @Override
    public final void b(f_2 emitter) throws IOException {
        int i;
        Integer level = this.level;
        StoreDataRepository storeDataRepository = this.repository;
        String channelId = this.channelId;
        boolean forceRefresh = this.forceRefresh;
        // A null level falls back to the cache's value, and i then names both cache keys.
        if (level != null) {
            i = level.intValue();
        } else {
            i = storeDataRepository.dataSource.cache.l();
        }
        androidx.appcompat.widget.f_2 cache = storeDataRepository.dataSource.cache;
        String userId = String.valueOf(storeDataRepository.dataSource.getUserId());
        String prefix = cache.g();
        // For example, prefix "p", level 3, channel "c1" and user 42 give
        // "p:exclusive_recommend_3_c1_42".
        String json = cache.j(prefix + ":exclusive_recommend_" + i + "_" + channelId + "_" + userId, "");
        Pair pair;
        if (kotlin.text.l_2.e0(json)) {
            // With no stored list, the null list alone makes the reload condition below hold.
            pair = new Pair(Long.valueOf(0L), null);
        } else {
            List recommendList = (List) ((CacheClient) cache.n).getMoshi()
                    .b(com.squareup.moshi.r_2.e(List.class, StoreRecommendModel.class)).b(json);
            // The time key has no underscore before the level, for example
            // "p:exclusive_recommend_time3_c1_42".
            pair = new Pair(Long.valueOf(cache.i(prefix + ":exclusive_recommend_time" + i + "_" + channelId + "_" + userId)), recommendList);
        }
        long longValue = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        // A forced refresh never emits the cached list, so subscribers see only what the reload
        // callbacks send.
        if (list != null && !list.isEmpty() && !forceRefresh) {
            emitter.onNext(list);
        }
        // A forced refresh measures staleness against refreshIntervalMillis instead of
        // cacheTimeMillis.
        long j = storeDataRepository.cacheTimeMillis;
        if (forceRefresh) {
            j = storeDataRepository.refreshIntervalMillis;
        }
        // Reloads when the stamp is not from today per isTodayChina, is older than the chosen
        // lifetime, or the list is missing or empty.
        if (!AppUtils.isTodayChina(longValue) || longValue + j < System.currentTimeMillis() || list == null || list.isEmpty()) {
            // With a null level the cache is read again here, and that value can differ from i if
            // the cache changed in between.
            s_2 request = storeDataRepository.dataSource.remoteProvider.api.loadExclusiveRecommend(channelId, level != null ? level.intValue() : storeDataRepository.dataSource.cache.l());
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            s_2 transformed = request.c(SingleTransform.instance);
            StoreDataRepository$getExclusiveRecommend$1$1 onSuccess = new StoreDataRepository$getExclusiveRecommend$1$1(storeDataRepository, i, channelId, emitter);
            FunctionWrapper successWrapper = new FunctionWrapper(onSuccess, 4);
            io.reactivex.internal.operators.single.e_2 withSuccess = new io.reactivex.internal.operators.single.e_2<>(transformed, successWrapper);
            StoreDataRepository$getExclusiveRecommend$1$2 onError = new StoreDataRepository$getExclusiveRecommend$1$2(list, forceRefresh, emitter);
            LambdaConsumer errorConsumer = new LambdaConsumer(onError, 3);
            io.reactivex.internal.operators.single.c_2 withError = new io.reactivex.internal.operators.single.c_2<>(withSuccess, errorConsumer);
            io.reactivex.internal.operators.completable.e_2 completable = new io.reactivex.internal.operators.completable.e_2<>(withError);
            new io.reactivex.internal.operators.completable.f_2(completable).j();
            return;
        }
        // With forceRefresh set and a fresh, non-empty cache, this completes without emitting
        // anything.
        emitter.onComplete();
    }
}
