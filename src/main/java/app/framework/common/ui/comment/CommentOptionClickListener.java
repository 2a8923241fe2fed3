/*
 * Handles a tap on the options entry of a comment. If the comment's author is the signed-in user,
 * it offers deletion; for anyone else it offers to block that author. Either way it attaches the
 * follow-up action to the dialog's confirm callback, closes the tips popup and records the click.
 */
package app.framework.common.ui.comment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.settings.CommonTwoDialog;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

public final class CommentOptionClickListener implements View.OnClickListener {

    /**
     * Compared with the signed-in user's id to decide between deleting and blocking.
     */
    public final int authorId;

    public final CommentFragment fragment;

    public final int commentId;

    /**
     * The comment's index in the list, passed on to the delete or block action.
     */
    public final int position;

    public CommentOptionClickListener(int authorId, CommentFragment fragment, int commentId, int position) {
        this.authorId = authorId;
        this.fragment = fragment;
        this.commentId = commentId;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int authorId = this.authorId;
        CommentFragment commentFragment = this.fragment;
        int commentId = this.commentId;
        int position = this.position;
        // The current user's own comment can be deleted; any other author can be blocked.
        if (authorId == RepositoryProvider.getUserId()) {
            CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance(commentFragment.getString(R.string.comment_delete_title),
                    commentFragment.getString(R.string.comment_delete_desc), null, commentFragment.getString(R.string.delete_cap), R.drawable.bg_stroke_605c64_20);
            // The delete action runs only when the dialog's right button is pressed; closing the
            // dialog any other way does nothing.
            dialog.onRightClick = new MoreTipsDeleteAction(commentFragment, position, commentId);
            dialog.show(commentFragment.getChildFragmentManager(), "DetailDeleteCommentDialog");
        } else {
            // The block action receives the author id as a string.
            String userId = String.valueOf(authorId);
            String title = commentFragment.getString(R.string.dialog_block_title);
            String desc = commentFragment.getString(R.string.dialog_block_desc);
            String negative = commentFragment.getString(R.string.cancel_cap);
            String positive = commentFragment.getString(R.string.confirm_cap);
            NormalDialog dialog = new NormalDialog();
            Bundle bundle = new Bundle();
            bundle.putString("dia_title", title);
            bundle.putString("dia_desc", desc);
            bundle.putString("dia_negative", negative);
            bundle.putString("dia_positive", positive);
            // NormalDialog reads its title, description and button labels from these argument
            // keys.
            dialog.setArguments(bundle);
            dialog.onPositive = new ShowBlockDialogAction(commentFragment, position, commentId, userId);
            FragmentManager childFragmentManager = commentFragment.getChildFragmentManager();
            dialog.show(childFragmentManager, null);
        }
        // The tips popup is dismissed in both branches, after the dialog has been shown.
        HighlightGuide popWindow = commentFragment.getMTipsPopWindow();
        if (popWindow != null) {
            popWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
