package com.elritix.data.transform;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableMappingFunction implements Function {
    public final int kind;
    /**
     * Typed Object because kind 0 passes it unchanged to onErrorReturn, while other kinds cast it
     * to Function1.
     */
    public final Object target;

    @Override
    public final Object apply(Object v) {
        // kind 0 maps an error; any other kind invokes the wrapped function
        switch (kind) {
            case 0:
                // Kind 0 requires the input to be a Throwable; any other value throws
                // ClassCastException.
                Throwable error = (Throwable) v;
                return target;
            default:
                // Throws ClassCastException if target is not a Function1.
                Function1 function = (Function1) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(v);
        }
    }

    public ThrowableMappingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
