/*
 * RxJava consumer that passes every emitted value to the wrapped Kotlin function. Both kinds make
 * the same call; the non-zero kind first throws a Kotlin null-check exception if the function is
 * null.
 */
package app.framework.common.ui.main;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MainFunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }

    public MainFunctionConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }
}
