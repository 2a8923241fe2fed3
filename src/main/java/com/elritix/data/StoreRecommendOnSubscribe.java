/*
 * Feeds a Flowable of store recommendation lists: a cached list first, then either completion or a
 * list from the API. The store type is categoryId, or the cache's stored section when categoryId
 * is null. The cache key combines the key prefix, that type and the value of getBalance(). A
 * cached list saved today and within the duration ends the stream at once. Otherwise the given
 * page is requested and mapped through ShuffleRecommendMapper. Emission is then left to
 * NewTypeRecommendCacheWriter on success and NewTypeRecommendFallback on error.
 */
package com.elritix.data;


import com.squareup.moshi.Types;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import java.io.IOException;
import java.util.List;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.text.StringsKt;

import app.util.AppUtils;

public final class StoreRecommendOnSubscribe implements FlowableOnSubscribe<List<StoreRecommendModel>> {
    public final Integer categoryId;
    public final StoreDataRepository repository;
    public final boolean forceRefresh;
    public final int page;

    @Override
    public final void subscribe(FlowableEmitter<List<StoreRecommendModel>> emitter) throws IOException {
        Integer categoryId = this.categoryId;
        StoreDataRepository repository = this.repository;
        boolean forceRefresh = this.forceRefresh;
        int page = this.page;
        int storeType;
        if (categoryId != null) {
            storeType = categoryId;
        } else {
            storeType = repository.dataSource.cache.getSection();
        }
        CoreStore dataSource = repository.dataSource;
        androidx.appcompat.widget.f_2 cache = dataSource.cache;
        String userId = String.valueOf(dataSource.getBalance());
        String prefix = cache.keyPrefix();
        // For example, prefix "p", type 3 and user 42 give "p:store_recommend_new_type3_42". The
        // time key below is "p:store_recommend_new_type_time3_42".
        String json = cache.getString(prefix + ":store_recommend_new_type" + storeType + "_" + userId, "");
        Pair pair;
        if (StringsKt.isBlank(json)) {
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.n).moshi()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).fromJson(json);
            pair = new Pair<>(cache.getLong(prefix + ":store_recommend_new_type_time" + storeType + "_" + userId), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        // Cached items are shown first unless a refresh is forced.
        if (list != null && !list.isEmpty() && !forceRefresh) {
            emitter.onNext(list);
        }
        long cacheTime = forceRefresh ? repository.getShortCacheDuration() : repository.getLongCacheDuration();
        // For example, a list cached at 10:00 with a 30-minute duration is fresh until 10:30, as
        // long as it is still the same day.
        if (AppUtils.INSTANCE.isTodayChina(cachedAt) && cachedAt + cacheTime >= System.currentTimeMillis()
                && list != null && !list.isEmpty()) {
            emitter.onComplete();
        } else {
            Single<List<StoreRecommendModel>> remote = repository.dataSource.remoteProvider.api.getIndexRecommend(storeType, page);
            StoreDataRepository.ShuffleRecommendMapper mapper = new StoreDataRepository.ShuffleRecommendMapper();
            Single<List<StoreRecommendModel>> mapped = remote.map(mapper::invoke);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<List<StoreRecommendModel>> transformed = mapped.compose(exceptionTransform.<List<StoreRecommendModel>>single());
            // The writer is an inner instance of the repository and receives the store type and
            // the emitter, so it can emit and store the result.
            StoreDataRepository.NewTypeRecommendCacheWriter onSuccess = repository.new NewTypeRecommendCacheWriter(storeType, emitter);
            Single<List<StoreRecommendModel>> handled = transformed.doOnSuccess(onSuccess::invoke);
            StoreDataRepository.NewTypeRecommendFallback onError = new StoreDataRepository.NewTypeRecommendFallback(list, emitter);
            // The request starts here. doOnError runs the fallback, then onErrorComplete swallows
            // the error so it goes no further. Only the writer and the fallback talk to the
            // emitter.
            handled.doOnError(onError::invoke).ignoreElement().onErrorComplete().subscribe();
        }
    }

    public StoreRecommendOnSubscribe(Integer categoryId, StoreDataRepository repository, boolean forceRefresh, int page) {
        this.categoryId = categoryId;
        this.repository = repository;
        this.forceRefresh = forceRefresh;
        this.page = page;
    }
}
