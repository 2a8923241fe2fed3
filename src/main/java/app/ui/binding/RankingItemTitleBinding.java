/*
 * Verifies that a ConstraintLayout-rooted layout contains an IconTextView under
 * ranking_item_title_more and a TextView under ranking_item_title_name, then wraps only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.IconTextView;

public final class RankingItemTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RankingItemTitleBinding(ConstraintLayout rootViewId) {
        this.rootView = rootViewId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RankingItemTitleBinding bind(View rootView) {
        int id = R.id.ranking_item_title_more;
        IconTextView more = (IconTextView) ViewBindings.findChildViewById(rootView, id);
        if (more != null) {
            id = R.id.ranking_item_title_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                // Neither child is stored, so code that needs either one must find it again from
                // getRoot.
                return new RankingItemTitleBinding((ConstraintLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
