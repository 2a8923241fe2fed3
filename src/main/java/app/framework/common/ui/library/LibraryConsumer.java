/*
 * RxJava consumer that hands each received value to the wrapped function; the type code picks a
 * switch branch, but every branch, including default, makes the same call.
 */
package app.framework.common.ui.library;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class LibraryConsumer implements Consumer {
    /**
     * Any int is accepted; values outside 0 to 2 fall through to default.
     */
    public final int type;
    public final Function1 function;

    public LibraryConsumer(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                this.function.invoke(value);
                break;
            case 1:
                this.function.invoke(value);
                break;
            case 2:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
        }

    }
}
