/*
 * Adapts a Kotlin function to an RxJava Function. Kind 0 returns the raw result without the local
 * null check. Any other kind checks that the function is non-null and casts the result to
 * Resource, which throws ClassCastException for other types.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class LambdaFunctionWrapper implements Function {
    public final int kind;
    public final Function1 function;

    public LambdaFunctionWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // callbacks.ValuePredicate
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return this.function.invoke(value);
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(value);
            }
        }
    }
}
