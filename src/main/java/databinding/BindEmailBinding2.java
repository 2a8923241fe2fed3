package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * The email input page of the reset-password flow: the email field and the send-code button.
 */
public final class BindEmailBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText editEmail;

    @NonNull
    public final ConstraintLayout sendCodeButton;

    private BindEmailBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editEmail, @NonNull ConstraintLayout sendCodeButton) {
        this.root = rootView;
        this.editEmail = editEmail;
        this.sendCodeButton = sendCodeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BindEmailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindEmailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bind_email2, parent, false);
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
    public static BindEmailBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_email;
            AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.send_code_button;
            ConstraintLayout sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }

            return new BindEmailBinding2((ConstraintLayout) rootView, editEmail, sendCodeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
