/*
 * Routes a report click from a comment list to one of two handlers, picked by the id given at
 * construction. Id 0 works on the book detail screen; any other id hands the click to the comments
 * list dialog. Each branch casts the stored fragment to its own screen type, so the id must match
 * the fragment passed in.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.BaseFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.HighlightGuide;

/* Click listener for comment report actions; the id selects which handler runs. */
public final class ReportClickListener implements View.OnClickListener {
	/**
	 * Selects the branch: 0 for the book detail screen, any other value for the comments dialog.
	 */
	public final int id;
	public final Fragment fragment;
	/**
	 * Index of the clicked comment, passed on to whichever handler runs.
	 */
	public final int position;

	@Override
	public void onClick(View view) {
		switch(this.id) {
			case 0: {
				BookDetailFragment bookDetailFragment0;
				bookDetailFragment0 = (BookDetailFragment) (this.fragment);
				int i_ = this.position;
				BookDetailFragment.Companion companion0 = BookDetailFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((Object) bookDetailFragment0), "this$0");
				// The report dialog opens only after the login requirement is met, but the
				// highlight guide is closed in this same click whatever the login outcome.
				bookDetailFragment0.requireLoginThenRun(665, null, new CommentReportDialogAction(bookDetailFragment0, i_));
				HighlightGuide highlightGuide0 = bookDetailFragment0.highlighter;
				if((highlightGuide0 != null)) {
					highlightGuide0.dismiss();
				}
				break;
			}
			
			default: {
				CommentsListDialog.onReportClick((CommentsListDialog) (this.fragment), this.position, view);
				// Returning here skips the analytics click tracking below, so only the id 0 path
				// is tracked.
				return;
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public ReportClickListener(Fragment fragment0, int i_, int i1) {
		super();
		this.id=i1;
		this.fragment=fragment0;
		this.position=i_;
	}
}
