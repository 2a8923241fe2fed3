package com.elritix.data;

import app.framework.common.ui.bookdetail.BookDetailLambdas;
import app.framework.common.ui.discover.DiscoverLambdas;
import app.framework.common.ui.ranking.RankingLambdas;

import com.squareup.moshi.Types;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleExceptionTransformer;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import app.util.AppUtils;

/**
 * Emits store recommendations for one store type and page. A usable cached list is emitted first,
 * and the network is used only when the cache is stale, empty or missing.
 */
public final class StoreRecommendOnSubscribe implements jc.g_2 {
    public final Integer categoryId;
    public final StoreDataRepository repository;
    public final boolean forceRefresh;
    public final int page;

    @Override
    public final void b(jc.f_2 emitter) throws IOException {
        Integer categoryId = this.categoryId;
        StoreDataRepository repository = this.repository;
        boolean forceRefresh = this.forceRefresh;
        int page = this.page;
        int storeType;
        if (categoryId != null) {
            // An explicit category wins. Without one, the store type is read from the cache.
            storeType = categoryId;
        } else {
            storeType = repository.dataSource.cache.l();
        }
        DataSource dataSource = repository.dataSource;
        androidx.appcompat.widget.f_2 cache = dataSource.cache;
        String userId = String.valueOf(dataSource.getUserId());
        String prefix = cache.g();
        // The key holds both store type and user id, so each user and type has its own entry. A
        // blank string means nothing is cached.
        String json = cache.j(prefix + ":store_recommend_new_type" + storeType + "_" + userId, "");
        Pair pair;
        if (StringsKt.isBlank(json)) {
            // A zero timestamp with a null list can never pass the freshness check below, so this
            // always leads to a remote fetch.
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.n).getMoshi()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).fromJson(json);
            pair = new Pair<>(cache.i(prefix + ":store_recommend_new_type_time" + storeType + "_" + userId), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        List list = (List) pair.component2();
        // Cached items are shown first unless a refresh is forced.
        if (list != null && !list.isEmpty() && !forceRefresh) {
            emitter.onNext(list);
        }
        // A forced refresh is judged against the shorter refresh interval rather than the normal
        // cache time.
        long cacheTime = forceRefresh ? repository.refreshIntervalMillis : repository.cacheTimeMillis;
        // Fresh means written today and still inside the window. For example, cached at 1,000,000
        // ms with a 600,000 ms window stays fresh until the clock passes 1,600,000. An empty list
        // is never treated as fresh.
        if (AppUtils.isTodayChina(cachedAt) && cachedAt + cacheTime >= System.currentTimeMillis()
                && list != null && !list.isEmpty()) {
            emitter.onComplete();
        } else {
            jc.s_2 remote = repository.dataSource.remoteProvider.api.getStoreRecommend(storeType, page);
            StoreDataRepository$getNewTypeStoreRecommend$1$1 mapper = StoreDataRepository$getNewTypeStoreRecommend$1$1.INSTANCE;
            BookDetailLambdas mapFunction = new BookDetailLambdas(mapper, 23);
            jc.s_2 mapped = new io.reactivex.internal.operators.single.k_2<>(remote, mapFunction);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            jc.s_2 transformed = mapped.c(SingleExceptionTransformer.INSTANCE);
            StoreDataRepository$getNewTypeStoreRecommend$1$2 onSuccess = new StoreDataRepository$getNewTypeStoreRecommend$1$2(repository,
                    storeType, emitter);
            RankingLambdas successConsumer = new RankingLambdas(onSuccess, 21);
            io.reactivex.internal.operators.single.e_2 handled = new io.reactivex.internal.operators.single.e_2<>(transformed, successConsumer);
            // The error callback receives the cached list, which may be null or empty, together
            // with the emitter.
            StoreDataRepository$getNewTypeStoreRecommend$1$3 onError = new StoreDataRepository$getNewTypeStoreRecommend$1$3(list,
                    emitter);
            DiscoverLambdas errorHandler = new DiscoverLambdas(onError, 17);
            io.reactivex.internal.operators.single.c_2 guarded = new io.reactivex.internal.operators.single.c_2<>(handled, errorHandler);
            io.reactivex.internal.operators.completable.e_2 completable = new io.reactivex.internal.operators.completable.e_2<>(guarded);
            // This subscribes at once. On this path the method itself never calls onComplete.
            new io.reactivex.internal.operators.completable.f_2(completable).j();
        }
    }

    public StoreRecommendOnSubscribe(Integer categoryId, StoreDataRepository repository, boolean forceRefresh, int page) {
        this.categoryId = categoryId;
        this.repository = repository;
        this.forceRefresh = forceRefresh;
        this.page = page;
    }
}
