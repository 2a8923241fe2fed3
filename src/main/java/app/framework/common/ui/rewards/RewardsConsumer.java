/*
 * Wraps a Kotlin function as an RxJava Consumer. Both variants null-check the function and pass
 * each emitted value to it, ignoring what it returns.
 */
package app.framework.common.ui.rewards;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsConsumer implements Consumer {
    public final int variant;
    public final Function1 tmp0;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
            // Taken for every variant except 0, with the same effect as case 0.
            default:
                int code = RewardsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.tmp0, "$tmp0");
                this.tmp0.invoke(obj);
                return;
        }
    }

    public RewardsConsumer(Function1 function1, int variant) {
        this.variant = variant;
        this.tmp0 = function1;
    }
}
