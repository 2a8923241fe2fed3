/*
 * Wraps one Kotlin single-argument function as an RxJava Consumer for reader subscriptions. Each
 * branch, including default, forwards the emitted item to that function and returns nothing. Kinds
 * 1 and up first pass the function through Kotlin's not-null parameter check.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {

    /**
     * Chooses the branch. Every value above 4, and every negative value, takes default, which acts
     * like kinds 1 to 4.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Kind 0 invokes without the named check, so a null function surfaces as a plain
            // failure at the call.
            case 0:
                function.invoke(obj);
                return;

            case 1:
                Function1 tmp0 = function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;

            case 2:
                Function1 tmp02 = function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;

            case 3:
                Function1 function1 = function;
                int i = IssueReportDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;

            case 4:
                Function1 tmp03 = function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;

            // The outcome matches kinds 1 to 4: check the function, then pass the item through.
            default:
                Function1 tmp04 = function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
        }
    }

    public ConsumerAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
