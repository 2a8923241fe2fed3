/*
 * Adapts a Kotlin function to an RxJava Consumer. accept passes the value to the function and
 * drops the result, and kind picks one of three branches.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaSwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public LambdaSwitchConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // callbacks.ErrorConsumer
    public final void accept(Object value) {
        switch (this.kind) {
            // Kind 0 calls the function without the explicit check. A null function then fails
            // with NullPointerException at the call instead of inside Intrinsics.
            case 0:
                this.function.invoke(value);
                return;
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
