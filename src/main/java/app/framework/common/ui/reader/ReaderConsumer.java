/*
 * Wraps a Kotlin Function1 as an RxJava Consumer. Every id invokes the function with the emitted
 * value and ignores its return value.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final /* synthetic */ class ReaderConsumer implements Consumer {
    public final /* synthetic */ Function1 function;
    public final /* synthetic */ int id;

    public /* synthetic */ ReaderConsumer(Function1 function1, int i) {
        id = i;
        function = function1;
    }

    /**
     * Ids 0, 1, 2 and any other value all run the same call, so the id only picks a case.
     * Exceptions from the function propagate to the RxJava caller.
     */
    public final void accept(final Object o) {
        switch (this.id) {
            default:
                final Function1 defaultFunction = this.function;
                Intrinsics.checkNotNullParameter(defaultFunction, "$tmp0");
                defaultFunction.invoke(o);
                return;
            case 0:
                final Function1 firstFunction = this.function;
                Intrinsics.checkNotNullParameter(firstFunction, "$tmp0");
                firstFunction.invoke(o);
                return;
            case 1:
                final Function1 secondFunction = this.function;
                Intrinsics.checkNotNullParameter(secondFunction, "$tmp0");
                secondFunction.invoke(o);
                return;
            case 2:
                final Function1 thirdFunction = this.function;
                // Only this case reads ReaderFragment's static companion. That read can initialize
                // the class, but its value is unused.
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(thirdFunction, "$tmp0");
                thirdFunction.invoke(o);
                return;
        }
    }
}
