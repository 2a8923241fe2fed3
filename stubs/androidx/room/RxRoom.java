package androidx.room;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Stands in for androidx.room:room-rxjava2's RxRoom, which Maven does not serve; only the
 * createFlowable call that the DAOs make. The work is the app's own copy of it, j0_2.a: the
 * flowable runs callable on the database's query executor once on subscription and again each
 * time the InvalidationTracker reports a change to one of tableNames; a null result emits nothing.
 */
public final class RxRoom {
    private RxRoom() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Flowable<T> createFlowable(RoomDatabase database, String[] tableNames, Callable<T> callable) {
        return (Flowable<T>) j0_2.a(database, tableNames, callable);
    }
}
