package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.ui.bookdetail.StarView;

import com.noveldawn.app.R;

import d1.a_2;
import m3.f_2;

/**
 * Binds the emoji image and star rating of the story rating layout. Both children are required.
 */
public final class StoryRatingBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatImageView storyDevelopmentEmoji;
    public final StarView storyDevelopmentRating;

    public StoryRatingBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, StarView starView) {
        this.rootView = constraintLayout;
        this.storyDevelopmentEmoji = appCompatImageView;
        this.storyDevelopmentRating = starView;
    }

    /**
     * The root must be a ConstraintLayout. The cast runs only after both lookups are non-null, so
     * an absent child is reported before a wrong root type.
     */
    public static StoryRatingBinding bind(View view) {
        int i = R.id.story_development_emoji;
        AppCompatImageView appCompatImageView = (AppCompatImageView) f_2.w(view, i);
        if (appCompatImageView != null) {
            i = R.id.story_development_rating;
            StarView starView = (StarView) f_2.w(view, i);
            if (starView != null) {
                return new StoryRatingBinding((ConstraintLayout) view, appCompatImageView, starView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
