/*
 * Wraps the store_item_book_like layout, holding its ConstraintLayout root and five child views: a
 * score text, a cover image, two text views and a LineLimitFlowLayout. inflate inflates the layout
 * and passes the root to bind. bind finds each child by id and calls the private constructor only
 * when all five exist, so no half-filled binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.LineLimitFlowLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

/**
 * A book of the you-may-like list: cover, name, description, score and the tag flow.
 */
public final class StoreBookItemLikeBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bookScore;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView nameView;

    /**
     * Must be a LineLimitFlowLayout in the layout, under ranking_item_book_fl, or bind throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final LineLimitFlowLayout rankingItemBookFl;

    /**
     * Private, so bind is the only way in. descView and nameView share the TextView type, so
     * swapping them in the call would compile but cross-wire the fields.
     */
    private StoreBookItemLikeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView coverImage, @NonNull TextView descView, @NonNull TextView nameView, @NonNull LineLimitFlowLayout rankingItemBookFl) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.coverImage = coverImage;
        this.descView = descView;
        this.nameView = nameView;
        this.rankingItemBookFl = rankingItemBookFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreBookItemLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated from store_item_book_like with attach false. The parent, if given, only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.store_item_book_like, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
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
    public static StoreBookItemLikeBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever lookup failed when the block is left by break. Checks run in the
        // order shown, so the earliest missing id wins.
        missingId: {
            id = R.id.book_score;
            AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.desc_view;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.ranking_item_book_fl;
            LineLimitFlowLayout rankingItemBookFl = ViewBindings.findChildViewById(rootView, id);
            if (rankingItemBookFl == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout
            // still throws ClassCastException here.
            return new StoreBookItemLikeBinding((ConstraintLayout) rootView, bookScore, coverImage, descView, nameView, rankingItemBookFl);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
