package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j0_2 {
    public static final Object a = new Object();

    /**
     * On each change signal from the h0_2 source for tableNames, runs callable on the database
     * executor b. Under backpressure only the latest pending signal is kept.
     */
    public static jc.e_2 a(RoomDatabase database,
                           String[] tableNames,
                           Callable callable) {
        final Executor executor = database.b;
        final ExecutorScheduler scheduler = new ExecutorScheduler(executor);
        io.reactivex.internal.operators.maybe.e_2 maybe = new io.reactivex.internal.operators.maybe.e_2<>(callable);

        jc.e_2 observer = jc.e_2.c(new h0_2(tableNames, database),
                BackpressureStrategy.LATEST)
                .l(scheduler);

        // Unsubscription also moves onto the scheduler built from the database executor.
        final jc.e_2 unsubscribed = new FlowableUnsubscribeOn<>(observer, scheduler).f(scheduler);

        // Every signal maps through i0_2 to the same maybe, so callable runs again for each
        // signal.
        i0_2 mapper = new i0_2(maybe);
        io.reactivex.internal.functions.a_2.b(Integer.MAX_VALUE, "maxConcurrency");
        return new FlowableFlatMapMaybe<>(unsubscribed, mapper);
    }
}
