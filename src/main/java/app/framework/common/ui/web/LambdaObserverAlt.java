/*
 * Observer that forwards each change value unchanged to a wrapped Kotlin one-argument function and
 * ignores what it returns.
 */
package app.framework.common.ui.web;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserverAlt implements Observer {
    public final Function1 function;

    public LambdaObserverAlt(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i3 = MenuDialog.initialZero;
        // Null-checks the function on each change, so a null one fails on first delivery.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
