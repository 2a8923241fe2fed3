/*
 * Binds a rewards layout with a FrameLayout root and two AppCompatTextView views, get_it and
 * tv_rewards. bind checks them in that order and throws with the missing one's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView getIt;

    public final AppCompatTextView tvRewards;

    /**
     * getIt and tvRewards share a type, so passing them in the wrong order compiles silently and
     * swaps the fields.
     */
    public RewardsBinding(FrameLayout rootView, AppCompatTextView getIt, AppCompatTextView tvRewards) {
        this.rootView=rootView;
        this.getIt=getIt;
        this.tvRewards=tvRewards;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RewardsBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.get_it;
            AppCompatTextView getIt=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(getIt==null)  {
                break missingView;
            }
            id=R.id.tv_rewards;
            AppCompatTextView tvRewards=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(tvRewards==null)  {
                break missingView;
            }
            // The root must be a FrameLayout, and this is checked only after both children are
            // found.
            return new RewardsBinding((FrameLayout) rootView, getIt, tvRewards);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
