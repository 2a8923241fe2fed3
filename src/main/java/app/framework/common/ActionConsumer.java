/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, so the function can be passed where
 * a Consumer is expected. An instance is built from the function and an int id, both held in final
 * fields. accept switches on the id to pick a branch. Every branch, cases 0 through 28 and the
 * default, checks that the stored function is non-null, invokes it with the received value and
 * drops what it returns. The id changes which branch runs but not the outcome, and since no field
 * changes between calls, one instance can take any number of values.
 */
package app.framework.common;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.LibraryRecommendDialog;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.mine.MineFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Shared consumer for many call sites: each value goes to the wrapped function, the id tells the sites apart.
public final class ActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Picks the switch branch in accept. Any int is allowed: values with no case of their own,
     * such as -1 or 29, fall to the default branch, which behaves like the numbered ones.
     */
    public final int id;
    /**
     * Stored as given. A null function is not rejected here and only fails once accept runs.
     */
    public final Function1 function;

    /**
     * Arguments come as function then id, the reverse of the field order. Because the types
     * differ, swapping them at a call site will not compile.
     */
    public ActionConsumer(Function1 function1, int i) {
        // Both fields are final, so an instance's branch and target are fixed once construction
        // ends and every call on it takes the same path.
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Example: an instance built with id 11 enters case 11, passes the null check and calls
        // function.invoke(value); one built with id 40 reaches default and does exactly the same.
        switch (this.id) {
            case 0:
                Function1 function1 = this.function;
                int i = MatrixApplication.classInitTrigger;
                // When the function is null, this throws a Kotlin null-check exception naming the
                // parameter before the value is used. Every other branch repeats the same guard.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // accept is void, so the function's return value is discarded. Exceptions thrown
                // by the function are not caught here and pass to whoever called accept.
                function1.invoke(obj);
                return;
            case 1:
                // Cases 1 and 2 have identical bodies, as do cases 23 and 24, so either id of a
                // pair gives the same behaviour.
                Function1 function12 = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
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
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.function;
                BookIndexFragment.Companion companion3 = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.function;
                TopFansFragment.Companion companion4 = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.function;
                CommentFragment.Companion companion5 = CommentFragment.companion;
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
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.function;
                ChapterDownloadFragment.Companion companion6 = ChapterDownloadFragment.companion;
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
                ChapterDownloadManageFragment.Companion companion7 = ChapterDownloadManageFragment.companion;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.function;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.function;
                SubmitFeedBackFragment.Companion companion8 = SubmitFeedBackFragment.COMPANION;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.function;
                UserFeedBackFragment.Companion companion9 = UserFeedBackFragment.companion;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.function;
                GenreMoreFragment.Companion companion10 = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.function;
                GiftsPackVoteFragmentDialog.Companion companion11 = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.function;
                HistoryFragment.Companion companion12 = HistoryFragment.companion;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            // Example: new ActionConsumer(f, 20).accept(x) lands here and runs f.invoke(x) once,
            // the same effect any other id would have.
            case 20:
                Function1 function121 = this.function;
                int i2 = HomeFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.function;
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
                int i3 = LibraryFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.function;
                int i4 = LibraryFragment.classInitTrigger;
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
                int i5 = LibraryRecommendDialog.classInitTrigger;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.function;
                LoginEmailVerifyCodeFragment.Companion companion13 = LoginEmailVerifyCodeFragment.companion;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.function;
                int i6 = MineFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Ids outside 0 to 28 end here; the guard and the call match every numbered case.
            default:
                Function1 function130 = this.function;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                // obj is forwarded without any check, null included, so handling a null value is
                // left to the function.
                function130.invoke(obj);
                return;
        }
    }
}
