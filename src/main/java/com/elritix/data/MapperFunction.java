/*
 * Adapts a Kotlin one-argument function into an RxJava Function, so it can serve as the mapper in
 * operators such as map or flatMap. apply forwards the received object to the stored function and
 * returns its result unchanged. The kind number chooses a switch branch, but cases 0 to 10 and the
 * default all make the same call, so kind only tags an instance without changing what it computes.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MapperFunction implements Function {
    /**
     * Values outside 0 to 10 reach the default branch, so no int causes an error here.
     */
    public final int kind;
    public final Function1 mapper;

    public MapperFunction(Function1 function, int i) {
        this.kind = i;
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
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
            case 9:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            case 10:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
            default:
                {
                    Function1 function = this.mapper;
                    return function.invoke(obj);
                }
        }
    }
}
