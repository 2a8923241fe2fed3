/*
 * Checks that a layout rooted at a ConstraintLayout contains an AppCompatTextView under the hint
 * ID, then wraps only the root; the text view is verified but not exposed as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HintBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public HintBinding(ConstraintLayout rootViewId) {
        this.rootView = rootViewId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static HintBinding bind(View rootView) {
        int id = R.id.hint;
        AppCompatTextView hint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (hint != null) {
            // Only the root is kept, so callers must look up the hint view themselves if they need
            // it.
            return new HintBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
