package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Stands in for androidx.room:room-rxjava2's RxRoom, which Maven does not serve; only the
 * createFlowable call that the DAOs make. The flowable runs callable on the database's query
 * executor once on subscription and again each time the InvalidationTracker reports a change to
 * one of tableNames; a null result emits nothing.
 */
public final class RxRoom {
    private static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tableNames,
                                                 final Callable<T> callable) {
        final Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return changes(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(signal -> maybe);
    }

    private static Flowable<Object> changes(final RoomDatabase database, final String[] tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            if (!emitter.isCancelled()) {
                emitter.onNext(NOTHING);
            }
        }, BackpressureStrategy.LATEST);
    }
}
