/*
 * Adapts a Kotlin function into an RxJava Function, so apply returns whatever the function returns
 * for the given value.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class DisposableMapper implements Function {
    public final int mode;
    public final Function1 function;

    public DisposableMapper(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Mode selects a branch, but both return the result of the same call.
        switch (mode) {
            case 0:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
