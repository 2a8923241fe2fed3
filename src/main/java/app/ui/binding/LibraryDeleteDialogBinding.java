/*
 * Binds a dialog layout holding cancel and delete buttons, a checkbox, its group container and a
 * hint text. The constructor keeps all five along with the ConstraintLayout root. bind looks them
 * up in a fixed order and stops at the first missing ID, which it names in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryDeleteDialogBinding implements ViewBinding {
    public final MaterialButton cancelButton;
    public final AppCompatCheckBox checkBox;
    public final LinearLayoutCompat checkBoxGroup;
    public final MaterialButton deleteButton;
    public final TextView deleteHint;
    public final ConstraintLayout rootView;

    /**
     * Field names differ from layout IDs: cancelButton comes from dialog_library_cancel and
     * deleteHint from dialog_library_delete_hint, so search by ID when tracing a view from the
     * layout to this class.
     */
    public LibraryDeleteDialogBinding(ConstraintLayout rootViewId, MaterialButton cancelButtonId, AppCompatCheckBox checkBoxId, LinearLayoutCompat checkBoxGroupId, MaterialButton deleteButtonId, TextView deleteHintId) {
        this.rootView = rootViewId;
        this.cancelButton = cancelButtonId;
        this.checkBox = checkBoxId;
        this.checkBoxGroup = checkBoxGroupId;
        this.deleteButton = deleteButtonId;
        this.deleteHint = deleteHintId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * id tracks the current lookup. If dialog_library_check_box_group is missing, the cancel
     * button and checkbox were already found, and the message names the group ID.
     */
    public static LibraryDeleteDialogBinding bind(View rootView) {
        int id = R.id.dialog_library_cancel;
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
                            // Cancel and delete are both MaterialButton, so swapping their
                            // positions in this call would compile silently; keep the order
                            // matching the constructor.
                            return new LibraryDeleteDialogBinding((ConstraintLayout) rootView, cancelButton, checkBox, checkBoxGroup, deleteButton, deleteHint);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
