/*
 * LiveData observer that forwards each new value to the wrapped Kotlin function, first throwing a
 * Kotlin null-check exception if the function is null.
 */
package app.framework.common.ui.main;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MainFunctionObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        MainActivity.HomeNavigator homeNavigator = MainActivity.HOME_NAVIGATOR;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public MainFunctionObserver(Function1 function1) {
        this.function = function1;
    }
}
