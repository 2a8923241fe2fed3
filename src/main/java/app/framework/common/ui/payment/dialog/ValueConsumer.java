/*
 * Lets a Kotlin function act as an RxJava Consumer, passing each accepted value to it and dropping
 * the result.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ValueConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public ValueConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Both branches make the same call, so the mode value never alters the outcome.
        switch (mode) {
            case 0:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }
}
