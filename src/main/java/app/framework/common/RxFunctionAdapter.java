/*
 * Wraps a Kotlin function so it can be given to RxJava as a Function, a Consumer or a Predicate.
 * The kind chosen at construction picks the branch in apply and in accept, while test ignores it.
 * Each branch checks that the function is not null and calls it with the incoming value. apply
 * casts the result to the type its kind expects, accept drops the result, and test unboxes it as a
 * Boolean. One kind number means different things in apply and in accept, so the kind given at
 * construction must suit the role the adapter is used in.
 */
package app.framework.common;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;

import kotlin.jvm.functions.Function1;

import com.elritix.common.transform.RxStore;

import app.model.ChapterDetail;

import app.model.Pagination;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import resource.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three interfaces share one function field, so an adapter used as a Predicate must wrap a
 * function that returns a Boolean, whatever its kind.
 */
public final class RxFunctionAdapter implements Consumer, Predicate, Function {
    // selects which wrapped function body runs
    public final int kind;
    /**
     * Stored as given; a null function is caught only when a branch runs.
     */
    public final Function1 function;

    /**
     * Argument order is function first, then kind.
     */
    public RxFunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 to 2, 5 and 6 expect a Resource, kinds 3 and 4 a ChapterDetail, and every other
        // kind a Pagination.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                // checkNotNullParameter throws when the stored function is null, reporting the
                // name "$tmp0".
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The cast throws ClassCastException if the function returns some other type; a
                // null result passes the cast.
                return (Resource) function1.invoke(obj);
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (Resource) function12.invoke(obj);
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (Resource) function13.invoke(obj);
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                // Cases 3 and 4 are identical, as are all the Resource cases; only the expected
                // result type separates the groups. For kind 4, the value goes to the function and
                // its result comes back cast to ChapterDetail.
                return (ChapterDetail) function14.invoke(obj);
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (ChapterDetail) function15.invoke(obj);
            case 5:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Resource) function16.invoke(obj);
            case 6:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Resource) function17.invoke(obj);
            // Any kind above 6, and any negative kind, lands here, so an unplanned kind fails at
            // the cast unless the function returns a Pagination.
            default:
                Function1 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return (Pagination) function18.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // Every case calls the function with the value and ignores what it returns; the cases
        // differ only in which class's static member is read first.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                // Reading a static field of another class makes the JVM initialize that class, if
                // it has not been initialized yet, before the function runs.
                int i = ActionDialogDelegateFragment.ZERO;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                // Same pattern: reading the companion initializes BookDetailFragment before the
                // call.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.function;
                CommentDialogFragment.Factory factory = CommentDialogFragment.FACTORY;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.function;
                BookIndexFragment.Companion companion2 = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.function;
                CommentFragment.Companion companion3 = CommentFragment.companion;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.function;
                int i2 = DiscoverFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.function;
                ChapterDownloadFragment.Companion companion4 = ChapterDownloadFragment.companion;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.function;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.function;
                ChapterDownloadManageFragment.Companion companion5 = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.function;
                int i3 = GenreFragment.ZERO;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.function;
                GenreMoreFragment.Companion companion6 = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.function;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.function;
                GiftWallFragment.Companion companion7 = GiftWallFragment.companion;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.function;
                TagBookListFragment.Companion companion8 = TagBookListFragment.companion;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.function;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.function;
                // Cases 20 and 21 read the same LibraryFragment field and behave identically.
                int i4 = LibraryFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.function;
                int i5 = LibraryFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.function;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = this.function;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.function;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.function;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.function;
                // Cases 26 and 27 are identical in the same way; both read
                // MineFragment.DEFAULT_FLAG.
                int i6 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.function;
                int i7 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.function;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Kinds 29 and above, and any negative kind, run this branch.
            default:
                Function1 function130 = this.function;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        Function1 function1 = this.function;
        // Reading RxStore.INSTANCE initializes RxStore before the function runs.
        RxStore rxStore = RxStore.INSTANCE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The result is cast to Boolean and unboxed, so a null result throws NullPointerException
        // and any non-Boolean throws ClassCastException; the boolean is what RxJava receives.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
