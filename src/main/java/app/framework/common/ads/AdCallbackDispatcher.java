/*
 * Lets one Kotlin function act as an RxJava Consumer, Function or Predicate, depending on which
 * interface the instance is handed to. The constructor stores the function and an int id. For
 * every id, accept invokes the function and drops the result. apply invokes it and returns the
 * result: uncast for ids 0 and 2, and cast to String, Map, Resource, Pagination or BookFilter for
 * the rest. test ignores the id and unboxes the result as a boolean. accept and apply read the id
 * independently, so a single id can mean a plain call in one and a specific cast in the other.
 */
package app.framework.common.ads;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.more.HomeMoreFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.log.PaymentLogFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;

import app.model.BookFilter;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import app.model.Pagination;

import resource.Resource;

import java.util.Map;

// Shared consumer, mapper and predicate for many call sites; the id tells the sites apart.
public final class AdCallbackDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, io.reactivex.functions.Function {

    /**
     * Picks branches in accept and apply only; test never reads it. Ids that are negative or above
     * 28 reach the default of accept and, in apply, the Map branch.
     */
    public final int id;
    /**
     * Not checked at construction. Each method checks it on use, so a null function fails on the
     * first value it receives rather than when the instance is built.
     */
    public final Function1 fun;

    public AdCallbackDispatcher(Function1 function1, int i) {
        this.id = i;
        this.fun = function1;
    }

    @Override
    public void accept(Object obj) {
        // Example: id 13 runs case 13, which checks the function and calls it with obj; id 99 runs
        // default with the same effect. The id only changes which branch executes.
        switch (this.id) {
            case 0:
                Function1 function1 = this.fun;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                // When the function is null, this throws a Kotlin null-check exception carrying
                // the parameter name; each branch below repeats the guard.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The result is discarded, and exceptions from the function propagate out of
                // accept uncaught.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.fun;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.fun;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.fun;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.fun;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.fun;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.fun;
                BookIndexFragment.Companion companion3 = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.fun;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.fun;
                CommentFragment.Companion companion4 = CommentFragment.companion;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.fun;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.fun;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.fun;
                GiftsPackVoteFragmentDialog.Companion companion5 = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.fun;
                GiftWallFragment.Companion companion6 = GiftWallFragment.companion;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.fun;
                int i = RewardFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.fun;
                HistoryFragment.Companion companion7 = HistoryFragment.companion;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.fun;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.fun;
                HomeMoreFragment.Companion companion8 = HomeMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.fun;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            // Cases 18 and 19 have identical bodies, as do cases 1 and 2.
            case 18:
                Function1 function119 = this.fun;
                int i2 = LibraryFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.fun;
                int i3 = LibraryFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.fun;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.fun;
                int i6 = LoginEmailFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.fun;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = this.fun;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.fun;
                int i4 = MineFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.fun;
                PaymentDialogFragment.Companion companion10 = PaymentDialogFragment.companion;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.fun;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.fun;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.fun;
                int i5 = PaymentLogFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Covers ids outside 0 to 28. obj is forwarded unchecked, null included.
            default:
                Function1 function130 = this.fun;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Example: id 5 returns the function's result cast to Pagination, and id 2 returns it
        // unchanged. Id 10 matches no label and runs the default shared with case 3, casting to
        // Map.
        switch (this.id) {
            case 0:
                Function1 function1 = this.fun;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // No cast here, so a result of any type, null included, passes through as is.
                return function1.invoke(obj);
            case 1:
                Function1 function12 = this.fun;
                CommentDialogFragment.Factory factory = CommentDialogFragment.FACTORY;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                // A non-String result throws ClassCastException. A null result passes the cast and
                // is returned as null.
                return (String) function12.invoke(obj);
            case 2:
                Function1 function13 = this.fun;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return function13.invoke(obj);
            case 3:
            // The default label sits before cases 4 to 6, but Java matches labels by value, so ids
            // 4, 5 and 6 still reach their own branches. Only id 3 and unmatched ids come here.
            default:
                Function1 function14 = this.fun;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (Map) function14.invoke(obj);
            case 4:
                Function1 function15 = this.fun;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                // The same cast rule holds: the wrong type throws ClassCastException, while null
                // goes through.
                return (Resource) function15.invoke(obj);
            case 5:
                Function1 function16 = this.fun;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Pagination) function16.invoke(obj);
            case 6:
                Function1 function17 = this.fun;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                // The cast checks the result only at run time; the method's declared return type
                // stays Object for every branch.
                return (BookFilter) function17.invoke(obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // The id is never consulted, so every instance tests the same way whatever id it was built
        // with.
        Function1 function1 = this.fun;
        Regex regex = CommentsListDialog.spamRegex;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A Boolean result is unboxed. A null result throws NullPointerException on unboxing, and
        // any other type throws ClassCastException.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
