/*
 * Adapts a Kotlin function for RxJava's Consumer interface; each value given to accept is passed
 * to the function, whose result is ignored.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SubscribeConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public SubscribeConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // All three branches, for 0, 1 and other modes, perform the identical call.
        switch (mode) {
            case 0:
                this.function.invoke(value);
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
