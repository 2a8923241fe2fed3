/*
 * Binds the views of an about screen by looking up required children under a CoordinatorLayout
 * root in a fixed order. bind keeps five of them and the root in public final fields. It returns
 * only when every required id is found, and otherwise throws naming the first id that was absent.
 * The views under about_copyright and about_logo, and the AppBarLayout under topPanel, are only
 * checked for presence and are not kept. getRoot returns the root that bind cast from its
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AboutBinding implements ViewBinding {

    public final Toolbar toolbar;

    public final CoordinatorLayout rootView;

    public final FrameLayout aboutPrivacy;

    public final FrameLayout aboutTerms;

    public final TextView aboutVersion;

    public final FrameLayout copyright;

    public AboutBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, FrameLayout frameLayout3, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.aboutPrivacy = frameLayout;
        this.aboutTerms = frameLayout2;
        this.aboutVersion = textView;
        this.copyright = frameLayout3;
        this.toolbar = toolbar;
    }

    /**
     * Each nested branch runs only if every earlier lookup succeeded, so missingId ends up holding
     * the first absent id. For example, if about_privacy is missing, the later ids are never
     * looked up and the message names about_privacy.
     */
    public static AboutBinding bind(View view) {
        int missingId;
        View aboutCopyright = ViewBindings.findChildViewById(view, R.id.about_copyright);
        if (aboutCopyright == null) {
            missingId = R.id.about_copyright;
        } else if (ViewBindings.findChildViewById(view, R.id.about_logo) != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.about_privacy);
            if (frameLayout == null) {
                missingId = R.id.about_privacy;
            } else {
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.about_terms);
                if (frameLayout2 == null) {
                    missingId = R.id.about_terms;
                } else {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.about_version);
                    if (textView == null) {
                        missingId = R.id.about_version;
                    } else {
                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.copyright);
                        if (frameLayout3 == null) {
                            missingId = R.id.copyright;
                        } else {
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                // missingId is set before the AppBarLayout check, so a null result
                                // falls through to the throw with this id already in place.
                                missingId = com.appsflyer.R.id.topPanel;
                                if (((AppBarLayout) ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel)) != null) {
                                    // The argument itself is cast to CoordinatorLayout, so a root
                                    // of another type fails here with ClassCastException after all
                                    // child lookups have passed.
                                    return new AboutBinding((CoordinatorLayout) view, frameLayout, frameLayout2, textView, frameLayout3, toolbar);
                                }
                            } else {
                                missingId = R.id.toolbar;
                            }
                        }
                    }
                }
            }
        } else {
            missingId = R.id.about_logo;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
