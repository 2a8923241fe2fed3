/*
 * Handles the overflow tap on a comment. When the comment's userId equals RepositoryProvider's
 * store state, it offers deletion through a CommonTwoDialog. Otherwise it offers to block that
 * user through a NormalDialog. Either way, the fragment's highlight guide is dismissed and the
 * click is tracked.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.settings.CommonTwoDialog;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CommentMoreClickListener implements View.OnClickListener {
    /**
     * Compared with getStoreState() to choose between the delete and block paths.
     */
    public final int userId;

    public final CommentFloatFragment fragment;
    public final int position;
    /**
     * Passed with position to deleteComment on the delete path, or to showBlockDialog on the block
     * path.
     */
    public final int replyId;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int userId = this.userId;
        CommentFloatFragment fragment = this.fragment;
        int position = this.position;
        int i = this.replyId;
        CommentFloatFragment.Factory factory = CommentFloatFragment.Factory;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (userId == RepositoryProvider.INSTANCE.getStoreState()) {
            CommonTwoDialog.Companion companion = CommonTwoDialog.Companion;
            String title = fragment.getString(R.string.comment_delete_title);
            String desc = fragment.getString(R.string.comment_delete_desc);
            // The third text argument is empty; the last argument is a drawable resource for the
            // dialog.
            CommonTwoDialog commonTwoDialog = CommonTwoDialog.Companion.newInstance(title,
                    desc, "", fragment.getString(R.string.delete_cap), R.drawable.bg_stroke_605c64_20);
            // Confirming does not delete at once: it goes through requireLoginThenRun, and
            // deleteComment(position, replyId) runs from that callback.
            commonTwoDialog.onRightClick = () -> {
                fragment.requireLoginThenRun(null, null, () -> {
                    fragment.getViewModel().deleteComment(position, i);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            };
            commonTwoDialog.show(fragment.getChildFragmentManager(), "DetailDeleteCommentDialog");
        }
        else {
            // The block path carries userId as a decimal string, so 1024 becomes "1024".
            String blockedUserId = String.valueOf(userId);
            String blockTitle = fragment.getString(R.string.dialog_block_title);
            Intrinsics.checkNotNullExpressionValue(blockTitle, "getString(R.string.dialog_block_title)");
            String blockDesc = fragment.getString(R.string.dialog_block_desc);
            Intrinsics.checkNotNullExpressionValue(blockDesc, "getString(R.string.dialog_block_desc)");
            String negative = fragment.getString(R.string.cancel_cap);
            String positive = fragment.getString(R.string.confirm_cap);
            final NormalDialog dialog = new NormalDialog();
            Bundle arguments = new Bundle();
            arguments.putString("dia_title", blockTitle);
            arguments.putString("dia_desc", blockDesc);
            arguments.putString("dia_negative", negative);
            arguments.putString("dia_positive", positive);
            // Arguments are attached before show, so they are in place when the dialog fragment is
            // created.
            dialog.setArguments(arguments);
            // Confirming opens showBlockDialog with the same position, reply id and user id
            // string.
            dialog.onPositive = () -> { fragment.showBlockDialog(position, i, blockedUserId); return Unit.INSTANCE; };
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // Shown with a null tag on the comment fragment's child manager.
            dialog.show(childFragmentManager, null);
        }
        // Runs after either dialog has been shown.
        HighlightGuide highlightGuide = fragment.highlightGuide;
        if (highlightGuide != null) {
            highlightGuide.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CommentMoreClickListener(final int userId, final CommentFloatFragment fragment, final int position, final int replyId) {
        this.userId = userId;
        this.fragment = fragment;
        this.position = position;
        this.replyId = replyId;
    }
}
