/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so the function can be handed to
 * RxJava wherever it expects a callback for each value. The constructor stores the function and an
 * integer selector. The accept method switches on that selector, but every branch ends the same
 * way: it calls the stored function with the incoming value and returns. That holds for cases 0 to
 * 28 and for the default, so the selector never changes which code runs. Some branches first read
 * a Companion or another static field of a screen class before making the call.
 */
package app.framework.common.ui.bookdetail;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.reader.end.EndFragment;

import io.reactivex.functions.Consumer;

import kotlin.text.Regex;

public final class ConsumerLambdaAdapter implements Consumer {
    // Selects which wrapped lambda this adapter stands for.
    public final int classId;
    /**
     * The function called on every accept. Whatever it returns is thrown away, and any exception
     * it throws passes out of accept to the RxJava caller.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * The function comes first and the selector second, the reverse of the field order. Neither
     * argument is checked, so a null function only fails, with a NullPointerException, when accept
     * first runs.
     */
    public ConsumerLambdaAdapter(kotlin.jvm.functions.Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override // functions.ErrorConsumer
    public final void accept(Object obj) {
        int i = this.classId;
        kotlin.jvm.functions.Function1 function1 = this.function;
        switch (i) {
            case 0: {
                // Reading the Companion field makes sure the owning class is initialized before
                // the function runs. Cases 0 and 1 read the same field, so they behave
                // identically.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 1: {
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4: {
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7: {
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 8:
                function1.invoke(obj);
                return;
            case 9: {
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                function1.invoke(obj);
                return;
            }
            case 10:
                function1.invoke(obj);
                return;
            case 11: {
                // Cases 14 and 15 read LibraryFragment.initMarker and cases 21 and 22 read
                // MineFragment.initMarker. Each pair is indistinguishable at run time.
                int marker = RewardFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14: {
                int marker = LibraryFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 15: {
                int marker = LibraryFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 21: {
                int marker = MineFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 22: {
                int marker = MineFragment.initMarker;
                function1.invoke(obj);
                return;
            }
            case 23: {
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                function1.invoke(obj);
                return;
            }
            case 24:
                function1.invoke(obj);
                return;
            case 25:
                function1.invoke(obj);
                return;
            case 26: {
                // Cases 26 and 27 both read CommentsListDialog.spamRegex, so they behave the same.
                // The Regex is held only in a local and is not applied to the value.
                Regex regex = CommentsListDialog.spamRegex;
                function1.invoke(obj);
                return;
            }
            case 27: {
                Regex regex = CommentsListDialog.spamRegex;
                function1.invoke(obj);
                return;
            }
            case 28:
                function1.invoke(obj);
                return;
            // This branch takes any selector outside 0 to 28, including negative numbers. It reads
            // EndFragment's Companion and then invokes the function like every other case.
            default: {
                EndFragment.Companion companion = EndFragment.Companion;
                function1.invoke(obj);
                return;
            }
        }
    }
}
