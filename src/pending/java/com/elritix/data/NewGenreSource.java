package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jc.f_2;
import jc.g_2;
import jc.s_2;

import kotlin.Pair;

public final class NewGenreSource implements g_2 {
    public final RecommendDataRepository repository;
    public final int genreId;

    public NewGenreSource(RecommendDataRepository recommendDataRepository, int genreId) {
        this.repository = recommendDataRepository;
        this.genreId = genreId;
    }

    // Emits the cached list first, then loads from the network unless the cache is less than a day old.
    @Override
    public final void b(f_2 emitter) throws IOException {
        RecommendDataRepository recommendDataRepository = this.repository;
        int genreId = this.genreId;
        androidx.appcompat.widget.f_2 cache = recommendDataRepository.dataProviders.cache;
        String prefix = cache.getLang();
        // For example, prefix "p" and genre 7 give "p:newGenre:7".
        String key = new StringBuilder().append(prefix).append(":newGenre:").append(genreId).toString();
        String json = cache.getString(key, "");
        // The default of "" marks a missing entry, and such a string gives a null model instead of
        // being parsed.
        NewGenreListModel newGenreListModel = kotlin.text.l_2.e0(json) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.n).getMoshi()).b(json);
        // The time key wraps the full key again, so prefix "p" and genre 7 read
        // "p:p:newGenre:7:time".
        Pair pair = new Pair(Long.valueOf(cache.getLong(prefix + ":" + key + ":time")), newGenreListModel);
        long longValue = ((Number) pair.component1()).longValue();
        NewGenreListModel cachedModel = (NewGenreListModel) pair.component2();
        if (cachedModel != null) {
            emitter.onNext(cachedModel);
        }
        // The cache counts as fresh only if it was stored within the last 86,400,000 ms and a
        // model exists. Otherwise the network loads even after a stale model was emitted.
        if (longValue + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis() && cachedModel != null) {
            emitter.onComplete();
        } else {
            s_2 request = recommendDataRepository.dataProviders.remoteProvider.api.loadNewGenre(genreId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            s_2 transformed = request.c(SingleTransform.instance);
            // The success callback gets the repository and genre, and the error callback gets the
            // cached model. These callbacks decide what the emitter sees after the request.
            RecommendDataRepository$getNewGenre$1$1 onSuccess = new RecommendDataRepository$getNewGenre$1$1(recommendDataRepository, genreId, emitter);
            ActOperationConsumer successConsumer = new ActOperationConsumer(onSuccess, 2);
            io.reactivex.internal.operators.single.e_2 withSuccess = new io.reactivex.internal.operators.single.e_2<>(transformed, successConsumer);
            RecommendDataRepository$getNewGenre$1$2 onError = new RecommendDataRepository$getNewGenre$1$2(cachedModel, emitter);
            DispatchingConsumerFunction errorConsumer = new DispatchingConsumerFunction(onError, 4);
            new io.reactivex.internal.operators.single.c_2<>(withSuccess, errorConsumer).r();
        }
    }
}
