/*
 * Wraps the store_item_book_list layout, holding its ConstraintLayout root and six child views: a
 * score text, four text views and a cover image. inflate inflates the layout and delegates to
 * bind. bind looks up the six ids in a fixed order and builds the binding only when every one is
 * present. The fields are final and tie the binding to one view tree.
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
 * A book of a home list: cover, name, category, description, tag and score.
 */
public final class StoreBookItemListBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An AppCompatTextView; the view under book_score must be that class or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bookScore;

    @NonNull
    public final TextView bookTag;

    @NonNull
    public final TextView category;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    /**
     * Private and called only from bind. Four parameters are plain TextView, so argument order
     * must match the call there or fields silently point at the wrong views.
     */
    private StoreBookItemListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bookScore, @NonNull TextView bookTag, @NonNull TextView category, @NonNull ShapeableImageView cover, @NonNull TextView description, @NonNull TextView name) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.bookTag = bookTag;
        this.category = category;
        this.cover = cover;
        this.description = description;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreBookItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. A given parent is used only to build layout params for the
        // root.
        View root = inflater.inflate(R.layout.store_item_book_list, parent, false);
        // Throws a NullPointerException from addView if attachToParent is true while parent is
        // null.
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
    public static StoreBookItemListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first null lookup, with id still set to that id. If both
        // category and name are missing, category is reported because it is checked earlier.
        missingId: {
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

            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Runs only after all six views were found; the root must also be a ConstraintLayout
            // or the cast fails.
            return new StoreBookItemListBinding((ConstraintLayout) rootView, bookScore, bookTag, category, cover, description, name);
        }
        // Maps the int id to its resource name so the exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
