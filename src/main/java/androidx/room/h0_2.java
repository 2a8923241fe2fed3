package androidx.room;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.Set;

/**
 * The change signal behind j0_2: emits once on subscription and again each time the database's
 * InvalidationTracker reports a change to one of the tables in n; the observer is removed when the
 * subscription ends.
 */
public final class h0_2 implements FlowableOnSubscribe<Object> {
    public final String[] n;
    public final RoomDatabase o;

    public h0_2(String[] tableNames, RoomDatabase database) {
        this.n = tableNames;
        this.o = database;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Object> emitter) {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(n) {
            @Override
            public void onInvalidated(Set<String> tables) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(j0_2.a);
                }
            }
        };
        if (!emitter.isCancelled()) {
            o.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(() -> o.getInvalidationTracker().removeObserver(observer)));
        }
        if (!emitter.isCancelled()) {
            emitter.onNext(j0_2.a);
        }
    }
}
