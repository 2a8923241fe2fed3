/*
 * RxJava Predicate around a Kotlin one-argument function; test unboxes the function's result as
 * Boolean, so a null result throws NullPointerException and a non-Boolean one ClassCastException,
 * never just false.
 */
package app.framework.common.ui.profile.nickname;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NickNamePredicate implements Predicate {
    public final Function1 predicate;

    public NickNamePredicate(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        Function1 tmp0 = this.predicate;
        int defaultState = NickNameFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return ((Boolean) tmp0.invoke(value)).booleanValue();
    }

}
