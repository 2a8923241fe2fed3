/*
 * Holds the four text views of the update dialog so the dialog reaches them by field. Both inflate
 * overloads inflate dia_update_version and hand the root to bind. bind checks each required child
 * and then builds the binding through the private constructor, so an instance is never made while
 * a view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the update dialog: title, description and the two buttons.
 */
public final class UpdateVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView title;

    private UpdateVersionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets layout params that fit
        // that parent and is added below only when asked. With no parent, as in the one-argument
        // overload, the root gets no parent layout params.
        View root = inflater.inflate(R.layout.dia_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view under its id; the first one missing ends the binding with an exception
     * naming it.
     */
    @NonNull
    public static UpdateVersionBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed one it names the view that was missing.
        int id;
        // Each break leaves this labeled block and skips the return, landing on the exception
        // below; the return is reached only when all four lookups succeed.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.negative;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast rather than checked, so a layout whose root is not a
            // ConstraintLayout throws ClassCastException here.
            return new UpdateVersionBinding((ConstraintLayout) rootView, content, negative, positive, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
