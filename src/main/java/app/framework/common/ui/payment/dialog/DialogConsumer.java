/*
 * Wraps a Kotlin function as an RxJava Consumer, so each value the stream delivers is passed
 * straight to that function.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class DialogConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public DialogConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Mode only picks a branch; either branch invokes the function once with the value.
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
