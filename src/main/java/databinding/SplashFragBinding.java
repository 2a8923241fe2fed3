/*
 * Wraps the splash_frag layout, holding its ConstraintLayout root and eight child views: image
 * views, text views, a FrameLayout and a LinearLayout. inflate inflates the layout and delegates
 * to bind. bind resolves each id in a fixed order and builds the binding only after all eight are
 * found. Fields are final, so a binding refers to one view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the splash screen: the logo, the campaign image with its logos and the skip countdown.
 */
public final class SplashFragBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final AppCompatImageView splashActive;

    @NonNull
    public final AppCompatImageView splashActiveLogoIv;

    @NonNull
    public final TextView splashActiveLogoTv;

    /**
     * A FrameLayout, so the view under splash_active_view must be that class or a subclass.
     */
    @NonNull
    public final FrameLayout splashActiveView;

    /**
     * Bound as LinearLayout; a view of another class under splash_countdown makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout splashCountdown;

    @NonNull
    public final AppCompatImageView splashLogo;

    @NonNull
    public final TextView splashLogoTv;

    /**
     * Private, called only by bind. Three AppCompatImageView and three TextView parameters share
     * types, so reordering arguments would compile yet mix up fields; keep the call in bind in
     * this order.
     */
    private SplashFragBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countdownText, @NonNull AppCompatImageView splashActive, @NonNull AppCompatImageView splashActiveLogoIv, @NonNull TextView splashActiveLogoTv, @NonNull FrameLayout splashActiveView, @NonNull LinearLayout splashCountdown, @NonNull AppCompatImageView splashLogo, @NonNull TextView splashLogoTv) {
        this.rootView = rootView;
        this.countdownText = countdownText;
        this.splashActive = splashActive;
        this.splashActiveLogoIv = splashActiveLogoIv;
        this.splashActiveLogoTv = splashActiveLogoTv;
        this.splashActiveView = splashActiveView;
        this.splashCountdown = splashCountdown;
        this.splashLogo = splashLogo;
        this.splashLogoTv = splashLogoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashFragBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached in every case, with the parent passed only so LayoutInflater can
        // derive the root's layout params.
        View root = inflater.inflate(R.layout.splash_frag, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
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
    public static SplashFragBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search and survives the break, so the exception names the
        // first failing id. If both splash_logo and splash_logo_tv are missing, splash_logo is
        // reported because it is checked first.
        missingId: {
            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.splash_active;
            AppCompatImageView splashActive = ViewBindings.findChildViewById(rootView, id);
            if (splashActive == null) {
                break missingId;
            }

            id = R.id.splash_active_logo_iv;
            AppCompatImageView splashActiveLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (splashActiveLogoIv == null) {
                break missingId;
            }

            id = R.id.splash_active_logo_tv;
            TextView splashActiveLogoTv = ViewBindings.findChildViewById(rootView, id);
            if (splashActiveLogoTv == null) {
                break missingId;
            }

            id = R.id.splash_active_view;
            FrameLayout splashActiveView = ViewBindings.findChildViewById(rootView, id);
            if (splashActiveView == null) {
                break missingId;
            }

            id = R.id.splash_countdown;
            LinearLayout splashCountdown = ViewBindings.findChildViewById(rootView, id);
            if (splashCountdown == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashLogo == null) {
                break missingId;
            }

            id = R.id.splash_logo_tv;
            TextView splashLogoTv = ViewBindings.findChildViewById(rootView, id);
            if (splashLogoTv == null) {
                break missingId;
            }

            // Runs only after all eight lookups returned views. The root must itself be a
            // ConstraintLayout or the cast throws.
            return new SplashFragBinding((ConstraintLayout) rootView, countdownText, splashActive, splashActiveLogoIv, splashActiveLogoTv, splashActiveView, splashCountdown, splashLogo, splashLogoTv);
        }
        // Resolves the failing id to its resource name so the message names the view, not a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
