/*
 * Produces a Flowable of store recommendation lists for one channel, backed by a JSON cache keyed
 * by section level, channel id and a value taken from getBalance. subscribe reads and parses the
 * cached list, emits it unless a refresh is forced, and then either completes or starts a request
 * to the channel recommendation API. ExclusiveRecommendCacheWriter receives the level, channel and
 * emitter for the success path. ExclusiveRecommendFallback receives the cached list, the force
 * flag and the emitter for the error path.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.squareup.moshi.Types;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import app.util.AppUtils;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class StoreRecommendSource implements FlowableOnSubscribe<List<StoreRecommendModel>> {
    /**
     * When null, the cache's current section is used instead, both in the cache keys and in the
     * request.
     */
    public final Integer level;
    public final StoreDataRepository repository;
    public final String channelId;
    /**
     * When true, the short cache duration replaces the long one in the staleness check.
     */
    public final boolean forceRefresh;

    public StoreRecommendSource(Integer level, StoreDataRepository storeDataRepository, String channelId, boolean forceRefresh) {
        this.level = level;
        this.repository = storeDataRepository;
        this.channelId = channelId;
        this.forceRefresh = forceRefresh;
    }

    // Emits the cached recommendations unless a refresh is forced, then reloads them when the cache is stale or empty.
    @Override
    public final void subscribe(FlowableEmitter<List<StoreRecommendModel>> emitter) throws IOException {
        int i;
        Integer level = this.level;
        StoreDataRepository storeDataRepository = this.repository;
        String channelId = this.channelId;
        boolean forceRefresh = this.forceRefresh;
        if (level != null) {
            i = level.intValue();
        } else {
            i = storeDataRepository.dataSource.cache.getSection();
        }
        androidx.appcompat.widget.f_2 cache = storeDataRepository.dataSource.cache;
        // This balance string is part of both cache keys, so each distinct value keeps its own
        // cached list and timestamp.
        String userId = String.valueOf(storeDataRepository.dataSource.getBalance());
        String prefix = cache.keyPrefix();
        // Example: level 2, channel abc and value 5 give the key P:exclusive_recommend_2_abc_5;
        // the matching time key is P:exclusive_recommend_time2_abc_5, with no underscore after
        // time.
        String json = cache.getString(prefix + ":exclusive_recommend_" + i + "_" + channelId + "_" + userId, "");
        Pair pair;
        if (StringsKt.isBlank(json)) {
            // No cached JSON gives time 0 and a null list, and the null list alone is enough to
            // force a request below.
            pair = new Pair(Long.valueOf(0L), null);
        } else {
            List recommendList = (List) ((CacheClient) cache.n).moshi()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).fromJson(json);
            pair = new Pair(Long.valueOf(cache.getLong(prefix + ":exclusive_recommend_time" + i + "_" + channelId + "_" + userId)), recommendList);
        }
        long longValue = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        if (list != null && !list.isEmpty() && !forceRefresh) {
            emitter.onNext(list);
        }
        long j = storeDataRepository.getLongCacheDuration();
        if (forceRefresh) {
            j = storeDataRepository.getShortCacheDuration();
        }
        // A request is made if the stored time is not today according to isTodayChina, is older
        // than the chosen duration, or the list is missing or empty; for example, with a duration
        // D, a list saved at T is fetched again once T + D falls before now.
        if (!AppUtils.INSTANCE.isTodayChina(longValue) || longValue + j < System.currentTimeMillis() || list == null || list.isEmpty()) {
            // The level is recomputed here rather than reusing i; it comes out the same unless
            // getSection changes between the two reads.
            Single<SubRecommendModel> request = storeDataRepository.dataSource.remoteProvider.api.getChannelSubRecommend(channelId, level != null ? level.intValue() : storeDataRepository.dataSource.cache.getSection());
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<SubRecommendModel> transformed = request.compose(exceptionTransform.<SubRecommendModel>single());
            StoreDataRepository.ExclusiveRecommendCacheWriter onSuccess = storeDataRepository.new ExclusiveRecommendCacheWriter(i, channelId, emitter);
            StoreDataRepository.ExclusiveRecommendFallback onError = new StoreDataRepository.ExclusiveRecommendFallback(list, forceRefresh, emitter);
            // Errors end in onErrorComplete after the fallback has seen them, and subscribe
            // returns without completing the emitter itself.
            transformed.doOnSuccess(onSuccess::invoke).doOnError(onError::invoke).ignoreElement().onErrorComplete().subscribe();
            return;
        }
        // Reached only with a non-empty cached list that was saved today and is within the
        // duration.
        emitter.onComplete();
    }
}
