/*
 * Wraps a book list item whose root is a ConstraintLayout and exposes its cover image and title
 * text. bind checks each required child in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookItemBinding3 implements ViewBinding {

    public final ConstraintLayout root;

    public final ShapeableImageView bookItemCover;

    public final AppCompatTextView tvBookName;

    public BookItemBinding3(ConstraintLayout root, ShapeableImageView bookItemCover, AppCompatTextView tvBookName) {
        this.root = root;
        this.bookItemCover = bookItemCover;
        this.tvBookName = tvBookName;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout because the success path casts it; a wrong root type
     * fails with ClassCastException only after all lookups pass.
     */
    public static BookItemBinding3 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.book_item_cover;
            ShapeableImageView bookItemCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (bookItemCover == null) {
                break missingId;
            }

            // The card view must exist for bind to succeed, yet it is not stored, so callers reach
            // only the cover and the title.
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            AppCompatTextView tvBookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            return new BookItemBinding3((ConstraintLayout) rootView, bookItemCover, tvBookName);
        }
        // id still holds the failed lookup's value here; for example, if tv_book_name is absent,
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
