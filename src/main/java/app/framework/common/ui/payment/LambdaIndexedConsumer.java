/*
 * Adapts a Kotlin function to an RxJava Consumer. accept checks that the function is non-null and
 * then calls it with the value, ignoring the return. The kind set at construction picks one of
 * three branches, and all three do the same work.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaIndexedConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public LambdaIndexedConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // callbacks.ErrorConsumer
    public final void accept(Object value) {
        // Kinds 0 and 1 have their own branches, and any other value, negative included, goes to
        // default. No branch changes the value before it reaches the function.
        switch (this.kind) {
            case 0: {
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
        }
    }
}
