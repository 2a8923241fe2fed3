/*
 * Binds the library filter dialog and keeps only its radio group. bind also requires two radio
 * buttons and a tips text to exist. If any of the four IDs is missing, it throws with that ID's
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the library filter dialog.
 */
public final class LibraryFilterDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The only child view this binding keeps.
     */
    public final RadioGroup filterGroup;

    public LibraryFilterDialogBinding(
            ConstraintLayout rootView,
            RadioGroup filterGroup) {
        this.rootView = rootView;
        this.filterGroup = filterGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LibraryFilterDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.dialog_library_filter;
            RadioGroup filterGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (filterGroup != null) {
                id = R.id.dialog_library_more_all;
                // The all and updated-today radio buttons and the tips text are required for the
                // bind to succeed but are not stored.
                RadioButton moreAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (moreAll != null) {
                    id = R.id.dialog_library_more_updated_today;
                    RadioButton moreUpdatedToday = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (moreUpdatedToday != null) {
                        id = R.id.title_tips;
                        TextView titleTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTips != null) {
                            return new LibraryFilterDialogBinding((ConstraintLayout) rootView, filterGroup);
                        }
                    }
                }
            }
        }
        // id names whichever of the four lookups returned null first; for example, a missing
        // title_tips gives a message with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
