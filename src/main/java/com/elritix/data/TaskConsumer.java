/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, passing each accepted value to
 * the function and dropping its return value. kind only selects a switch branch: cases 1, 2, 3 and
 * default all make the identical call, so every instance behaves the same whatever kind it
 * carries.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TaskConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public TaskConsumer(Function1 function, int i) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 has no case of its own and runs through default; an exception from the function
        // propagates to the caller.
        switch (this.kind) {
            case 1:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
        }
    }
}
