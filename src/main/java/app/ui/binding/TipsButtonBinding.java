/*
 * Binds a ConstraintLayout holding two text views, a button and a tips text. bind finds R.id.btn
 * and then R.id.tips, and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class TipsButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.btn and typed AppCompatTextView, like tipsView from R.id.tips. The
     * constructor's two text view arguments must therefore keep bind's order.
     */
    @NonNull
    public final AppCompatTextView buttonView;

    @NonNull
    public final AppCompatTextView tipsView;

    public TipsButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView buttonView, @NonNull AppCompatTextView tipsView) {
        this.rootLayout = rootLayout;
        this.buttonView = buttonView;
        this.tipsView = tipsView;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TipsButtonBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btn;
        AppCompatTextView button = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.tips;
            AppCompatTextView tips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tips != null) {
                return new TipsButtonBinding(
                        (ConstraintLayout) rootView,
                        button,
                        tips
                );
            }
        }
        // Reached when either lookup fails. id then holds R.id.btn or R.id.tips, whichever
        // returned null first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
