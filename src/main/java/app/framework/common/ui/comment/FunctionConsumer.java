/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Both branches of the switch invoke
 * the function in the same way, so the kind value does not change the behavior.
 */
package app.framework.common.ui.comment;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
