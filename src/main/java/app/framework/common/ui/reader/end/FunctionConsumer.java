/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each item an observable emits is
 * passed to the function, and the function's result is dropped.
 */
package app.framework.common.ui.reader.end;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every type invokes the function with the item; type 0 skips the null check.
 */
public final class FunctionConsumer implements Consumer {
    public final int type;

    public final Function1 function;

    public FunctionConsumer(Function1 function1, int i) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                return;
            // Every type other than 0, negatives included, lands here, and the function is
            // null-checked before it is called.
            default:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
