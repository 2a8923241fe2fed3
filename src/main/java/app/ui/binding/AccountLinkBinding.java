/*
 * Holds typed references to the views of one layout under a CoordinatorLayout root: a name label,
 * a SwitchCompat and a ConstraintLayout row for each of four prefixes (apple, facebook, google,
 * line), an email container and label, and a toolbar. The static bind method is the only code here
 * that finds these views. It searches the given root's descendants one id at a time in a fixed
 * order and stops at the first one missing. When all are present it passes them to the
 * constructor, which only stores them, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are public and final and are set once by the constructor, so a holder refers to
 * exactly one view tree for its whole life; binding another inflated copy needs another call to
 * bind.
 */
public final class AccountLinkBinding implements ViewBinding {
    /**
     * appleName, facebookName, googleName and lineName are the labels kept for the four prefixes;
     * their matching *_title views are checked by bind but never stored.
     */
    public final TextView appleName;

    public final SwitchCompat appleSwitch;

    /**
     * bindEmail is a FrameLayout and emailName a TextView; unlike the four prefixed groups, email
     * has no switch or link row field.
     */
    public final FrameLayout bindEmail;

    public final TextView emailName;

    public final TextView facebookName;

    public final SwitchCompat facebookSwitch;

    public final TextView googleName;

    public final SwitchCompat googleSwitch;

    public final TextView lineName;

    public final SwitchCompat lineSwitch;

    public final ConstraintLayout linkToApple;

    public final ConstraintLayout linkToFacebook;

    public final ConstraintLayout linkToGoogle;

    public final ConstraintLayout linkToLine;

    /**
     * Always the very view given to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
     */
    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    /**
     * Arguments are matched by position only. With five TextView, four SwitchCompat and four
     * ConstraintLayout parameters, swapping two of the same type still compiles and silently puts
     * a view in the wrong field, so the call in bind must keep this exact order.
     */
    public AccountLinkBinding(CoordinatorLayout root, TextView appleName, SwitchCompat appleSwitch, FrameLayout bindEmail, TextView emailName, TextView facebookName, SwitchCompat facebookSwitch, TextView googleName, SwitchCompat googleSwitch, TextView lineName, SwitchCompat lineSwitch, ConstraintLayout linkToApple, ConstraintLayout linkToFacebook, ConstraintLayout linkToGoogle, ConstraintLayout linkToLine, Toolbar toolbar) {
        this.root = root;
        this.appleName = appleName;
        this.appleSwitch = appleSwitch;
        this.bindEmail = bindEmail;
        this.emailName = emailName;
        this.facebookName = facebookName;
        this.facebookSwitch = facebookSwitch;
        this.googleName = googleName;
        this.googleSwitch = googleSwitch;
        this.lineName = lineName;
        this.lineSwitch = lineSwitch;
        this.linkToApple = linkToApple;
        this.linkToFacebook = linkToFacebook;
        this.linkToGoogle = linkToGoogle;
        this.linkToLine = linkToLine;
        this.toolbar = toolbar;
    }

