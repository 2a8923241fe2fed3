/*
 * Adapts a Kotlin one-argument function to the three RxJava callback interfaces Consumer, Function
 * and Predicate, so one lambda can be passed wherever RxJava expects any of them. The int kind
 * chosen at construction picks a branch in each of accept, apply and test. Every branch first
 * checks that the stored function is non-null and then calls it with the incoming value. The
 * branches differ in what they do with the function's result: accept discards it, apply returns
 * it, cast to a fixed model type for some kinds, and test unboxes it as a Boolean. Each method
 * reads the same kind number on its own, so one kind can mean different things in different
 * methods.
 */
package app.framework.common;

import kotlin.jvm.functions.Function1;
import app.framework.common.ads.AdManager;
import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.main.MainFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.UpToFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.ranking.RankingFragment;

import app.model.Pagination;

import app.model.ChapterDetail;



import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class CallbackWrapper implements Consumer, Function, Predicate {
    /**
     * Branch selector read on every call; it is final and never changes after construction. Any
     * int is accepted, and values with no matching case fall to each method's default branch, so,
     * for example, kind 40 acts as a plain pass-through in all three methods.
     */
    public final int kind;

    /**
     * The wrapped function. It is not checked when stored, so a null here surfaces as a
     * NullPointerException on the first accept, apply or test call.
     */
    public final Function1 callback;

    /**
     * Note the argument order, function first and kind second, as in new CallbackWrapper(f, 11).
     */
    public CallbackWrapper(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    /**
     * Each of the 29 explicit cases and the default passes the value to the callback and drops
     * whatever it returns; no branch inspects or changes the value first.
     */
    @Override
    public void accept(Object obj) {
        switch(this.kind){
            case(0): {
                Function1 function = this.callback;
                // This not-null check, repeated in every branch below, is what turns a null
                // callback into an exception at call time instead of at construction.
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(1): {
                Function1 function = this.callback;
                AdManager.Companion companion = AdManager.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(2): {
                Function1 function = this.callback;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(3): {
                Function1 function = this.callback;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(4): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(5): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(6): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(7): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(8): {
                Function1 function = this.callback;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(9): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(10): {
                Function1 function = this.callback;
                CommentFragment.Companion companion = CommentFragment.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(11): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(12): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(13): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(14): {
                Function1 function = this.callback;
                GiftsPackVoteFragmentDialog.Companion factory = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(15): {
                Function1 function = this.callback;
                GiftWallFragment.Companion companion;
                companion = GiftWallFragment.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(16): {
                Function1 function = this.callback;
                HistoryFragment.Companion companion;
                companion = HistoryFragment.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(17): {
                Function1 function = this.callback;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(18): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(19): {
                Function1 function = this.callback;
                int initFlag = LibraryFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(20): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(21): {
                Function1 function = this.callback;
                int defaultCode = LoginEmailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(22): {
                Function1 function = this.callback;
                int defaultIndex = MainFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(23): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(24): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(25): {
                Function1 function = this.callback;
                int defaultFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(26): {
                Function1 function = this.callback;
                kotlin.reflect.KProperty<Object>[] properties = UpToFragment.properties;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            case(27): {
                Function1 function = this.callback;
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
            case(28): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(obj);
                break;
            }
            // The default covers every kind outside 0 to 28, including negative values.
            default: {
                Function1 function = this.callback;
                RankingFragment.Companion companion;
                companion = RankingFragment.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            }
        }
    }

    /**
     * Returns the callback's result, cast for the kinds listed below; kinds without a case, such
     * as 0, 1, 6 and 12 upward, return the result uncast.
     */
    @Override
    public Object apply(Object obj) {
        switch(this.kind){
            // Kinds 2, 3, 4, 7 and 10 expect the callback to return a Resource. Any other non-null
            // type throws ClassCastException here, while null passes the cast and is returned.
            case(2): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Resource)function.invoke(obj);
            }
            case(3): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Resource) function.invoke(obj);
            }
            case(4): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Resource) function.invoke(obj);
            }
            // Kinds 5, 8 and 9 expect a ChapterDetail result. A kind-5 wrapper used as a Consumer
            // simply drops the value, but used as a Function its callback must return a
            // ChapterDetail.
            case(5): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (ChapterDetail) function.invoke(obj);
            }
            case(7): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Resource) function.invoke(obj);
            }
            case(8): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (ChapterDetail) function.invoke(obj);
            }
            case(9): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (ChapterDetail) function.invoke(obj);
            }
            case(10): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Resource) function.invoke(obj);
            }
            // Kind 11 narrows the result to Pagination; a callback returning anything else throws
            // ClassCastException here.
            case(11): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return (Pagination) function.invoke(obj);
            }
            // All other kinds return whatever the callback produced, including null.
            default: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return function.invoke(obj);
            }
        }
    }

    /**
     * The callback must return a Boolean in every branch: a null result throws
     * NullPointerException on unboxing, and any other type throws ClassCastException. A callback
     * returning Boolean.TRUE makes test return true, and Boolean.FALSE makes it return false.
     */
    @Override
    public boolean test(Object obj) {
        switch(this.kind){
            case(0): {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return ((Boolean)function.invoke(obj)).booleanValue();
            }
            case(1): {
                Function1 function = this.callback;
                CommentDialogFragment.Factory factory = CommentDialogFragment.FACTORY;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean)function.invoke(obj)).booleanValue();
            }
            default: {
                Function1 function = this.callback;
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                return ((Boolean)function.invoke(obj)).booleanValue();
            }
        }
    }
}
