/*
 * Adapts a Kotlin function as an RxJava Function; apply yields the function's result for the
 * incoming value.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ProductInfoMapper implements Function {
    public final int mode;
    public final Function1 function;

    public ProductInfoMapper(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Either branch returns the same invocation, whatever mode holds.
        switch (mode) {
            case 0:
                return this.function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
