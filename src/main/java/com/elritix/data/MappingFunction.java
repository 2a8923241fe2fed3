/*
 * Wraps one Kotlin function so that RxJava can use it both as a mapper and as a filter predicate.
 * apply returns the function's result for any kind, while test ignores kind and unboxes that
 * result as a Boolean.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class MappingFunction implements Function, Predicate {
    public final int kind;
    public final Function1 mapper;

    public MappingFunction(Function1 function, int i) {
        this.kind = i;
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Case 6 shares the default block, and cases 7 and 8, though written after default, are
        // still matched by value; every branch makes the same call.
        switch (this.kind) {
            case 0:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 1:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 2:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 3:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 4:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 5:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 6:
            default:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 7:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 8:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
        }
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function = this.mapper;
        return (Boolean) function.invoke(obj);
    }
}
