/*
 * Adapts a Kotlin one-argument function to four callback types at once: RxJava Consumer, Predicate
 * and Function, and the Play services OnSuccessListener. The constructor stores the function and
 * an integer selector. Each interface method calls the stored function with its argument. The
 * accept method discards the result, apply returns it, and test casts it to Boolean. The onSuccess
 * method ignores the selector completely. The other three switch on it, but every branch makes the
 * same call, so the selector never changes the outcome. A single instance can be registered as
 * several kinds of callback, and all of them share the one function.
 */
package app.framework.common.ui.bookdetail;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.UpToFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.web.WebReportDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.reflect.KProperty;
import kotlin.text.Regex;

public final class MultiLambdaAdapter implements Consumer, Predicate, Function, OnSuccessListener {
    // Selects which wrapped lambda this adapter stands for.
    public final int classId;
    /**
     * The function shared by all four callback methods. Its return type must suit the role the
     * instance plays. For example, an instance used as a Predicate must return a Boolean.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * No validation is done, so a null function surfaces only as a NullPointerException when one
     * of the callback methods first runs.
     */
    public MultiLambdaAdapter(kotlin.jvm.functions.Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override // callback.SuccessListener
    public void onSuccess(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        function1.invoke(obj);
    }

    @Override // functions.ErrorConsumer
    public void accept(Object obj) {
        // Every branch invokes the function and throws away its result, so the effect depends only
        // on the function. Some branches first read a static field of a screen class; for example,
        // case 4 reads ScoreView.initMarker. That read does not affect the call.
        int i = this.classId;
        kotlin.jvm.functions.Function1 function1 = this.function;
        switch (i) {
            case 0: {
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 1: {
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 2: {
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 3: {
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 4: {
                int marker = ScoreView.initMarker;
                function1.invoke(obj);
                return;
            }
            case 5: {
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 6: {
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10: {
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                function1.invoke(obj);
                return;
            }
            case 11: {
                HistoryFragment.Companion companion = HistoryFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 12: {
                int marker = HomeFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15: {
                int marker = LibraryFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 16: {
                int marker = LoginEmailFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 17: {
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20: {
                int marker = MineFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 21:
                function1.invoke(obj);
                return;
            case 22: {
                function1.invoke(obj);
                return;
            }
            case 23: {
                PaymentDialogFragment.Companion companion = PaymentDialogFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 24:
                function1.invoke(obj);
                return;
            case 25: {
                RankingFragment.Companion companion = RankingFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 26: {
                int marker = BatchSubscribeFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 27:
                function1.invoke(obj);
                return;
            case 28: {
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                function1.invoke(obj);
                return;
            }
            // This branch takes every selector above 28 and every negative selector. It reads
            // CommentsListDialog.spamRegex without using it, and then invokes the function.
            default: {
                Regex regex = CommentsListDialog.spamRegex;
                function1.invoke(obj);
                return;
            }
        }
    }

    @Override // functions.ValueMapper
    public Object apply(Object obj) {
        int i = this.classId;
        kotlin.jvm.functions.Function1 function1 = this.function;
        switch (i) {
            case 0:
                return function1.invoke(obj);
            case 1:
                return function1.invoke(obj);
            case 2:
                return function1.invoke(obj);
            case 3:
                return function1.invoke(obj);
            case 4:
                return function1.invoke(obj);
            case 5:
                return function1.invoke(obj);
            case 7:
                return function1.invoke(obj);
            case 11:
                return function1.invoke(obj);
            case 12:
                return function1.invoke(obj);
            case 13:
                return function1.invoke(obj);
            case 14:
                return function1.invoke(obj);
            case 15:
                return function1.invoke(obj);
            case 16:
                return function1.invoke(obj);
            case 17:
                return function1.invoke(obj);
            case 18:
                return function1.invoke(obj);
            case 19:
                return function1.invoke(obj);
            case 20:
                return function1.invoke(obj);
            case 21:
                return function1.invoke(obj);
            case 22:
                return function1.invoke(obj);
            case 23:
                return function1.invoke(obj);
            case 24:
                return function1.invoke(obj);
            case 25:
                return function1.invoke(obj);
            case 26:
                return function1.invoke(obj);
            default:
                return function1.invoke(obj);
        }
    }

    @Override // functions.ValuePredicate
    public boolean test(Object obj) {
        int i = this.classId;
        kotlin.jvm.functions.Function1 function1 = this.function;
        switch (i) {
            case 6:
                return (Boolean) function1.invoke(obj);
            case 8:
                return (Boolean) function1.invoke(obj);
            case 9: {
                // Case 9 reads WebReportDialog's Companion before calling the function. The
                // returned boolean does not depend on that read.
                WebReportDialog.Companion companion = WebReportDialog.Companion;
                return (Boolean) function1.invoke(obj);
            }
            default:
                return (Boolean) function1.invoke(obj);
        }
    }
}
