/*
 * Adapts a Kotlin function to an RxJava Function. apply checks that the function is non-null,
 * invokes it and casts the result to Resource, so a non-Resource result throws ClassCastException.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class LambdaFunction implements Function {
    public final Function1 function;

    public LambdaFunction(Function1 function) {
        this.function = function;
    }

    @Override // callbacks.ValuePredicate
    public final Object apply(Object value) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Resource) function.invoke(value);
    }
}
