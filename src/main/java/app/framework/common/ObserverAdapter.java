/*
 * Adapts a Kotlin function to a LiveData observer, so each new value is passed straight to the
 * wrapped function whatever the kind.
 */
package app.framework.common;

import androidx.lifecycle.Observer;

import app.framework.common.ads.AdDelegateFragment;
import app.framework.common.ui.main.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer {
    // selects which wrapped function body runs
    public final int kind;
    public final Function1 function;

    public ObserverAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // All three branches behave the same; reading a static field only initializes the named
        // class, so kind changes which class may be loaded, not what the observer does.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                int i = BaseActivity.DEFAULT_REQUEST_CODE;
                // Throws if the wrapped function is null, so a missing function fails on the first
                // change rather than at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.function;
                MainActivity.HomeNavigator homeNavigator = MainActivity.HOME_NAVIGATOR;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }
}
