/*
 * Turns a Kotlin function into an RxJava Function with no mode; apply returns the function's
 * result for each input value unchanged.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ItemListMapper implements Function {
    public final Function1 function;

    public ItemListMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
