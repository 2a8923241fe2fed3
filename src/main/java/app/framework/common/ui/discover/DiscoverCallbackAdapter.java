/*
 * Adapts one Kotlin single-argument function to three RxJava callback shapes, so the same object
 * can be passed as a Consumer, a Function or a Predicate. The kind fixed at construction decides
 * only how the function's result is typed. accept discards the result, apply casts it to the type
 * chosen for that kind, and test unboxes it to a boolean. Both fields are final and set once, so
 * one instance can be called for many elements.
 */
package app.framework.common.ui.discover;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.payment.PaymentOrder;

import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.EndPageBookModel;
import com.elritix.data.network.model.PaymentResultModel;

import app.model.Notice;
import app.model.Prompt;
import app.model.FanRanksList;
import app.model.UpdateBookList;
import app.model.UserBadge;

import java.util.List;
import java.util.Set;

import app.model.Book;
import app.model.ChapterDetail;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import domain.PageModel;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

// Wraps a function; kind selects the cast applied to its result.
public final class DiscoverCallbackAdapter implements Function, Predicate, Consumer {
    /**
     * Selects the branch in apply and test; accept behaves the same for every value. Kinds without
     * their own case in apply, such as 0, 4, 7 and 10, fall to its default and must yield a
     * PageModel.
     */
    public final int kind;
    /**
     * Every call path passes the incoming element to this function unchanged.
     */
    public final Function1 action;

    /**
     * Takes the function first and the kind second; neither is checked here, so a null function is
     * only caught at the first call.
     */
    public DiscoverCallbackAdapter(Function1 function1, int kind) {

        this.kind = kind;
        this.action = function1;
    }

    /**
     * Serves the Consumer role: it returns nothing, and any exception thrown by the function
     * reaches the caller.
     */
    @Override
    public void accept(Object obj) {

        // Every branch, including default, runs the same two steps: a Kotlin null check on the
        // function, which throws if it is null, then invoke with the element. The return value is
        // dropped, so as a Consumer the kind makes no difference.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 1:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 2:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 3:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 4:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 5:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 6:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 7:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 8:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 9:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 10:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 11:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 12:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 13:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 14:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 15:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 16:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
    case 17:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
    return;
            default:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                this.action.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {

        // Each branch invokes the function and casts its result to the type tied to that kind. A
        // result of another type throws ClassCastException here rather than further downstream,
        // while a null result passes the cast and is returned as null. For example, kind 5 expects
        // a PaymentOrder and kind 12 a Boolean.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 2:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Resource) this.action.invoke(obj);
    case 3:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Resource) this.action.invoke(obj);
    case 5:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (PaymentOrder) this.action.invoke(obj);
    case 6:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Resource) this.action.invoke(obj);
    case 8:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Book) this.action.invoke(obj);
    case 9:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 11:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 12:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Boolean) this.action.invoke(obj);
    case 13:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Notice) this.action.invoke(obj);
    case 14:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Set) this.action.invoke(obj);
    case 15:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Prompt) this.action.invoke(obj);
    case 16:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (FanRanksList) this.action.invoke(obj);
    case 17:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 18:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (ChapterDetailModel) this.action.invoke(obj);
    case 19:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (ChapterDetail) this.action.invoke(obj);
    case 20:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 21:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (EndPageBookModel) this.action.invoke(obj);
    case 22:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (UpdateBookList) this.action.invoke(obj);
    case 23:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (UserBadge) this.action.invoke(obj);
    case 24:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (List) this.action.invoke(obj);
    case 25:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Notice) this.action.invoke(obj);
    case 26:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (Boolean) this.action.invoke(obj);
    case 27:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (PaymentResultModel) this.action.invoke(obj);
            // Reached by every kind without its own case, including 0, 4, 7, 10, any value above
            // 27 and any negative value, so the function must then return a PageModel or null.
            default:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return (PageModel) this.action.invoke(obj);
        }
    }

    /**
     * Serves the Predicate role, so the wrapped function must return a Boolean for every element.
     */
    @Override
    public boolean test(Object obj) {

        // All branches read the function's result as a Boolean; cases 0, 4 and 7 match the
        // default, so kind has no effect on the outcome. A non-Boolean result throws
        // ClassCastException, and a null result throws NullPointerException when it is unboxed.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return ((Boolean) this.action.invoke(obj)).booleanValue();
    case 4:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return ((Boolean) this.action.invoke(obj)).booleanValue();
    case 7:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                // Returns the Boolean object and relies on auto-unboxing, which behaves like the
                // explicit booleanValue calls in the other branches.
                return (Boolean) this.action.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                return ((Boolean) this.action.invoke(obj)).booleanValue();
        }
    }
}
