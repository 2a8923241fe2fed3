/*
 * RxJava Consumer around a Kotlin one-argument function: each accepted value goes to action and
 * any result is discarded; type 0 skips the null check that every other type runs.
 */
package app.framework.common.ui.profile.nickname;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NickUpdateConsumer implements Consumer {
    public final int type;
    public final Function1 action;

    public NickUpdateConsumer(Function1 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                this.action.invoke(value);
                return;
            default:
                Function1 tmp0 = this.action;
                int defaultState = NickNameFragment.DEFAULT_STATE;
                // A null action is rejected here under the name "$tmp0"; with type 0 the same null
                // instead throws NullPointerException at invoke.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(value);
                return;
        }
    }

}
