/*
 * Binds an email-binding form under a ConstraintLayout root. bind looks up each required child in
 * a fixed order and keeps ten views, root included, in public final fields for callers to read. It
 * returns only when every id is present and otherwise throws a NullPointerException naming the
 * first missing id. Several ids are checked only for presence and are never stored. getRoot
 * returns the same root that bind cast from its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.settings.email.view.AutoCompleteEditText;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BindEmailBinding implements ViewBinding {

    public final LinearLayout editCurrentEmailContainer;

    public final AutoCompleteEditText editNewEmail;

    public final TextView emailSuffix;

    public final TextView sendStatus;

    public final ConstraintLayout rootView;

    public final ConstraintLayout btnSendCode;

    public final AppCompatImageView clearEmail;

    public final AppCompatEditText editCurrentEmail;

    public final ConstraintLayout editNewEmailContainer;

    public final ProgressBar emailLoadingProgress;

    /**
     * Arguments fill the fields in this order: root, send-code button, clear icon, current-email
     * field and its container, new-email field and its container, progress bar, suffix text, then
     * status text.
     */
    public BindEmailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText, LinearLayout linearLayout, AutoCompleteEditText autoCompleteEditText, ConstraintLayout constraintLayout3, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnSendCode = constraintLayout2;
        this.clearEmail = appCompatImageView;
        this.editCurrentEmail = appCompatEditText;
        this.editCurrentEmailContainer = linearLayout;
        this.editNewEmail = autoCompleteEditText;
        this.editNewEmailContainer = constraintLayout3;
        this.emailLoadingProgress = progressBar;
        this.emailSuffix = textView;
        this.sendStatus = textView2;
    }

    /**
     * Works as one chain of nested checks in which each lookup runs only after all earlier ones
     * succeed. bind_email_des, bind_email_title, current_email_title and new_email_title are
     * required but are never passed to the constructor.
     */
    public static BindEmailBinding bind(View view) {
        int missingId;
        View bindEmailDes = ViewBindings.findChildViewById(view, R.id.bind_email_des);
        if (bindEmailDes == null) {
            missingId = R.id.bind_email_des;
        } else if (ViewBindings.findChildViewById(view, R.id.bind_email_title) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_send_code);
            if (constraintLayout == null) {
                missingId = R.id.btn_send_code;
            } else {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clear_email);
                if (appCompatImageView == null) {
                    missingId = R.id.clear_email;
                } else if (ViewBindings.findChildViewById(view, R.id.current_email_title) != null) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_current_email);
                    if (appCompatEditText == null) {
                        missingId = R.id.edit_current_email;
                    } else {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_current_email_container);
                        if (linearLayout == null) {
                            missingId = R.id.edit_current_email_container;
                        } else {
                            // The cast requires the view under edit_new_email to be the app's
                            // AutoCompleteEditText or a subclass. A plain EditText with that id
                            // would make bind throw ClassCastException instead of the missing-view
                            // exception.
                            AutoCompleteEditText autoCompleteEditText = (AutoCompleteEditText) ViewBindings.findChildViewById(view, R.id.edit_new_email);
                            if (autoCompleteEditText == null) {
                                missingId = R.id.edit_new_email;
                            } else {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit_new_email_container);
                                if (constraintLayout2 == null) {
                                    missingId = R.id.edit_new_email_container;
                                } else {
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.email_loading_progress);
                                    if (progressBar == null) {
                                        missingId = R.id.email_loading_progress;
                                    } else {
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.email_suffix);
                                        if (textView == null) {
                                            missingId = R.id.email_suffix;
                                        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.new_email_title)) != null) {
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.send_status);
                                            if (textView2 != null) {
                                                return new BindEmailBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, appCompatEditText, linearLayout, autoCompleteEditText, constraintLayout2, progressBar, textView, textView2);
                                            }
                                            // Reached only when every earlier view was found and
                                            // send_status alone is missing.
                                            missingId = R.id.send_status;
                                        } else {
                                            missingId = R.id.new_email_title;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.current_email_title;
                }
            }
        } else {
            missingId = R.id.bind_email_title;
        }
        // Example: if bind_email_title is present but current_email_title is absent, the else at
        // the clear_email level sets missingId to current_email_title, and the message built here
        // ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
