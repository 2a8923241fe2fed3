/*
 * Binds the item_genre_book layout: a ConstraintLayout root with a cover image, a score view,
 * three TextViews and a LineLimitFlowLayout, each in a final field. inflate builds the tree and
 * passes its root to bind. bind looks up the six children in a fixed order and returns the object
 * only when all are found, otherwise it throws on the first one missing. The fields are set once,
 * so a caller can bind new data to the same views without searching the tree again.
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
 * A book row of a genre list: cover, name, description, state, score and the tag flow.
 */
public final class ItemGenreBookBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the root of item_genre_book must be a ConstraintLayout
     * or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bookScore;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    /**
     * The flow layout for tags uses the app's own LineLimitFlowLayout type. A view of another
     * class under search_item_book_fl would fail at the assignment in bind.
     */
    @NonNull
    public final LineLimitFlowLayout searchItemBookFl;

    /**
     * Typed as TextView here, while GiftListBinding binds the same state id as a StatusLayout.
     * Each binding searches only its own root, so the two do not clash.
     */
    @NonNull
    public final TextView state;

    private ItemGenreBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bookScore, @NonNull ShapeableImageView coverImage, @NonNull TextView description, @NonNull TextView name, @NonNull LineLimitFlowLayout searchItemBookFl, @NonNull TextView state) {
        this.rootView = rootView;
        this.bookScore = bookScore;
        this.coverImage = coverImage;
        this.description = description;
        this.name = name;
        this.searchItemBookFl = searchItemBookFl;
        this.state = state;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGenreBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGenreBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so a RecyclerView parent can supply layout params. The RecyclerView,
        // not this method, should add the row, so attachToParent stays false in that case.
        View root = inflater.inflate(R.layout.item_genre_book, parent, false);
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
    public static ItemGenreBookBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. For example, when book_score and cover_image are
        // found but description is not, the exception names description.
        int id;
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

            id = R.id.search_item_book_fl;
            LineLimitFlowLayout searchItemBookFl = ViewBindings.findChildViewById(rootView, id);
            if (searchItemBookFl == null) {
                break missingId;
            }

            // The last lookup. A miss here still throws with state as the missing id, even after
            // the other five views were found.
            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The arguments are passed in field
            // declaration order.
            return new ItemGenreBookBinding((ConstraintLayout) rootView, bookScore, coverImage, description, name, searchItemBookFl, state);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
