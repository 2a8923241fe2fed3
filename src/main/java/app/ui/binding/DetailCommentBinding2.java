/*
 * Wraps a ConstraintLayout root whose only exposed view is the root itself. bind still requires a
 * detail_comment_title TextView under it and throws, naming that id, when it is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCommentBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public DetailCommentBinding2(ConstraintLayout rootView) {
        this.rootView=rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DetailCommentBinding2 bind(View rootView) {
        // The cast comes before the lookup, unlike the other bind methods here, so a root that is
        // not a ConstraintLayout fails with ClassCastException before the title is checked.
        ConstraintLayout root=(ConstraintLayout) rootView;
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.detail_comment_title;
            TextView detailCommentTitle=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(detailCommentTitle==null)  {
                break missingView;
            }
            return new DetailCommentBinding2(root);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
