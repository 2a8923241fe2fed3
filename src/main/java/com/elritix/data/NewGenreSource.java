/*
 * Supplies a Flowable of the genre list for one genre id, reading a cached JSON copy first and
 * refreshing from the network when needed. subscribe builds the cache key from the cache's prefix
 * and the id, parses the stored JSON with a Moshi adapter, and emits the result if there is one.
 * When the stored time is within a day and a list exists, the stream completes. Otherwise it
 * subscribes to the API request and passes the emitter to NewGenreCacheWriter for success and
 * NewGenreErrorHandler for failure.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class NewGenreSource implements FlowableOnSubscribe<NewGenreListModel> {
    public final RecommendDataRepository repository;
    public final int genreId;

    public NewGenreSource(RecommendDataRepository recommendDataRepository, int genreId) {
        this.repository = recommendDataRepository;
        this.genreId = genreId;
    }

    // Emits the cached list first, then loads from the network unless the cache is less than a day old.
    @Override
    public final void subscribe(FlowableEmitter<NewGenreListModel> emitter) throws IOException {
        RecommendDataRepository recommendDataRepository = this.repository;
        int genreId = this.genreId;
        androidx.appcompat.widget.f_2 cache = recommendDataRepository.dataProviders.cache;
        String prefix = cache.keyPrefix();
        // For genre 7 and a prefix P, the key is P:newGenre:7.
        String key = new StringBuilder().append(prefix).append(":newGenre:").append(genreId).toString();
        // An empty default means "no entry"; blank JSON then yields a null model instead of being
        // parsed.
        String json = cache.getString(key, "");
        NewGenreListModel newGenreListModel = StringsKt.isBlank(json) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.n).moshi()).fromJson(json);
        // The time key puts the prefix in front of the full key again, for example
        // P:P:newGenre:7:time, so whatever stores this time must use the same form.
        Pair pair = new Pair(Long.valueOf(cache.getLong(prefix + ":" + key + ":time")), newGenreListModel);
        long longValue = ((Number) pair.component1()).longValue();
        NewGenreListModel cachedModel = (NewGenreListModel) pair.component2();
        if (cachedModel != null) {
            emitter.onNext(cachedModel);
        }
        // Example: a stored time T counts as fresh while T + 86,400,000 ms is at or after now; a
        // missing model forces the request even when the time is fresh.
        if (longValue + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis() && cachedModel != null) {
            emitter.onComplete();
        } else {
            Single<NewGenreListModel> request = recommendDataRepository.dataProviders.remoteProvider.api.getGenreGroupList(genreId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            Single<NewGenreListModel> transformed = request.compose(exceptionTransform.<NewGenreListModel>single());
            NewGenreCacheWriter onSuccess = new NewGenreCacheWriter(recommendDataRepository, genreId, emitter);
            NewGenreErrorHandler onError = new NewGenreErrorHandler(cachedModel, emitter);
            // Errors are swallowed by onErrorComplete after the handler runs, so this inner
            // subscription never throws, and in this branch subscribe does not complete the
            // emitter itself.
            transformed.doOnSuccess(onSuccess::invoke).doOnError(onError::invoke).ignoreElement().onErrorComplete().subscribe();
        }
    }
}
