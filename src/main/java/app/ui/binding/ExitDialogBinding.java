/*
 * Binds an exit dialog layout with a ConstraintLayout root and keeps its cancel and confirm
 * buttons. bind checks four child ids in order and throws a NullPointerException naming the first
 * missing one, so a binding returned by bind has both buttons set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The rootLayout of this layout
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton exitCancelButton;

    @NonNull
    public final MaterialButton exitOkButton;

    /**
     * The noButton argument goes into exitCancelButton and yesButton into exitOkButton. bind
     * passes the exit_cancel view first and the exit_ok view second.
     */
    public ExitDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton noButton, @NonNull MaterialButton yesButton) {
        this.rootLayout = rootLayout;
        this.exitCancelButton = noButton;
        this.exitOkButton = yesButton;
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
    public static ExitDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being checked, so the exception at the end names the one that was missing.
        int id;
        id = R.id.exit_cancel;
        MaterialButton exitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (exitButton != null) {
            // exit_display and exit_hint_group must exist for bind to succeed, but only their
            // presence is checked; no field keeps them.
            id = R.id.exit_display;
            TextView exitDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exitDisplay != null) {
                id = R.id.exit_hint_group;
                LinearLayoutCompat exitHintGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (exitHintGroup != null) {
                    id = R.id.exit_ok;
                    MaterialButton exitOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (exitOk != null) {
                        // The root is cast, not looked up, so a root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        return new ExitDialogBinding(
                                (ConstraintLayout) rootView,
                                exitButton,
                                exitOk
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
