/*
 * Builds a Flowable that reruns a query whenever the watched tables change. Change signals from
 * h0_2 are produced, observed and unsubscribed on a scheduler that wraps the database's query
 * executor. i0_2 maps each signal to the same MaybeFromCallable. flatMapMaybe subscribes to that
 * Maybe anew for each signal, so the callable runs again every time and its value is emitted,
 * while a null result emits nothing.
 */
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j0_2 {
    public static final Object a = new Object();

    /**
     * On each change signal from the h0_2 source for tableNames, runs callable on the database's
     * query executor. Under backpressure only the latest pending signal is kept.
     */
    public static Flowable a(RoomDatabase database,
                           String[] tableNames,
                           Callable callable) {
        final Executor executor = database.getQueryExecutor();
        final ExecutorScheduler scheduler = new ExecutorScheduler(executor, false);
        MaybeFromCallable maybe = new MaybeFromCallable<>(callable);

        Flowable observer = Flowable.create(new h0_2(tableNames, database),
                BackpressureStrategy.LATEST)
                .subscribeOn(scheduler);

        // Unsubscription also runs on the query executor, and observeOn moves downstream signal
        // handling onto it.
        final Flowable unsubscribed = new FlowableUnsubscribeOn<>(observer, scheduler).observeOn(scheduler);

        i0_2 mapper = new i0_2(maybe);
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // A concurrency of Integer.MAX_VALUE lets every pending Maybe run; false means an error in
        // one Maybe is not held back until the others finish.
        return new FlowableFlatMapMaybe<>(unsubscribed, mapper, false, Integer.MAX_VALUE);
    }
}
