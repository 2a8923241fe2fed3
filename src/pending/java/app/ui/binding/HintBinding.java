package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import d1.LayoutBinding;
import m3.ViewFinder;

public final class HintBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public HintBinding(ConstraintLayout rootViewId) {
        this.rootView = rootViewId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Only checks that the hint text view exists. No field holds it, so the binding carries just
     * the ConstraintLayout root.
     */
    public static HintBinding bind(View rootView) {
        int id = R.Id.hint;
        AppCompatTextView hint = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
        if (hint != null) {
            return new HintBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
