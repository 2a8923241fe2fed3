/*
 * Adapts a Kotlin Function1 to the RxJava Function and Consumer interfaces, so one lambda can
 * serve as a flatMap mapper or as a subscriber.
 */
package com.elritix.data.transform;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaFunctionAdapter implements Consumer, Function {

    public final Function1 function;

    @Override
    public Object apply(Object value) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // The result must be a SingleSource; any other value throws ClassCastException.
        return (SingleSource) tmp0.invoke(value);
    }

    public LambdaFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // Runs the lambda for its side effect and discards its result.
        function.invoke(value);
    }
}
