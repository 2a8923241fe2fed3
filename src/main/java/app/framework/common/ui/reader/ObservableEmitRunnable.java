/*
 * Runs as an RxJava Action that publishes a captured payload into a view model's stream. Kind 0
 * sends an int array of purchased ids to a SubscribeViewModel. Any other kind sends a book list to
 * an EndViewModel, wrapped as a Resource. Owner and payload must match the kind, or the casts
 * throw ClassCastException.
 */
package app.framework.common.ui.reader;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader.end.EndViewModel;

import java.util.List;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import resource.Resource;
import resource.ResourceState;

public final class ObservableEmitRunnable implements Action {

    public final int kind;
    public final ViewModel owner;
    /**
     * Left untyped so the same class can carry either an int[] or a List.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SubscribeViewModel this$0 = (SubscribeViewModel) owner;
                int[] subList = (int[]) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(subList, "$subList");
                // The array goes straight to subscribers of the purchased-ids stream, with no
                // wrapping.
                this$0.getPurchasedIds().onNext(subList);
                return;

            default:
                // Every non-zero kind lands here. For example, a list of three books is sent as a
                // Resource holding those three.
                EndViewModel this$02 = (EndViewModel) owner;
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // An empty list is published as the empty state rather than as data
                this$02.getEndPageBooks().onNext(list.isEmpty() ? new Resource<>(ResourceState.Empty.INSTANCE) : new Resource<>(list));
                return;
        }
    }

    public ObservableEmitRunnable(ViewModel owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
