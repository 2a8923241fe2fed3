/*
 * Wraps the views of a book list item. bind looks up each required child by ID in a fixed order
 * and fails on the first one that is absent; otherwise it keeps the root and five children in
 * final fields. The labelled block sends every failed lookup to one shared error path, and id
 * holds the ID that was last tried.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BookItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final TextView rankText;
    public final AppCompatTextView scoreText;
    public final TextView sortText;
    public final TextView titleText;

    public BookItemBinding(ConstraintLayout rootLayout, ImageView coverImage, TextView rankText, AppCompatTextView scoreText, TextView sortText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.sortText = sortText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * rootView itself must be a ConstraintLayout; otherwise the cast at the return throws
     * ClassCastException after all lookups have passed. Example: if item_book_rank is absent, id
     * is item_book_rank when the break fires, so the message names that resource.
     */
    public static BookItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.item_book_cv;
            // The card view must exist for bind to succeed, even though it is not passed to the
            // constructor.
            CardView itemBookCv = (CardView) ViewBindings.findChildViewById(rootView, R.id.item_book_cv);
            if (itemBookCv == null) {
                break missingId;
            }

            id = R.id.item_book_iv;
            ImageView itemBookIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_book_iv);
            if (itemBookIv == null) {
                break missingId;
            }

            id = R.id.item_book_rank;
            TextView itemBookRank = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_book_rank);
            if (itemBookRank == null) {
                break missingId;
            }

            id = R.id.item_book_score;
            AppCompatTextView itemBookScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.item_book_score);
            if (itemBookScore == null) {
                break missingId;
            }

            id = R.id.item_book_sort;
            TextView itemBookSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_book_sort);
            if (itemBookSort == null) {
                break missingId;
            }

            id = R.id.item_book_title;
            TextView itemBookTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_book_title);
            if (itemBookTitle == null) {
                break missingId;
            }

            return new BookItemBinding((ConstraintLayout) rootView, itemBookIv, itemBookRank, itemBookScore, itemBookSort, itemBookTitle);
        }
        // Reached only through a break; getResourceName turns the integer ID into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
