/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer: accept passes each value to the
 * function and discards what it returns. The kind number picks a switch branch, but every branch,
 * default included, makes the same call, so kind never changes the behaviour.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {
    /**
     * Only 1, 2 and 3 have their own cases; 0, negatives and larger numbers go to default.
     */
    public final int kind;
    public final Function1 action;

    public ActionConsumer(Function1 function, int i) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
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
