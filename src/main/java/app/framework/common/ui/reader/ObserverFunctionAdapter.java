/*
 * Bridges one Kotlin function into RxJava as a Consumer for subscriptions and as a Function for
 * mapping, with kind choosing the branch. In accept, kinds 1 and up first check the function for
 * null, while kind 0 does not. In apply, kind 0 casts the result to Boolean and every other kind
 * casts it to List. The expected result type therefore depends on the kind the instance was built
 * with.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.functions.Function1;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer and Function over one function, picked by kind. In accept every kind invokes the
 * function directly.
 */
public final class ObserverFunctionAdapter implements Consumer, Function {

    /**
     * In accept, values above 3 take default. In apply, any value other than 0 takes default.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // A null function fails at this call, not at a named parameter check.
                function.invoke(obj);
                return;

            case 1:
                Function1 tmp0 = function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;

            case 2:
                Function1 tmp02 = function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;

            case 3:
                Function1 tmp03 = function;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;

            default:
                Function1 tmp04 = function;
                int i = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                Function1 tmp0 = function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // A mapping that returns something other than a Boolean throws ClassCastException
                // here.
                return (Boolean) tmp0.invoke(obj);
            default:
                Function1 tmp02 = function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                // A result that is not a List throws ClassCastException. For example, kind 2 built
                // around a function that returns a Boolean fails here.
                return (List) tmp02.invoke(obj);
        }
    }

    public ObserverFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
