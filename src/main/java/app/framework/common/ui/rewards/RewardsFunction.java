/*
 * Wraps a Kotlin function as an RxJava Function and returns the function's result for each input.
 */
package app.framework.common.ui.rewards;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class RewardsFunction implements Function {
    public final int variant;
    public final Function1 tmp0;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return this.tmp0.invoke(obj);
            // Any variant other than 0 null-checks the function and casts its result to Resource.
            // A result of another type throws ClassCastException here.
            default:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                return (Resource) this.tmp0.invoke(obj);
        }
    }

    public RewardsFunction(Function1 function1, int variant) {
        this.variant = variant;
        this.tmp0 = function1;
    }
}
