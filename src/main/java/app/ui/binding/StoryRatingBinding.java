/*
 * Binds a small rating row under a ConstraintLayout root, holding an emoji image and a StarView.
 * bind requires both child IDs and otherwise throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryRatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView storyDevelopmentEmoji;
    public final StarView storyDevelopmentRating;

    public StoryRatingBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, StarView starView) {
        this.rootView = constraintLayout;
        this.storyDevelopmentEmoji = appCompatImageView;
        this.storyDevelopmentRating = starView;
    }

    public static StoryRatingBinding bind(View view) {
        int i = R.id.story_development_emoji;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            // If the emoji is missing, i still equals R.id.story_development_emoji and this lookup
            // never runs. If only the star view is missing, i has moved on to
            // R.id.story_development_rating.
            i = R.id.story_development_rating;
            StarView starView = (StarView) ViewBindings.findChildViewById(view, i);
            if (starView != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // ConstraintLayout.
                return new StoryRatingBinding((ConstraintLayout) view, appCompatImageView, starView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
