/*
 * Adapts a Kotlin function to RxJava's Function; apply returns exactly what the function returns
 * for the input.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SubscribeMapper implements Function {
    public final int mode;
    public final Function1 function;

    public SubscribeMapper(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Modes 0, 1 and any other value each return the same single invocation.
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
