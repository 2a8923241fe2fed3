/*
 * Adapts one Kotlin single-argument function to three RxJava callback shapes, so the same object
 * can be passed where a Consumer, a Function or a Predicate is expected. Each call checks that the
 * stored function is not null and invokes it with the incoming value. Depending on the interface,
 * the result is then discarded, cast to a type picked by caseIndex, or unboxed as a Boolean. Each
 * interface method switches on caseIndex on its own, so one index can land in different kinds of
 * branch: index 5 has its own case in accept but reaches the default branch of both apply and
 * test. Both fields are final, so the adapter itself behaves the same whatever order its methods
 * are called in.
 */
package app.framework.common.ads;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.activitycenter.ActivityCenterFragment;
import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderFragment;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.DedicatedDataModel;

import kotlin.jvm.internal.Intrinsics;
import app.model.ChapterDetail;

import app.preference.ReadingPrefers;

import resource.Resource;

/**
 * Forwards consumer, mapper and predicate calls to a single-argument function;
 * the case index only selects which owner class is touched before the call.
 */
public final class AdsCallbackAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, io.reactivex.functions.Function {

    /**
     * Picks the branch in each of apply, accept and test and is fixed by the constructor. apply
     * has cases 1 to 4 and 6 to 10, accept has 0 to 28, and test has only 0; any other value,
     * negatives included, falls to that method's default.
     */
    public final int caseIndex;
    /**
     * The function that every branch invokes with the incoming value. A null here is not rejected
     * at construction; it is caught only when a callback method runs.
     */
    public final Function1 function;

    /**
     * Arguments come function first, then index, the reverse of the field order; swapping them at
     * a call site does not compile because the types differ.
     */
    public AdsCallbackAdapter(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    /**
     * The result cast depends on the case: Resource for 1 to 4 and 7, ChapterDetail for 6 and 8,
     * the CompletableSource for 9, DedicatedDataModel for 10, and ReadingPrefers otherwise. A result of
     * another type throws ClassCastException here, after the function has already run. A null
     * result passes every cast.
     */
    @Override
    public Object apply(Object obj) {
        // apply has no case 0 or 5 and nothing above 10, so for example caseIndex 0, 5 or 14
        // reaches the default branch, where the result must be a ReadingPrefers or null.
        switch (this.caseIndex) {
            case 1: {
                Function1 callback = this.function;
                // Throws before the invocation if the stored function is null, so a missing
                // function never receives the value; the same check opens every branch in this
                // class.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The result comes back unchanged apart from the cast: a Resource passes, while a
                // ChapterDetail returned here would throw ClassCastException.
                return (Resource) callback.invoke(obj);
            }
            case 2: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(obj);
            }
            case 3: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(obj);
            }
            case 4: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(obj);
            }
            case 6: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Cases 6 and 8 share this cast, so the function given with either index must
                // produce a ChapterDetail.
                return (ChapterDetail) callback.invoke(obj);
            }
            case 7: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Resource) callback.invoke(obj);
            }
            case 8: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ChapterDetail) callback.invoke(obj);
            }
            // This branch reads ExceptionTransform.INSTANCE before the null check. Its result must
            // be a CompletableSource or null, which the cast enforces.
            case 9: {
                Function1 callback = this.function;
                ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (io.reactivex.CompletableSource) callback.invoke(obj);
            }
            case 10: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Only index 10 expects a DedicatedDataModel from the function.
                return (DedicatedDataModel) callback.invoke(obj);
            }
            // Reached by any index without its own case, including 0, 5 and every value above 10
            // or below 1.
            default: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ReadingPrefers) callback.invoke(obj);
            }
        }
    }

    /**
     * Consumer side: the function's return value is dropped, so only its side effects count. The
     * branches differ only in which owner-class member, if any, they read before the same call.
     */
    @Override
    public void accept(Object obj) {
        // Cases 0 to 28 and default all run the same check-then-invoke. An index of 29 or more, or
        // a negative one, takes default, which reads the same member as case 28.
        switch (this.caseIndex) {
            case 0: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The result is not cast here, so the function may return any type, including
                // null, without error.
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.function;
                int initialPage = ActivityCenterFragment.initialPage;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.function;
                CommentDialogFragment.Factory factory = CommentDialogFragment.FACTORY;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = this.function;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = this.function;
                TopFansFragment.Companion companion = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = this.function;
                CommentFragment.Companion companion = CommentFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.function;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = this.function;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.function;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = this.function;
                GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.function;
                GiftWallFragment.Companion companion = GiftWallFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                Function1 callback = this.function;
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 19: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 21: {
                Function1 callback = this.function;
                int defaultFlag = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 22: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 23: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 24: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 25: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 26: {
                Function1 callback = this.function;
                int initialIndex = BatchSubscribeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 27: {
                Function1 callback = this.function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 28: {
                Function1 callback = this.function;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                Function1 callback = this.function;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * Predicate side: the function must return a Boolean. A null return throws
     * NullPointerException on unboxing, and any other type throws ClassCastException; both happen
     * after the function has run.
     */
    @Override
    public boolean test(Object obj) {
        // Only index 0 has its own case. Every other value, such as 1 or 7, takes default, which
        // reads LibraryFragment.INIT_FLAG instead of BookDetailFragment.Companion before the same
        // call.
        switch (this.caseIndex) {
            case 0: {
                Function1 callback = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // A Boolean.FALSE return gives false and Boolean.TRUE gives true; no other value
                // is possible without an exception.
                return ((Boolean) callback.invoke(obj)).booleanValue();
            }
            default: {
                Function1 callback = this.function;
                int initFlag = LibraryFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Uses the same unboxing as case 0, so a null return fails here too.
                return ((Boolean) callback.invoke(obj)).booleanValue();
            }
        }
    }
}
