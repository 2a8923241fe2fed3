/*
 * RxJava Function backed by a Kotlin function; apply calls it once per value and returns its
 * result as is.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ListMapper implements Function {
    public final Function1 function;

    public ListMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
