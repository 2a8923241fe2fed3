/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed to subscribe or
 * doOnNext; the function's return value is dropped.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * A consumer over one function: every kind calls the function directly.
 */
public final class ActOperationConsumer implements Consumer {
    /**
     * Read only by the switch in accept; values other than 0 and 1, negatives included, fall to
     * the default branch.
     */
    public final int kind;
    public final Function1 action;

    public ActOperationConsumer(Function1 function, int i) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // An exception thrown by the function propagates out of accept to whatever called
                // it.
                this.action.invoke(obj);
                return;
            case 1:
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