    /**
     * Precondition: view is the inflated root of a layout that declares every id below and is
     * itself a CoordinatorLayout. Each lookup is nested inside the previous success, so a missing
     * view skips all later lookups and control drops to the error path after the nesting.
     */
    public static AccountLinkBinding bind(View view) {
        // id is set just before every lookup, so when a check fails it still names the view that
        // was missing; for example, if apple_name and apple_switch are found but apple_title is
        // not, id equals R.id.apple_title when the message is built.
        int id = R.id.apple_name;
        TextView appleName = ViewBindings.findChildViewById(view, R.id.apple_name);
        if (appleName != null) {
            id = R.id.apple_switch;
            SwitchCompat appleSwitch = ViewBindings.findChildViewById(view, R.id.apple_switch);
            if (appleSwitch != null) {
                id = R.id.apple_title;
                // apple_title is only a presence check: the local is never passed on, so a layout
                // lacking it fails bind even though no field exposes it. The same holds for the
                // facebook, google and line title views.
                TextView appleTitle = ViewBindings.findChildViewById(view, R.id.apple_title);
                if (appleTitle != null) {
                    id = R.id.bind_email;
                    FrameLayout bindEmail = ViewBindings.findChildViewById(view, R.id.bind_email);
                    if (bindEmail != null) {
                        id = R.id.email_name;
                        TextView emailName = ViewBindings.findChildViewById(view, R.id.email_name);
                        if (emailName != null) {
                            id = R.id.facebook_name;
                            TextView facebookName = ViewBindings.findChildViewById(view, R.id.facebook_name);
                            if (facebookName != null) {
                                id = R.id.facebook_switch;
                                SwitchCompat facebookSwitch = ViewBindings.findChildViewById(view, R.id.facebook_switch);
                                if (facebookSwitch != null) {
                                    id = R.id.facebook_title;
                                    TextView facebookTitle = ViewBindings.findChildViewById(view, R.id.facebook_title);
                                    if (facebookTitle != null) {
                                        id = R.id.google_name;
                                        TextView googleName = ViewBindings.findChildViewById(view, R.id.google_name);
                                        if (googleName != null) {
                                            id = R.id.google_switch;
                                            SwitchCompat googleSwitch = ViewBindings.findChildViewById(view, R.id.google_switch);
                                            if (googleSwitch != null) {
                                                id = R.id.google_title;
                                                TextView googleTitle = ViewBindings.findChildViewById(view, R.id.google_title);
                                                if (googleTitle != null) {
                                                    id = R.id.line_name;
                                                    TextView lineName = ViewBindings.findChildViewById(view, R.id.line_name);
                                                    if (lineName != null) {
                                                        id = R.id.line_switch;
                                                        SwitchCompat lineSwitch = ViewBindings.findChildViewById(view, R.id.line_switch);
                                                        if (lineSwitch != null) {
                                                            id = R.id.line_title;
                                                            TextView lineTitle = ViewBindings.findChildViewById(view, R.id.line_title);
                                                            if (lineTitle != null) {
                                                                id = R.id.link_to_apple;
                                                                ConstraintLayout linkToApple = ViewBindings.findChildViewById(view, R.id.link_to_apple);
                                                                if (linkToApple != null) {
                                                                    id = R.id.link_to_facebook;
                                                                    ConstraintLayout linkToFacebook = ViewBindings.findChildViewById(view, R.id.link_to_facebook);
                                                                    if (linkToFacebook != null) {
                                                                        id = R.id.link_to_google;
                                                                        ConstraintLayout linkToGoogle = ViewBindings.findChildViewById(view, R.id.link_to_google);
                                                                        if (linkToGoogle != null) {
                                                                            id = R.id.link_to_line;
                                                                            ConstraintLayout linkToLine = ViewBindings.findChildViewById(view, R.id.link_to_line);
                                                                            if (linkToLine != null) {
                                                                                id = R.id.toolbar;
                                                                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                if (toolbar != null) {
                                                                                    // The app bar id comes from another package's R
                                                                                    // class, not this app's; like the titles, it is only
                                                                                    // checked for presence and is not stored.
                                                                                    id = com.appsflyer.R.id.topPanel;
                                                                                    AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel);
                                                                                    if (topPanel != null) {
                                                                                        // Reached only after all twenty lookups succeed; the
                                                                                        // cast throws ClassCastException if the root is some
                                                                                        // other layout type, and the four titles and the app
                                                                                        // bar are left out of this call.
                                                                                        return new AccountLinkBinding((CoordinatorLayout) view, appleName, appleSwitch, bindEmail, emailName, facebookName, facebookSwitch, googleName, googleSwitch, lineName, lineSwitch, linkToApple, linkToFacebook, linkToGoogle, linkToLine, toolbar);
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
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows the missing view's id name instead of a raw number.
        String name = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly filled holder with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the same view originally passed to bind.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
