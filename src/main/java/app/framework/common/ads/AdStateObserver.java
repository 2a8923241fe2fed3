/*
 * Bridges lifecycle Observer change callbacks to a Kotlin function, invoking it with each new
 * value and discarding whatever it returns.
 */
package app.framework.common.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Observer that hands every value to the wrapped function.
public final class AdStateObserver implements Observer {

    public final Function1 function;

    public AdStateObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Exceptions thrown by the function are not caught here and reach the caller of onChanged.
        function1.invoke(obj);
    }
}
