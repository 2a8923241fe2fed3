/*
 * Handles a tap on the report entry of a comment. It asks the fragment to run the report dialog
 * only after the user is logged in, passing request code 666, then closes the tips popup and
 * records the click.
 */
package app.framework.common.ui.comment;

import android.view.View;



import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

public final class ReportClickListener implements View.OnClickListener {

    public final CommentFragment fragment;

    public final int commentId;

    public ReportClickListener(CommentFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentFragment commentFragment = this.fragment;
        int commentId = this.commentId;
        // The popup is closed immediately after this call, so it does not stay open while the
        // login flow runs.
        commentFragment.requireLoginThenRun(666, null, new ShowCommentReportDialogAction(commentFragment, commentId));
        HighlightGuide popWindow = commentFragment.getMTipsPopWindow();
        if (popWindow != null) {
            popWindow.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
