/*
 * Binds the set-password screen: a complete button built from a ConstraintLayout, its loading
 * progress bar, the password field with its container and switch image, and title and description
 * texts. bind checks nine IDs in a fixed order. It passes seven found views to the constructor
 * along with the root, while two further texts only have to exist. The first missing ID ends the
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the set password view.
 */
public final class SetPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The complete button is typed as ConstraintLayout, not Button, so button-specific APIs such
     * as setText are not available on this field.
     */
    public final ConstraintLayout completeButton;

    public final ProgressBar loadingProgress;

    /**
     * Password input field, found by R.id.edit_pwd.
     */
    public final AppCompatEditText passwordInput;

    public final ConstraintLayout passwordContainer;

    public final ImageView passwordSwitch;

    public final TextView setPasswordDescription;

    public final TextView setPasswordTitle;

    public SetPasswordBinding(ConstraintLayout rootView,
                              ConstraintLayout completeButton,
                              ProgressBar loadingProgress,
                              AppCompatEditText passwordInput,
                              ConstraintLayout passwordContainer,
                              ImageView passwordSwitch,
                              TextView setPasswordDescription,
                              TextView setPasswordTitle) {
        this.rootView = rootView;
        this.completeButton = completeButton;
        this.loadingProgress = loadingProgress;
        this.passwordInput = passwordInput;
        this.passwordContainer = passwordContainer;
        this.passwordSwitch = passwordSwitch;
        this.setPasswordDescription = setPasswordDescription;
        this.setPasswordTitle = setPasswordTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The lookup order is btn_complete, complete_loading_progress, edit_pwd, edit_pwd_container,
     * pwd_des, pwd_rules, pwd_switch, set_pwd_des, set_pwd_title. Each null leaves the labelled
     * block with id at the failing ID.
     */
    public static SetPasswordBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_complete;
            ConstraintLayout completeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (completeButton != null) {
                id = R.id.complete_loading_progress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loadingProgress != null) {
                    id = R.id.edit_pwd;
                    AppCompatEditText passwordInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (passwordInput != null) {
                        id = R.id.edit_pwd_container;
                        ConstraintLayout passwordContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (passwordContainer != null) {
                            // pwd_des and pwd_rules must be present, but the binding keeps no
                            // reference to either. A layout without the rules text fails here with
                            // pwd_rules in the message.
                            id = R.id.pwd_des;
                            TextView pwdDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (pwdDes != null) {
                                id = R.id.pwd_rules;
                                TextView pwdRules = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (pwdRules != null) {
                                    id = R.id.pwd_switch;
                                    ImageView passwordSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (passwordSwitch != null) {
                                        id = R.id.set_pwd_des;
                                        TextView setPasswordDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (setPasswordDescription != null) {
                                            id = R.id.set_pwd_title;
                                            TextView setPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (setPasswordTitle != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all nine checks pass.
                                                return new SetPasswordBinding((ConstraintLayout) rootView, completeButton, loadingProgress, passwordInput, passwordContainer, passwordSwitch, setPasswordDescription, setPasswordTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only set_pwd_title is missing, eight lookups succeed and the message
        // names set_pwd_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
