/*
 * Passes each value given to this RxJava consumer straight to the wrapped Kotlin function.
 */
package app.framework.common.ui.profile;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ProfileConsumer implements Consumer {
    public final int kind;

    public final Function1 action;

    public ProfileConsumer(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0, kind 1 and every other kind make the same call, so kind does not change the
        // outcome; an exception from action propagates to the caller.
        switch (kind) {
            case 0:
                this.action.invoke(value);
                return;
            case 1:
            default:
                {
                    final Function1 action = this.action;
                    action.invoke(value);
                    return;
                }
        }
    }
}
