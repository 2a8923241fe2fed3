/*
 * Wraps one Kotlin function as both an RxJava mapping Function and a Predicate. Each path checks
 * the function for null, invokes it with the item, and casts the result.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import resource.Resource;

public final class FunctionAdapter implements Function, Predicate {

    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A result that is not a Resource throws ClassCastException here.
        return (Resource) function1.invoke(obj);
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The Boolean is unboxed on return, so a null result throws NullPointerException.
        return (Boolean) function1.invoke(obj);
    }

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }
}
