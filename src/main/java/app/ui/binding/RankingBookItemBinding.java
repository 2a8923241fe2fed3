/*
 * Binds one ranking list item: a ConstraintLayout root with a cover image, a FrameLayout card
 * view, a title and an add-on TextView. bind checks four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class RankingBookItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root of this layout
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.add_on_icon and typed as a TextView.
     */
    @NonNull
    public final TextView addOnIcon;

    /**
     * Bound from R.id.cardView and cast to FrameLayout, so the layout's view with that id must be
     * a FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final TextView bookTitle;

    public RankingBookItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView addOnIcon, @NonNull FrameLayout cardView, @NonNull ShapeableImageView bookCover, @NonNull TextView bookTitle) {
        this.rootLayout = rootLayout;
        this.addOnIcon = addOnIcon;
        this.cardView = cardView;
        this.bookCover = bookCover;
        this.bookTitle = bookTitle;
    }

    /**
     * Return root layout
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RankingBookItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a failed one it still holds the id the exception
        // reports.
        int id;
        id = R.id.add_on_icon;
        TextView addOnIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addOnIcon != null) {
            id = R.id.cardView;
            FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.item_ranking_book_cover;
                ShapeableImageView bookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (bookCover != null) {
                    id = R.id.item_ranking_book_title;
                    TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (bookTitle != null) {
                        // Casting the root throws ClassCastException if the item's top view is not
                        // a ConstraintLayout.
                        return new RankingBookItemBinding((ConstraintLayout) rootView, addOnIcon, cardView, bookCover, bookTitle);
                    }
                }
            }
        }
        // Example: with add_on_icon and cardView present but item_ranking_book_cover missing, id
        // equals R.id.item_ranking_book_cover and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
