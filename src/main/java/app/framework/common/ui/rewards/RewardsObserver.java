/*
 * Lets a Kotlin function receive values as an RxJava Consumer. Whichever variant is set, the
 * function is null-checked and then called with each value, and its result is dropped.
 */
package app.framework.common.ui.rewards;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsObserver implements Consumer {
    public final int variant;
    public final Function1 tmp0;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            // Every variant other than 0 lands here and forwards the value just as case 0 does.
            default:
                int code = RewardsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
        }
    }

    public RewardsObserver(Function1 function1, int variant) {
        this.variant = variant;
        this.tmp0 = function1;
    }
}
