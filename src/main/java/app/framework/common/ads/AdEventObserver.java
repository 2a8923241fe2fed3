/*
 * Wraps a Kotlin function as an androidx lifecycle Observer. On each change it first checks that
 * the stored function is non-null, then calls it with the new value and ignores the result.
 */
package app.framework.common.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Observer that hands every value to the wrapped function.
public final class AdEventObserver implements Observer {

    /**
     * Not checked when set; a null function fails only on the first onChanged.
     */
    public final Function1 function;

    public AdEventObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
