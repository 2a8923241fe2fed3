/*
 * Wraps a Kotlin single-argument function so that RxJava operators can take it as a Consumer, a
 * Function or a Predicate. The constructor fixes an index, and apply uses it to choose which model
 * type the function's result is cast to. That type may be chapter details, purchase and benefit
 * data, notices, resources, strings or booleans. test always expects a Boolean, and accept calls
 * the function only for its side effects. The adapter holds nothing beyond its two final fields,
 * so the same instance behaves identically on every call.
 */
package app.framework.common.ui.bookdetail;

public final class BookDetailRxFunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Chooses the branch in test and apply. Nothing bounds it, and unlisted values take the
     * default branch.
     */
    public final int index;
    /**
     * Called once per test, apply or accept with the incoming argument. It is never checked for
     * null, so a null function fails on the first call.
     */
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public boolean test(java.lang.Object p0) {
        // Indexes 4, 12, 13 and 26 are listed, but every branch, default included, casts to
        // Boolean and unboxes. Any index therefore needs a non-null Boolean result: null throws
        // NullPointerException, and another type throws ClassCastException.
        switch (this.index) {
            case 4:
                return  (Boolean) this.function.invoke(p0);
            case 12:
                return  (Boolean) this.function.invoke(p0);
            case 13:
                return  (Boolean) this.function.invoke(p0);
            case 26:
                return  (Boolean) this.function.invoke(p0);
            default:
                return  (Boolean) this.function.invoke(p0);
        }
    }

    /**
     * Takes the function first and the index second, and stores both as given.
     */
    public BookDetailRxFunctionAdapter(kotlin.jvm.functions.Function1 function, int index) {
        this.index = index;
        this.function = function;
    }

    @Override
    public java.lang.Object apply(java.lang.Object p0) {
        // The cast is checked only at run time; for example, index 22 needs an
        // app.model.ChapterDownloadList. Indexes 4, 12, 13, 26, 28 and any other unlisted value
        // reach default and must yield an app.model.Notice or null.
        switch (this.index) {
            case 0:
                return  (app.model.ChapterDetail) this.function.invoke(p0);
            case 1:
                return  (resource.Resource) this.function.invoke(p0);
            case 2:
                return  (app.model.ChapterDetail) this.function.invoke(p0);
            case 3:
                return  (resource.Resource) this.function.invoke(p0);
            case 5:
                return  (resource.Resource) this.function.invoke(p0);
            case 6:
                return  (resource.Resource) this.function.invoke(p0);
            case 7:
                return  (resource.Resource) this.function.invoke(p0);
            case 8:
                return  (resource.Resource) this.function.invoke(p0);
            case 9:
                // A cast to Object accepts any result, null included, so index 9 and index 25 can
                // never fail here.
                return  (Object) this.function.invoke(p0);
            case 10:
                return  (app.model.ChapterDetail) this.function.invoke(p0);
            case 11:
                // apply returns the boxed value for indexes 11, 18 and 19, so unlike test these
                // branches let a null result through.
                return  (java.lang.Boolean) this.function.invoke(p0);
            case 14:
                return  (java.lang.String) this.function.invoke(p0);
            case 15:
                return  (resource.Resource) this.function.invoke(p0);
            case 16:
                return  (resource.Resource) this.function.invoke(p0);
            case 17:
                return  (app.model.ChapterDetail) this.function.invoke(p0);
            case 18:
                return  (Boolean) this.function.invoke(p0);
            case 19:
                return  (Boolean) this.function.invoke(p0);
            case 20:
                // Index 20 must yield an app.model.Benefits; a Notice or a Resource returned here
                // throws ClassCastException before RxJava sees the value.
                return  (app.model.Benefits) this.function.invoke(p0);
            case 21:
                return  (app.model.Notice) this.function.invoke(p0);
            case 22:
                return  (app.model.ChapterDownloadList) this.function.invoke(p0);
            case 23:
                return  (app.model.ChapterBuyInfo) this.function.invoke(p0);
            case 24:
                return  (app.model.ChapterDetail) this.function.invoke(p0);
            case 25:
                return  (Object) this.function.invoke(p0);
            case 27:
                // Index 27 is the only case whose target type lies outside the app.model and
                // resource packages; the function must return that PurchaseProduct type or null.
                return  (com.elritix.domain.model.PurchaseProduct) this.function.invoke(p0);
            default:
                return  (app.model.Notice) this.function.invoke(p0);
        }
    }

    @Override
    public void accept(java.lang.Object p0) {
        // Each of the 29 listed cases and default invoke the function identically and ignore its
        // return value. The index therefore never changes what accept does, and any exception from
        // the function propagates to the caller.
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
