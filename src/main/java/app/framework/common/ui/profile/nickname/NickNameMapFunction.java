/*
 * RxJava map Function around a Kotlin one-argument function; apply returns the function's result
 * cast to String, so a non-String result throws ClassCastException, and a null function fails the
 * "$tmp0" check.
 */
package app.framework.common.ui.profile.nickname;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NickNameMapFunction implements Function {
    public final Function1 function;

    public NickNameMapFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        Function1 tmp0 = this.function;
        int defaultState = NickNameFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (String) tmp0.invoke(value);
    }

}
