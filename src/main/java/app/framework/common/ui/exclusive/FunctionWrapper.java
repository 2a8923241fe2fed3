/*
 * Adapts a Kotlin single-argument function to RxJava's Function, Predicate and Consumer
 * interfaces, so one lambda can serve as a mapper, a filter or a side-effect callback. Each method
 * calls the wrapped function with the incoming value. kind only changes the cast applied to the
 * result of apply and has no effect on accept or test.
 */
package app.framework.common.ui.exclusive;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.LastPageBookInfoModel;

import java.util.List;

import app.model.ChapterDetail;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class FunctionWrapper implements Function, Predicate, Consumer {
    /**
     * Chooses the result type that apply casts to; accept runs the same code for every kind and
     * test ignores it.
     */
    public final int kind;
    /**
     * May be null at construction; every method checks it before invoking, so a null function
     * fails on first use rather than when it is wrapped.
     */
    public final Function1 function;

    @Override // nc.ValueConsumer
    public void accept(Object value) {
        // Every branch invokes the function and drops its return value, so the Consumer behaves
        // the same for any kind.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
        }
    }

    @Override // nc.ValueMapper
    public Object apply(Object value) {
        // The cast checks the function's result. Kinds 0, 1, 3, 4, 5, 7, 8 and 9 expect a
        // Resource, 6 a List, 10 to 12 a ChapterDetail, and 2 or any unlisted kind a
        // LastPageBookInfoModel. For example, kind 6 with a function that returns a Resource
        // throws ClassCastException, while a null result passes every cast.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 2:
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (LastPageBookInfoModel) this.function.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Resource) this.function.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ChapterDetail) this.function.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ChapterDetail) this.function.invoke(value);
            case 12:
                ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ChapterDetail) this.function.invoke(value);
        }
    }

    /**
     * The function must return a Boolean: unboxing a null result throws NullPointerException, and
     * any other type throws ClassCastException.
     */
    @Override // nc.ValuePredicate
    public boolean test(Object value) {
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.COMPANION;
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean) this.function.invoke(value)).booleanValue();
    }

    /**
     * Stores both values as given; callers must pick the kind that matches the type their function
     * returns.
     */
    public FunctionWrapper(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }
}
