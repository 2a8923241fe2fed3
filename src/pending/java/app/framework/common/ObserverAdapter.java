package app.framework.common;

import androidx.lifecycle.Observer;

import app.framework.common.ads.AdDelegateFragment;
import app.framework.common.ui.main.MainActivity;

import ad.l_2;

import w2.h_2;

/**
 * LiveData observer that passes every value unchanged to the wrapped function. All three kinds end
 * in the same call.
 */
public final class ObserverAdapter implements Observer {
    // selects which wrapped function body runs
    public final int kind;
    public final l_2 function;

    public ObserverAdapter(l_2 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                int i = BaseActivity.DEFAULT_REQUEST_CODE;
                h_2.i(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                l_2 function12 = this.function;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                h_2.i(function12, "$tmp0");
                function12.invoke(obj);
                return;
            // Any kind other than 0 or 1, negative included, runs this case.
            default:
                l_2 function13 = this.function;
                MainActivity.HomeNavigator homeNavigator = MainActivity.HOME_NAVIGATOR;
                h_2.i(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }
}
