/*
 * Checks that a detail comment section contains its five required children and wraps the root in a
 * binding. Lookups run in order, and the first missing one aborts with a NullPointerException that
 * names that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DetailCommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DetailCommentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each assignment to id comes before its lookup, so when a break fires, id still names the
     * view that was not found.
     */
    public static DetailCommentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.book_detail_comment_all;
            LinearLayoutCompat bookDetailCommentAll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.book_detail_comment_all);
            if (bookDetailCommentAll == null) {
                break missingId;
            }

            id = R.id.detail_comment_all;
            TextView detailCommentAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_comment_all);
            if (detailCommentAll == null) {
                break missingId;
            }

            id = R.id.detail_comment_book_score;
            TextView detailCommentBookScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_comment_book_score);
            if (detailCommentBookScore == null) {
                break missingId;
            }

            id = R.id.detail_comment_book_score_unit;
            TextView detailCommentBookScoreUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_comment_book_score_unit);
            if (detailCommentBookScoreUnit == null) {
                break missingId;
            }

            id = R.id.detail_comment_peoples;
            AppCompatTextView detailCommentPeoples = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.detail_comment_peoples);
            if (detailCommentPeoples == null) {
                break missingId;
            }

            // Only the root is stored, so the binding gives no access to the children; the lookups
            // above act solely as presence checks. The root must be a ConstraintLayout or the cast
            // throws.
            return new DetailCommentBinding((ConstraintLayout) rootView);
        }
        // Resolves the recorded integer ID to a readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
