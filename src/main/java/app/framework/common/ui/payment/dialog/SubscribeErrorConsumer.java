/*
 * Wraps a Kotlin function as an RxJava Consumer; accept invokes it once with the received value
 * and ignores the return.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SubscribeErrorConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public SubscribeErrorConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Mode picks a branch, yet both branches run the same call.
        switch (mode) {
            case 0:
                this.function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }
}
