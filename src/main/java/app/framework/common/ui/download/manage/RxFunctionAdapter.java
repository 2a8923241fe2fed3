/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, Function and Predicate interfaces, so one lambda
 * can be handed to any operator that takes one of them. Each method switches on the kind fixed at
 * construction. accept always invokes the function and drops its result, apply casts the result to
 * the type that kind is meant to produce, and test unboxes it as a Boolean. The three switches use
 * different case sets, so the same kind can mean different things in each method. The caller must
 * choose kind for the method RxJava will actually call.
 */
package app.framework.common.ui.download.manage;

import kotlin.jvm.functions.Function1;

import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.IssueReportDialog;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.BatchSubscribeInfo;
import app.model.ChapterDetail;
import app.model.EndPageBook;
import app.model.MonTicket;
import app.model.Notice;
import app.model.PaymentOrder;
import app.model.ReadLog;
import app.model.SubRecommend;

import com.elritix.common.transform.RxStore;
import com.elritix.data.network.model.PaymentResultModel;

import java.util.List;

import io.reactivex.ObservableSource;

import kotlin.text.Regex;


public final class RxFunctionAdapter implements io.reactivex.functions.Predicate, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Switch selector shared by all three methods; it is final, so each instance follows one fixed
     * case per method.
     */
    public final int kind;
    /**
     * Wrapped lambda; each case of each method calls it exactly once with the value RxJava passes
     * in.
     */
    public final Function1 function;

    /**
     * Takes the function first and kind second. Any int is accepted, and values outside a method's
     * explicit cases go to that method's default branch.
     */
    public RxFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Consumer entry point: cases 0 to 21 and the default all invoke the function with obj and
     * ignore its return value, so the choice of kind does not change what is passed or returned
     * here.
     */
    @Override // ErrorConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                // Throws a Kotlin null-check error naming $tmp0 if the adapter was built with a
                // null function, before the function is touched; the same guard opens every case
                // below.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.function;
                // Apart from this static read, the case matches case 0: obj goes to the function
                // unchanged.
                int initialIndex = BatchSubscribeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                Function1 function = this.function;
                int defaultType = IssueReportDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                Function1 function = this.function;
                // Cases 6 and 7 read the same ReaderFragment companion and otherwise make the same
                // call, so swapping these two kinds changes nothing in accept.
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                Function1 function = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                Function1 function = this.function;
                CommentFloatFragment.Factory factory = CommentFloatFragment.Factory;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                Function1 function = this.function;
                // Reads the shared spam Regex of CommentsListDialog; obj is still passed on
                // untouched.
                Regex regex = CommentsListDialog.spamRegex;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                Function1 function = this.function;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 13: {
                Function1 function = this.function;
                SearchHintFragment.Companion companion = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                Function1 function = this.function;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                Function1 function = this.function;
                // Case 18 reads ChangeEmailFragment.INITIAL_CODE; the function still receives obj
                // unchanged and its result is dropped.
                int initialCode = ChangeEmailFragment.INITIAL_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Reached by any kind outside 0 to 21, including negatives. It reads RxStore.instance
            // and then makes the same call as the other cases.
            default: {
                Function1 function = this.function;
                RxStore rxStore = RxStore.instance;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * Function entry point: each case casts the function's result to the type its stream expects,
     * so a wrong type fails here with ClassCastException. A null result passes every cast
     * unchanged.
     */
    @Override // ValueMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Only the raw List type is checked and element types are not verified by this
                // cast; kinds 5 and 22 behave the same way.
                return (List) function.invoke(obj);
            }
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 1, 2, 3, 6, 12 and 14 all yield a resource.Resource.
                return (resource.Resource) function.invoke(obj);
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (resource.Resource) function.invoke(obj);
            }
            case 3: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (resource.Resource) function.invoke(obj);
            }
            // Kind 4 has explicit cases only in accept and test; passed to apply, it reaches the
            // default and is cast to PaymentResultModel.
            case 5: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            }
            case 6: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (resource.Resource) function.invoke(obj);
            }
            case 7: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 7, 13, 15 and 20 produce a SingleSource, kinds 8 to 10 an ObservableSource
                // and kind 11 a CompletableSource.
                return (io.reactivex.SingleSource) function.invoke(obj);
            }
            case 8: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
            case 9: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
            case 11: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A CompletableSource result carries no value, only completion or error, as RxJava
                // defines it.
                return (io.reactivex.CompletableSource) function.invoke(obj);
            }
            case 12: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (resource.Resource) function.invoke(obj);
            }
            case 13: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (io.reactivex.SingleSource) function.invoke(obj);
            }
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (resource.Resource) function.invoke(obj);
            }
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (io.reactivex.SingleSource) function.invoke(obj);
            }
            case 16: {
                Function1 function = this.function;
                RxStore rxStore = RxStore.instance;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // This is the only case with no cast: whatever the function returns is passed on
                // as a plain Object, so kind 16 accepts any result type.
                return function.invoke(obj);
            }
            case 17: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 17 and 28 both cast to Notice and so behave identically.
                return (Notice) function.invoke(obj);
            }
            case 18: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 18, 19, 21 and 24 to 27 each cast to a single model class, so each must be
                // paired with a lambda that produces exactly that class.
                return (BatchSubscribeInfo) function.invoke(obj);
            }
            case 19: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ReadLog) function.invoke(obj);
            }
            case 20: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (io.reactivex.SingleSource) function.invoke(obj);
            }
            case 21: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ChapterDetail) function.invoke(obj);
            }
            case 22: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            }
            // Kind 23 has no case, so, like 4 and every kind above 28, it reaches the default and
            // is cast to PaymentResultModel.
            case 24: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PaymentOrder) function.invoke(obj);
            }
            case 25: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (EndPageBook) function.invoke(obj);
            }
            case 26: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SubRecommend) function.invoke(obj);
            }
            case 27: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MonTicket) function.invoke(obj);
            }
            case 28: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Notice) function.invoke(obj);
            }
            // Catch-all for kinds 4 and 23, kinds above 28 and negative kinds; a result that is
            // not a PaymentResultModel throws ClassCastException.
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PaymentResultModel) function.invoke(obj);
            }
        }
    }

    /**
     * Predicate entry point: the result is cast to Boolean and unboxed. A null result throws
     * NullPointerException, a non-Boolean result throws ClassCastException, and a function
     * returning true makes test return true.
     */
    @Override // ValuePredicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            // Kind 4 differs from the default only by reading LibraryFragment.INIT_FLAG first; the
            // returned Boolean is computed the same way for every kind.
            case 4: {
                Function1 function = this.function;
                int initFlag = LibraryFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A Kotlin lambda typed to return Boolean works here through unboxing; any other
                // return type fails at this cast.
                return ((Boolean) function.invoke(obj)).booleanValue();
            }
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Every kind other than 4, including 0 and negative kinds, lands here.
                return ((Boolean) function.invoke(obj)).booleanValue();
            }
        }
    }
}
