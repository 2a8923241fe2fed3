/*
 * Wraps a Kotlin function as an RxJava Consumer; accept passes the received value to it and
 * ignores what it returns.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public ErrorConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Modes 0, 1 and any other value all run the same single call.
        switch (mode) {
            case 0:
                function.invoke(value);
                return;
            case 1:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }
}
