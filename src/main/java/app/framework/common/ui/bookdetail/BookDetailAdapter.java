/*
 * Adapts one Kotlin single-argument function to the three RxJava callback shapes, so the same
 * object can be handed to a subscribe, map or filter step. The constructor stores the function and
 * an integer index, and accept, apply and test each pass their argument straight to that function.
 * accept discards the function's result, apply returns it unchanged, and test casts it to Boolean.
 * The index only selects a switch branch, and every branch makes the same call, so the behavior is
 * the same for any index.
 */
package app.framework.common.ui.bookdetail;

// Consumer, mapper and predicate for Rx chains; every lambda site forwards the value to the wrapped function.
public final class BookDetailAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Branch selector set once at construction. Any int is accepted, and negative or large values
     * reach the default branch.
     */
    public final int switching_field;
    /**
     * Wrapped function shared by all three interface methods and never reassigned after
     * construction.
     */
    public final kotlin.jvm.functions.Function1 function;

    public BookDetailAdapter(kotlin.jvm.functions.Function1 function, int index) {
        this.switching_field = index;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        // Cases 0 to 28 and default all invoke the function and drop its return value. For
        // example, index 3 and index 99 both run function.invoke(obj) once and then return.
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

    @Override
    public boolean test(Object obj) {
        // The result is unboxed from Boolean, so a null result throws NullPointerException and a
        // non-Boolean result throws ClassCastException. The wrapped function must return a Boolean
        // to work as a filter.
        return (Boolean) this.function.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        // Index 9 has no case of its own, so it falls to default like any value above 11, and
        // default makes the same call. Whatever the function returns, null included, is passed
        // back as the mapped value.
        switch (this.switching_field) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            case 2:
                return this.function.invoke(obj);
            case 3:
                return this.function.invoke(obj);
            case 4:
                return this.function.invoke(obj);
            case 5:
                return this.function.invoke(obj);
            case 6:
                return this.function.invoke(obj);
            case 7:
                return this.function.invoke(obj);
            case 8:
                return this.function.invoke(obj);
            case 10:
                return this.function.invoke(obj);
            case 11:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
