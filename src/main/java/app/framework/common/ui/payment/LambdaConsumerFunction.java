/*
 * Adapts one Kotlin function to both RxJava roles. As a Consumer it always invokes the function
 * and discards the result. As a Function, kind picks which type the result is cast to before it is
 * returned.
 */
package app.framework.common.ui.payment;

import app.model.Book;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import resource.Resource;

public final class LambdaConsumerFunction implements Function, Consumer {
    /**
     * Fixed at construction and shared by apply and accept, so an instance used in both roles
     * takes the same branch number in each.
     */
    public final int kind;
    public final Function1 function;

    public LambdaConsumerFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // callbacks.ErrorConsumer
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                PaymentFragment.Companion companion = PaymentFragment.Companion;
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
        }
    }

    @Override // callbacks.ValuePredicate
    public Object apply(Object value) {
        // The cast is the only difference between kinds: 0 expects Resource, 1 expects List, and
        // any other value expects Book. A result of another type throws ClassCastException inside
        // apply, while null passes every cast. Example: kind 1 with a function that returns a Book
        // fails at the List cast.
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(value);
            }
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
            }
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Book) function.invoke(value);
            }
        }
    }
}
