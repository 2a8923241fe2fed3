/*
 * Handles a tap on a comment's more-options control and branches on kind. Kind 0 works on a book
 * detail fragment, and any other kind hands everything to CommentsListDialog.onMoreTipsClick. For
 * kind 0, the comment id is compared with RepositoryProvider.getStoreState(): a match opens a
 * delete-confirmation dialog, and otherwise a block-user dialog opens. The chosen dialog gets an
 * action object carrying the fragment and both positions. After either dialog is shown, any
 * highlight guide on the fragment is dismissed and the click is reported to analytics.
 */
package app.framework.common.ui.bookdetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.settings.CommonTwoDialog;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Compared with the store state to choose between delete and block. For blocking it is also
     * passed on, in string form, as the blocked id.
     */
    public final int commentId;
    /**
     * Its runtime type must match kind: a BookDetailFragment for kind 0 and a CommentsListDialog
     * otherwise. A mismatch makes the cast in onClick throw ClassCastException.
     */
    public final Fragment host;
    public final int kind;
    /**
     * position and subPosition are not read here. They are passed unchanged to the dialog actions
     * or to onMoreTipsClick.
     */
    public final int position;
    public final int subPosition;

    public DetailClickListener(int commentId, Fragment host, int position, int subPosition, int kind) {
        this.kind = kind;
        this.commentId = commentId;
        this.host = host;
        this.position = position;
        this.subPosition = subPosition;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int commentId = this.commentId;
                BookDetailFragment bookDetailFragment = (BookDetailFragment) this.host;
                int position = this.position;
                int subPosition = this.subPosition;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
                // Only an exact match with the store state offers deletion; every other id is
                // offered blocking.
                if (commentId == RepositoryProvider.getStoreState()) {
                    CommonTwoDialog.Companion dialogCompanion = CommonTwoDialog.INSTANCE;
                    String title = bookDetailFragment.getString(R.string.comment_delete_title);
                    String desc = bookDetailFragment.getString(R.string.comment_delete_desc);
                    String deleteText = bookDetailFragment.getString(R.string.delete_cap);
                    CommonTwoDialog deleteDialog = CommonTwoDialog.Companion.newInstance(title, desc, null, deleteText, R.drawable.bg_stroke_605c64_20);
                    // The delete action is attached to the dialog's right button, so it runs only
                    // from that button's handler.
                    deleteDialog.onRightClick = new DeleteCommentAction(bookDetailFragment, position, subPosition);
                    deleteDialog.show(bookDetailFragment.getChildFragmentManager(), "DetailDeleteCommentDialog");
                } else {
                    String blockedId = String.valueOf(commentId);
                    String blockTitle = bookDetailFragment.getString(R.string.dialog_block_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockTitle, "getString(R.string.dialog_block_title)");
                    String blockDesc = bookDetailFragment.getString(R.string.dialog_block_desc);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockDesc, "getString(R.string.dialog_block_desc)");
                    String cancelText = bookDetailFragment.getString(R.string.cancel_cap);
                    String confirmText = bookDetailFragment.getString(R.string.confirm_cap);
                    NormalDialog blockDialog = new NormalDialog();
                    // The dialog texts travel as fragment arguments under dia_ keys. Android keeps
                    // these arguments when the fragment is recreated.
                    Bundle bundle = new Bundle();
                    bundle.putString("dia_title", blockTitle);
                    bundle.putString("dia_desc", blockDesc);
                    bundle.putString("dia_negative", cancelText);
                    bundle.putString("dia_positive", confirmText);
                    blockDialog.setArguments(bundle);
                    // The block action receives the id as a string plus both positions, and is
                    // attached to the dialog's positive button.
                    blockDialog.onPositive = new BlockUserAction(bookDetailFragment, position, subPosition, blockedId);
                    FragmentManager childFragmentManager = bookDetailFragment.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    blockDialog.show(childFragmentManager, null);
                }
                // Both paths reach this point, so the highlight guide is dismissed after whichever
                // dialog was shown.
                HighlightGuide highlightGuide = bookDetailFragment.highlighter;
                if (highlightGuide != null) {
                    highlightGuide.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                // Every other kind delegates with the same four fields and the clicked view, and
                // this call is not followed by trackViewOnClick here.
                CommentsListDialog.onMoreTipsClick(this.commentId, (CommentsListDialog) this.host, this.position, this.subPosition, view);
                break;
        }
    }
}
