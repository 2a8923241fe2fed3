/*
 * Binds a rating dialog layout: a ScoreView plus cancel and submit texts under a ConstraintLayout
 * root. bind checks five child IDs in order and throws on the first missing one, naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.ScoreView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateBookBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ScoreView bookScore;
    public final AppCompatTextView rateCancel;
    public final AppCompatTextView rateSubmit;

    public RateBookBinding(ConstraintLayout constraintLayout, ScoreView scoreView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.bookScore = scoreView;
        this.rateCancel = appCompatTextView;
        this.rateSubmit = appCompatTextView2;
    }

    public static RateBookBinding bind(View view) {
        int i = R.id.book_score;
        ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(view, i);
        if (scoreView != null) {
            i = R.id.rate_cancel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                // rate_content, and rate_title further down, must be present for bind to succeed,
                // but only the score, cancel and submit views become fields.
                i = R.id.rate_content;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    i = R.id.rate_submit;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView3 != null) {
                        i = R.id.rate_title;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView4 != null) {
                            // The third and fifth lookups are left out of this call, so cancel
                            // comes from the second lookup and submit from the fourth. Keep this
                            // mapping if the argument list changes.
                            return new RateBookBinding((ConstraintLayout) view, scoreView, appCompatTextView, appCompatTextView3);
                        }
                    }
                }
            }
        }
        // i still holds the ID whose lookup returned null. For example, it is R.id.rate_submit
        // when the first three views exist but the fourth does not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
