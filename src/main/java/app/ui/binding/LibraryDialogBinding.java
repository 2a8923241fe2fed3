/*
 * Collects the widgets of the library dialog: cancel and delete buttons, a check box with its
 * group, and a hint text. bind checks five IDs in a set order under the root. It returns a binding
 * holding all five views, or throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the library dialog view.
 */
public final class LibraryDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton cancelButton;

    public final AppCompatCheckBox checkBox;

    /**
     * The layout group around the check box; the group and the check box are both required and are
     * kept as separate fields.
     */
    public final LinearLayoutCompat checkBoxGroup;

    public final MaterialButton deleteButton;

    public final TextView deleteHint;

    public LibraryDialogBinding(ConstraintLayout rootView,
                                MaterialButton cancelButton,
                                AppCompatCheckBox checkBox,
                                LinearLayoutCompat checkBoxGroup,
                                MaterialButton deleteButton,
                                TextView deleteHint) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkBox = checkBox;
        this.checkBoxGroup = checkBoxGroup;
        this.deleteButton = deleteButton;
        this.deleteHint = deleteHint;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The lookup order is cancel, check box, check box group, delete, delete hint. A null at any
     * step exits the labelled block with id still set. For example, a layout lacking
     * dialog_library_delete fails with that name even if the hint is also missing.
     */
    public static LibraryDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.dialog_library_cancel;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.dialog_library_check_box;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = R.id.dialog_library_check_box_group;
                    LinearLayoutCompat checkBoxGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                    if (checkBoxGroup != null) {
                        id = R.id.dialog_library_delete;
                        MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (deleteButton != null) {
                            id = R.id.dialog_library_delete_hint;
                            TextView deleteHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (deleteHint != null) {
                                // The cast of the root to ConstraintLayout throws
                                // ClassCastException if the dialog root is another type.
                                return new LibraryDialogBinding((ConstraintLayout) rootView, cancelButton, checkBox, checkBoxGroup, deleteButton, deleteHint);
                            }
                        }
                    }
                }
            }
        }
        // Only reachable after a failed lookup; id holds the first ID whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
