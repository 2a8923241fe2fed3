/*
 * Adapts one Kotlin single-argument function so that RxJava can use it as a Consumer, a Function
 * or a Predicate, whichever an operator asks for. The index fixed at construction picks the
 * run-time cast that apply and test put on the function's result. accept throws the result away.
 * The only state is the two final fields, so one instance can be reused as often as its function
 * allows.
 */
package app.framework.common.ui.bookdetail;

public final class BookDetailRxAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Picks the branch in test and apply. Nothing checks its range, so any value outside the
     * listed cases, negatives included, falls to default.
     */
    public final int index;
    /**
     * test, apply and accept each call this exactly once with the argument they received. If it is
     * null, each of those calls throws NullPointerException.
     */
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public boolean test(java.lang.Object p0) {
        // Every branch, default included, casts to Boolean and unboxes. The function must
        // therefore return a non-null Boolean for any index: null throws NullPointerException and
        // any other type throws ClassCastException.
        switch (this.index) {
            case 1:
                return  (Boolean) this.function.invoke(p0);
            case 5:
                return  (Boolean) this.function.invoke(p0);
            default:
                return  (Boolean) this.function.invoke(p0);
        }
    }

    /**
     * Stores both values without validation. The function comes first and the index second.
     */
    public BookDetailRxAdapter(kotlin.jvm.functions.Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public java.lang.Object apply(java.lang.Object p0) {
        // A null result passes every cast unchanged. With index 9, for example, a function
        // returning a resource.Resource fails the java.lang.String cast. Indexes 1, 5 and 7, and
        // any value above 10 or below 0, reach default and need an app.model.Notice or null.
        switch (this.index) {
            case 0:
                return  (resource.Resource) this.function.invoke(p0);
            case 2:
                return  (resource.Resource) this.function.invoke(p0);
            case 3:
                return  (Object) this.function.invoke(p0);
            case 4:
                return  (resource.Resource) this.function.invoke(p0);
            case 6:
                return  (resource.Resource) this.function.invoke(p0);
            case 8:
                return  (Object) this.function.invoke(p0);
            case 9:
                return  (java.lang.String) this.function.invoke(p0);
            case 10:
                return  (resource.Resource) this.function.invoke(p0);
            default:
                return  (app.model.Notice) this.function.invoke(p0);
        }
    }

    @Override
    public void accept(java.lang.Object p0) {
        // Each case, default included, invokes the function the same way and drops its return
        // value, so the index makes no difference here; exceptions from the function reach the
        // caller.
        switch (this.index) {
            case 0:
                this.function.invoke(p0);
                break;
            case 1:
                this.function.invoke(p0);
                break;
            case 2:
                this.function.invoke(p0);
                break;
            case 3:
                this.function.invoke(p0);
                break;
            case 4:
                this.function.invoke(p0);
                break;
            case 5:
                this.function.invoke(p0);
                break;
            case 6:
                this.function.invoke(p0);
                break;
            case 7:
                this.function.invoke(p0);
                break;
            case 8:
                this.function.invoke(p0);
                break;
            case 9:
                this.function.invoke(p0);
                break;
            case 10:
                this.function.invoke(p0);
                break;
            case 11:
                this.function.invoke(p0);
                break;
            case 12:
                this.function.invoke(p0);
                break;
            case 13:
                this.function.invoke(p0);
                break;
            case 14:
                this.function.invoke(p0);
                break;
            case 15:
                this.function.invoke(p0);
                break;
            case 16:
                this.function.invoke(p0);
                break;
            case 17:
                this.function.invoke(p0);
                break;
            case 18:
                this.function.invoke(p0);
                break;
            case 19:
                this.function.invoke(p0);
                break;
            case 20:
                this.function.invoke(p0);
                break;
            case 21:
                this.function.invoke(p0);
                break;
            case 22:
                this.function.invoke(p0);
                break;
            case 23:
                this.function.invoke(p0);
                break;
            case 24:
                this.function.invoke(p0);
                break;
            case 25:
                this.function.invoke(p0);
                break;
            case 26:
                this.function.invoke(p0);
                break;
            case 27:
                this.function.invoke(p0);
                break;
            case 28:
                this.function.invoke(p0);
                break;
            default:
                this.function.invoke(p0);
                break;
        }
    }
}
