/*
 * Binds a search entry row whose root is a ConstraintLayout and exposes only the search frame.
 * bind still requires an arrow image and a text view to be present, and it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchEntryBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout flSearch;

    public SearchEntryBinding(ConstraintLayout root, FrameLayout flSearch, TextView view) {
        this.root = root;
        this.flSearch = flSearch;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout for the final cast. The lookups go fl_search, then
     * iv_arrow, then tv_search_more, so the earliest absent one is reported.
     */
    public static SearchEntryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_search;
            FrameLayout flSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_search_more;
            TextView tvSearchMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchMore == null) {
                break missingId;
            }

            return new SearchEntryBinding((ConstraintLayout) rootView, flSearch, tvSearchMore);
        }
        // Reached only through a break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
