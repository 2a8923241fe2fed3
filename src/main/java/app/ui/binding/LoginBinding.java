/*
 * Binds a login screen whose CoordinatorLayout root holds the sign-in option rows, two
 * ConstraintLayout Group helpers, hint and description texts and a Toolbar. bind runs seventeen id
 * lookups in a fixed order and builds the binding only when all of them succeed, but the
 * constructor keeps nine of those views plus the root. The option images, option labels and logo
 * must be present yet are reached through no field. The first absent view stops the chain, and its
 * resource name goes into a NullPointerException, so bind either returns a full binding or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {

    public final CoordinatorLayout rootView;

    /**
     * A Group is a ConstraintLayout helper that references other views by id and applies its
     * visibility to all of them, so setting this field's visibility shows or hides every view it
     * references together; groupLine works the same way.
     */
    public final Group groupGoogle;

    public final Group groupLine;

    public final TextView loginDes;

    public final ConstraintLayout loginEmail;

    public final ConstraintLayout loginFacebook;

    public final ConstraintLayout loginGoogle;

    public final TextView loginHint;

    public final ConstraintLayout loginLine;

    public final Toolbar toolbar;

    /**
     * Does no null checks and keeps the arguments as given; a binding built here rather than by
     * bind can hold nulls.
     */
    public LoginBinding(CoordinatorLayout rootView, Group groupGoogle, Group groupLine, TextView loginDes, ConstraintLayout loginEmail, ConstraintLayout loginFacebook, ConstraintLayout loginGoogle, TextView loginHint, ConstraintLayout loginLine, Toolbar toolbar) {
        this.rootView = rootView;
        this.groupGoogle = groupGoogle;
        this.groupLine = groupLine;
        this.loginDes = loginDes;
        this.loginEmail = loginEmail;
        this.loginFacebook = loginFacebook;
        this.loginGoogle = loginGoogle;
        this.loginHint = loginHint;
        this.loginLine = loginLine;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup sets id first and then searches under rootView, so at the throw id names the
     * exact view that failed. The nesting means later ids are never searched once one fails, so
     * only the first absent view is ever reported.
     */
    public static LoginBinding bind(View rootView) {
        int id = R.id.group_google;
        Group groupGoogle = ViewBindings.findChildViewById(rootView, id);
        if (groupGoogle != null) {
            id = R.id.group_line;
            Group groupLine = ViewBindings.findChildViewById(rootView, id);
            if (groupLine != null) {
                id = R.id.login_des;
                TextView loginDes = ViewBindings.findChildViewById(rootView, id);
                if (loginDes != null) {
                    id = R.id.login_email;
                    ConstraintLayout loginEmail = ViewBindings.findChildViewById(rootView, id);
                    if (loginEmail != null) {
                        // login_email_img and login_email_text, like the other image, label and
                        // logo lookups below, are held only in locals; if any of them is absent,
                        // bind still throws.
                        id = R.id.login_email_img;
                        AppCompatImageView loginEmailImg = ViewBindings.findChildViewById(rootView, id);
                        if (loginEmailImg != null) {
                            id = R.id.login_email_text;
                            TextView loginEmailText = ViewBindings.findChildViewById(rootView, id);
                            if (loginEmailText != null) {
                                id = R.id.login_facebook;
                                ConstraintLayout loginFacebook = ViewBindings.findChildViewById(rootView, id);
                                if (loginFacebook != null) {
                                    id = R.id.login_facebook_text;
                                    TextView loginFacebookText = ViewBindings.findChildViewById(rootView, id);
                                    if (loginFacebookText != null) {
                                        id = R.id.login_google;
                                        ConstraintLayout loginGoogle = ViewBindings.findChildViewById(rootView, id);
                                        if (loginGoogle != null) {
                                            id = R.id.login_google_img;
                                            AppCompatImageView loginGoogleImg = ViewBindings.findChildViewById(rootView, id);
                                            if (loginGoogleImg != null) {
                                                id = R.id.login_google_text;
                                                TextView loginGoogleText = ViewBindings.findChildViewById(rootView, id);
                                                if (loginGoogleText != null) {
                                                    id = R.id.login_hint;
                                                    TextView loginHint = ViewBindings.findChildViewById(rootView, id);
                                                    if (loginHint != null) {
                                                        id = R.id.login_line;
                                                        ConstraintLayout loginLine = ViewBindings.findChildViewById(rootView, id);
                                                        if (loginLine != null) {
                                                            id = R.id.login_line_img;
                                                            AppCompatImageView loginLineImg = ViewBindings.findChildViewById(rootView, id);
                                                            if (loginLineImg != null) {
                                                                id = R.id.login_line_text;
                                                                TextView loginLineText = ViewBindings.findChildViewById(rootView, id);
                                                                if (loginLineText != null) {
                                                                    id = R.id.login_logo;
                                                                    ShapeableImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (loginLogo != null) {
                                                                        // toolbar is the last lookup, so a failure naming it
                                                                        // means all sixteen earlier views were found.
                                                                        id = R.id.toolbar;
                                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbar != null) {
                                                                            // The root cast comes after every lookup; a root
                                                                            // that is not a CoordinatorLayout throws
                                                                            // ClassCastException here instead of the
                                                                            // missing-view error.
                                                                            return new LoginBinding((CoordinatorLayout) rootView, groupGoogle, groupLine, loginDes, loginEmail, loginFacebook, loginGoogle, loginHint, loginLine, toolbar);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into the package:type/entry form, so an absent
        // login_hint gives a message ending in id/login_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
