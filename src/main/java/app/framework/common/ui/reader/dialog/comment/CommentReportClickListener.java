/*
 * Handles the report tap on a comment. It opens the fragment's report dialog for the comment at
 * position, dismisses the highlight guide if one is present, and records the click.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.view.View;

import app.framework.common.BaseDialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReportClickListener implements View.OnClickListener {
    public final CommentFloatFragment fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentFloatFragment fragment = this.fragment;
        int position = this.position;
        CommentFloatFragment.Factory factory = CommentFloatFragment.Factory;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The report dialog is opened before the guide is dismissed; both happen on the same
        // click.
        fragment.showCommentReportDialog(position);
        HighlightGuide highlightGuide = fragment.highlightGuide;
        if (highlightGuide != null) {
            highlightGuide.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * position is the list index the report dialog is opened for.
     */
    public CommentReportClickListener(final CommentFloatFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
