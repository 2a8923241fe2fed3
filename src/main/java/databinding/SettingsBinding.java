/*
 * Wraps the settings_frag layout, whose root is a CoordinatorLayout, and exposes sixteen child
 * views as final fields: text rows, a RadioGroup, a ProgressBar, three ConstraintLayout rows, an
 * EpoxyRecyclerView and a Toolbar. Callers obtain a binding only through inflate or bind. inflate
 * inflates the layout and hands the root to bind. bind looks up the sixteen ids one at a time in a
 * fixed order, and it either returns a complete binding or throws before any object exists. A
 * caller never sees a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

/**
 * Views of the settings screen: notification, update, cache, about, privacy and terms rows, the account section and the copyright line.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to CoordinatorLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView aboutButton;

    /**
     * Typed as RadioGroup, so the view under about_environment must be a RadioGroup or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final RadioGroup aboutEnvironment;

    @NonNull
    public final LinearLayout accountSection;

    @NonNull
    public final TextView adIdText;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final TextView copyrightText;

    @NonNull
    public final TextView logoutButton;

    /**
     * Declared as plain View, so any view class placed under notification_divider satisfies the
     * lookup.
     */
    @NonNull
    public final View notificationDivider;

    @NonNull
    public final TextView privacyButton;

    @NonNull
    public final ConstraintLayout settingNotifyView;

    @NonNull
    public final ConstraintLayout settingsCheckUpdate;

    /**
     * Bound like every other field, so the layout must contain a ProgressBar under
     * settings_check_update_progress or bind throws.
     */
    @NonNull
    public final ProgressBar settingsCheckUpdateProgress;

    @NonNull
    public final ConstraintLayout settingsClearCache;

    /**
     * Held as EpoxyRecyclerView, so the view under tag_list must be that class or a subclass of
     * it.
     */
    @NonNull
    public final EpoxyRecyclerView tagList;

    @NonNull
    public final TextView termsButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, reached only from bind's final step. Many arguments share the TextView or
     * ConstraintLayout type, so swapping two of them in the call would still compile but would
     * wire fields to the wrong views; the argument order must match the call in bind.
     */
    private SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView aboutButton, @NonNull RadioGroup aboutEnvironment, @NonNull LinearLayout accountSection, @NonNull TextView adIdText, @NonNull TextView cacheSizeText, @NonNull TextView copyrightText, @NonNull TextView logoutButton, @NonNull View notificationDivider, @NonNull TextView privacyButton, @NonNull ConstraintLayout settingNotifyView, @NonNull ConstraintLayout settingsCheckUpdate, @NonNull ProgressBar settingsCheckUpdateProgress, @NonNull ConstraintLayout settingsClearCache, @NonNull EpoxyRecyclerView tagList, @NonNull TextView termsButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.aboutButton = aboutButton;
        this.aboutEnvironment = aboutEnvironment;
        this.accountSection = accountSection;
        this.adIdText = adIdText;
        this.cacheSizeText = cacheSizeText;
        this.copyrightText = copyrightText;
        this.logoutButton = logoutButton;
        this.notificationDivider = notificationDivider;
        this.privacyButton = privacyButton;
        this.settingNotifyView = settingNotifyView;
        this.settingsCheckUpdate = settingsCheckUpdate;
        this.settingsCheckUpdateProgress = settingsCheckUpdateProgress;
        this.settingsClearCache = settingsClearCache;
        this.tagList = tagList;
        this.termsButton = termsButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment mean the root gets no container layout params; the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true. Passing the parent still lets
        // LayoutInflater give the root layout params suited to that container.
        View root = inflater.inflate(R.layout.settings_frag, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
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
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id holding the failed one.
        // Lookups run alphabetically by id, so if both privacy_button and terms_button are
        // missing, only privacy_button is reported.
        missingId: {
            id = R.id.about_button;
            TextView aboutButton = ViewBindings.findChildViewById(rootView, id);
            if (aboutButton == null) {
                break missingId;
            }

            id = R.id.about_environment;
            RadioGroup aboutEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (aboutEnvironment == null) {
                break missingId;
            }

            id = R.id.account_section;
            LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
            if (accountSection == null) {
                break missingId;
            }

            id = R.id.ad_id_text;
            TextView adIdText = ViewBindings.findChildViewById(rootView, id);
            if (adIdText == null) {
                break missingId;
            }

            id = R.id.cache_size_text;
            TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeText == null) {
                break missingId;
            }

            id = R.id.copyright_text;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.logout_button;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.notification_divider;
            // The generic lookup result is cast to the variable's type on assignment, so a view of
            // the wrong class throws ClassCastException here rather than producing null.
            View notificationDivider = ViewBindings.findChildViewById(rootView, id);
            if (notificationDivider == null) {
                break missingId;
            }

            id = R.id.privacy_button;
            TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            id = R.id.setting_notify_view;
            ConstraintLayout settingNotifyView = ViewBindings.findChildViewById(rootView, id);
            if (settingNotifyView == null) {
                break missingId;
            }

            id = R.id.settings_check_update;
            ConstraintLayout settingsCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (settingsCheckUpdate == null) {
                break missingId;
            }

            id = R.id.settings_check_update_progress;
            ProgressBar settingsCheckUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingsCheckUpdateProgress == null) {
                break missingId;
            }

            id = R.id.settings_clear_cache;
            ConstraintLayout settingsClearCache = ViewBindings.findChildViewById(rootView, id);
            if (settingsClearCache == null) {
                break missingId;
            }

            id = R.id.tag_list;
            EpoxyRecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.terms_button;
            TextView termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast also requires the root
            // itself to be a CoordinatorLayout.
            return new SettingsBinding((CoordinatorLayout) rootView, aboutButton, aboutEnvironment, accountSection, adIdText, cacheSizeText, copyrightText, logoutButton, notificationDivider, privacyButton, settingNotifyView, settingsCheckUpdate, settingsCheckUpdateProgress, settingsClearCache, tagList, termsButton, toolbar);
        }
        // Converts the int id of the first missing view into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
