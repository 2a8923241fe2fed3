/*
 * Adapts one Kotlin single-argument function to an RxJava Consumer, so a reader callback can be
 * passed to subscribe. Every kind, whether 0 through 4 or any other value, ends by invoking the
 * same function with the emitted item. Kinds other than 0 first run Kotlin's not-null parameter
 * check on the function.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {

    /**
     * Selects a switch branch. Values outside 0..4 fall to default, which behaves exactly like
     * kinds 1 to 4.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Kind 0 has no explicit check, so a null function fails on the invoke call itself
            // instead of at the named parameter check.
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
                Function1 tmp03 = function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;

            case 4:
                Function1 tmp04 = function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;

            // Any unexpected kind is still served: it gets the checked invoke rather than an
            // error.
            default:
                Function1 tmp05 = function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
        }
    }

    public ActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
