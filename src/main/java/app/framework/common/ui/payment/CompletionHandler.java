/*
 * Wraps a Kotlin one-argument function so that it works both as an RxJava Function, which returns
 * the result, and as a Consumer, which runs it and throws the result away.
 */
package app.framework.common.ui.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Consumer, Function {
    public final Function1 function;

    public CompletionHandler(Function1 function) {
        this.function = function;
    }

    @Override // callbacks.ValuePredicate
    public Object apply(Object value) {
        return this.function.invoke(value);
    }

    @Override // callbacks.ErrorConsumer
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
