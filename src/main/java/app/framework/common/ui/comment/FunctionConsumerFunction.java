/*
 * Wraps a Kotlin one-argument function so it can be used as an RxJava Function, where its result
 * is returned, or as a Consumer, where the result is discarded.
 */
package app.framework.common.ui.comment;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerFunction implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final Function1 function;

    public FunctionConsumerFunction(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
