/*
 * Binds a mission card with a description, a completion button, a finish icon and a
 * LimitChronometer timing view. bind casts the root first and then checks five child IDs in order.
 * On the first missing one it throws a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MissionAdBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView completeButton;
    public final AppCompatTextView descText;
    public final ImageView finishIcon;
    public final app.framework.common.widgets.LimitChronometer timingView;

    public MissionAdBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatTextView completeButton, AppCompatTextView descText, ImageView finishIcon, app.framework.common.widgets.LimitChronometer timingView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.completeButton = completeButton;
        this.descText = descText;
        this.finishIcon = finishIcon;
        this.timingView = timingView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static MissionAdBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException before any missing child is reported.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.mission_ad_button_complete;
            AppCompatTextView completeButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_button_complete);
            if (completeButton == null) {
                break missingId;
            }

            id = R.id.mission_ad_desc;
            AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_desc);
            if (descText == null) {
                break missingId;
            }

            id = R.id.mission_ad_desc_img;
            // The description image must be present for bind to succeed, but it is not among the
            // stored fields.
            AppCompatImageView descImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_desc_img);
            if (descImage == null) {
                break missingId;
            }

            id = R.id.mission_ad_finish;
            ImageView finishIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mission_ad_finish);
            if (finishIcon == null) {
                break missingId;
            }

            id = R.id.mission_ad_timing;
            // The inflated view must be a LimitChronometer, or this cast throws instead of the
            // missing-ID error.
            app.framework.common.widgets.LimitChronometer timingView = (app.framework.common.widgets.LimitChronometer) ViewBindings.findChildViewById(rootView, R.id.mission_ad_timing);
            if (timingView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views, so every stored field is
            // non-null.
            return new MissionAdBinding(rootLayout, rootLayout, completeButton, descText, finishIcon, timingView);
        }
        // id still holds the ID assigned just before the failing lookup, for example
        // mission_ad_finish if the finish icon was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
