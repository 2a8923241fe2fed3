/*
 * Wraps a Kotlin single-argument function as an RxJava Consumer that runs the function on each
 * value and discards whatever it returns. The index given to the constructor is stored, but it has
 * no effect on the outcome, because every branch of accept makes the same call.
 */
package app.framework.common.ui.bookdetail;

// Consumer handed to Rx subscriptions; every lambda site forwards the value to the wrapped function.
public final class BookDetailConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set once from the constructor's index argument. Values outside 0 to 28, negatives included,
     * take the default branch.
     */
    public final int switching_field;
    /**
     * Called on each accept. It must be non-null when accept runs, because every branch
     * dereferences it.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Takes the function first and the index second. BookDetailAdapter has the same constructor
     * shape, and its accept behaves the same way.
     */
    public BookDetailConsumer(kotlin.jvm.functions.Function1 function, int index) {
        this.switching_field = index;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Index 5 and index 40 alike run function.invoke(obj) once and return. Any exception the
        // function throws propagates out of accept to the caller.
        switch (this.switching_field) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            case 22:
                this.function.invoke(obj);
                return;
            case 23:
                this.function.invoke(obj);
                return;
            case 24:
                this.function.invoke(obj);
                return;
            case 25:
                this.function.invoke(obj);
                return;
            case 26:
                this.function.invoke(obj);
                return;
            case 27:
                this.function.invoke(obj);
                return;
            case 28:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
