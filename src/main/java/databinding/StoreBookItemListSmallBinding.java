/*
 * Wraps the store_item_book_list_small layout, holding its ConstraintLayout root and six child
 * views: a cover image, a score text and four text views. inflate inflates the layout and
 * delegates to bind. bind checks the six ids in a fixed order and constructs the binding only when
 * none is missing. All fields are final, so the binding keeps pointing at the same views.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

/**
 * A book of a small home list: cover, name, category, description, tag and score.
 */
public final class StoreBookItemListSmallBinding implements ViewBinding {
    /**
     * The root bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView bookCover;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final TextView bookName;

    /**
     * Must be an AppCompatTextView under book_score, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bookScore;

    @NonNull
    public final TextView bookTag;

    @NonNull
    public final TextView categoryName;

    /**
     * Private; only bind calls it. bookDesc, bookName, bookTag and categoryName share the TextView
     * type, so the argument order in bind must match this list or fields are cross-wired.
     */
    private StoreBookItemListSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bookCover, @NonNull TextView bookDesc, @NonNull TextView bookName, @NonNull AppCompatTextView bookScore, @NonNull TextView bookTag, @NonNull TextView categoryName) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookItemListSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the returned root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreBookItemListSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated from store_item_book_list_small without attaching. A given parent only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.store_item_book_list_small, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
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
    public static StoreBookItemListSmallBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to it. If book_cover and book_name are both
        // missing, book_cover is reported because it is checked first.
        missingId: {
            id = R.id.book_cover;
            ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
            if (bookCover == null) {
                break missingId;
            }

            id = R.id.book_desc;
            TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
            if (bookDesc == null) {
                break missingId;
            }

            id = R.id.book_name;
            TextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_score;
            AppCompatTextView bookScore = ViewBindings.findChildViewById(rootView, id);
            if (bookScore == null) {
                break missingId;
            }

            id = R.id.book_tag;
            TextView bookTag = ViewBindings.findChildViewById(rootView, id);
            if (bookTag == null) {
                break missingId;
            }

            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // Runs only after all six views were found; the root must be a ConstraintLayout or the
            // cast throws.
            return new StoreBookItemListSmallBinding((ConstraintLayout) rootView, bookCover, bookDesc, bookName, bookScore, bookTag, categoryName);
        }
        // Gives the failing id's resource name so the exception message points to the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
