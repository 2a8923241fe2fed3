/*
 * Serves as one RxJava Consumer for several subscriptions, with the behaviour chosen by the type
 * code given at construction. Codes 0 through 12 treat the target as a Kotlin one-argument
 * function and call it with each emitted item, discarding the result. Every other code treats the
 * target as an RxJava Subject and re-emits each item through it, and that item must be a List. The
 * target and code never change after construction, so a mismatched pair only shows up when the
 * first item arrives.
 */
package app.framework.common.ui.reader.end;

import kotlin.jvm.functions.Function1;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchingConsumer implements Consumer {
    /**
     * Selects the branch in accept. Codes 0 to 12 all behave the same, so the only split that
     * matters is between that range and every other value.
     */
    public final int type;

    /**
     * Holds either a Function1 or a Subject, depending on type. It is kept as Object, so the
     * constructor does not check which one it is.
     */
    public final Object target;

    public SwitchingConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                // A target that is not a Function1 fails here with ClassCastException on the first
                // item, before the null check runs.
                Function1 function1 = (Function1) this.target;
                // A null target is rejected by Kotlin's intrinsic check here, rather than failing
                // inside invoke.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 1: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 2: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 3: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 4: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 5: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 6: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 7: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 8: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 9: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 10: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 11: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 12: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            // A code such as 13 or -1 ends up here. A target that is not a Subject, or an item
            // that is not a List, throws ClassCastException.
            default: {
                // Pushes the received list into the captured subject
                io.reactivex.subjects.Subject subject = (io.reactivex.subjects.Subject) this.target;
                List list = (List) obj;
                // The null check runs after both casts. A null item passes the cast to List and
                // reaches onNext, and RxJava subjects reject null values.
                Intrinsics.checkNotNullParameter(subject, "$skuItems");
                subject.onNext(list);
                return;
            }
        }
    }
}
