/*
 * Binds a guide overlay whose ConstraintLayout root holds five required views, and exposes three
 * of them a second time under role names. bind looks up center_circle, center_circle_holder,
 * finger, text_tips and text_tips_container in that order and stops at the first one that is
 * absent, putting its resource name in a NullPointerException. The constructor fills the plain
 * fields and the role fields from the same arguments, so each role field points to one of the
 * plain views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class GuideOverlayBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View centerCircle;

    public final View centerCircleHolder;

    public final AppCompatImageView finger;

    public final AppCompatTextView textTips;

    public final LinearLayoutCompat textTipsContainer;

    /** The three guide views under the names the reader's reset reads: finger, tips, circle. */
    public final View guidePrimary;
    public final View guideSecondary;
    public final View guideDogEar;

    public GuideOverlayBinding(ConstraintLayout rootView, View centerCircle, View centerCircleHolder, AppCompatImageView finger, AppCompatTextView textTips, LinearLayoutCompat textTipsContainer) {
        this.rootView = rootView;
        this.centerCircle = centerCircle;
        this.centerCircleHolder = centerCircleHolder;
        this.finger = finger;
        this.textTips = textTips;
        this.textTipsContainer = textTipsContainer;
        // These are reference assignments, not new views. finger and guidePrimary are the same
        // object, as are textTipsContainer and guideSecondary, and centerCircle and guideDogEar,
        // so hiding or animating through either name changes the one view. Changing which
        // parameter feeds a role changes what any code that reads that role acts on.
        this.guidePrimary = finger;
        this.guideSecondary = textTipsContainer;
        this.guideDogEar = centerCircle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    /**
     * The role fields come from the constructor, so bind needs no extra lookups for them; the
     * result depends only on the five ids checked here.
     */
    public static GuideOverlayBinding bind(View rootView) {
        int id = R.id.center_circle;
        View centerCircle = ViewBindings.findChildViewById(rootView, id);
        if (centerCircle != null) {
            id = R.id.center_circle_holder;
            View centerCircleHolder = ViewBindings.findChildViewById(rootView, id);
            if (centerCircleHolder != null) {
                id = R.id.finger;
                AppCompatImageView finger = ViewBindings.findChildViewById(rootView, id);
                if (finger != null) {
                    id = R.id.text_tips;
                    AppCompatTextView textTips = ViewBindings.findChildViewById(rootView, id);
                    if (textTips != null) {
                        id = R.id.text_tips_container;
                        LinearLayoutCompat textTipsContainer = ViewBindings.findChildViewById(rootView, id);
                        if (textTipsContainer != null) {
                            return new GuideOverlayBinding((ConstraintLayout) rootView, centerCircle, centerCircleHolder, finger, textTips, textTipsContainer);
                        }
                    }
                }
            }
        }
        // id still holds the failed lookup's id, for example center_circle_holder if that is the
        // first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
