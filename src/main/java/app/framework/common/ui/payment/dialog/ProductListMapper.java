/*
 * Wraps a Kotlin function as an RxJava Function, so a stream step can turn each value into the
 * function's return value.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ProductListMapper implements Function {
    public final int mode;
    public final Function1 function;

    public ProductListMapper(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Whether mode is 0, 1 or anything else, each branch returns the same call.
        switch (mode) {
            case 0:
                return this.function.invoke(value);
            case 1:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
