/*
 * Gives a genre list item's widgets as fields: score, cover, description, name, tag flow layout
 * and state. bind looks them up in that order under the item root. It constructs the binding only
 * if all six are found and otherwise throws with the missing ID's name. The flow layout and state
 * are found under search_item IDs, so a layout bound here must contain views with those IDs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a genre book item.
 */
public final class GenreItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView score;

    public final ShapeableImageView coverImage;

    public final TextView description;

    public final TextView name;

    /**
     * Tag container of type LineLimitFlowLayout, found by R.id.search_item_book_fl.
     */
    public final LineLimitFlowLayout flowLayout;

    public final TextView state;

    public GenreItemBinding2(ConstraintLayout rootView,
                             AppCompatTextView score,
                             ShapeableImageView coverImage,
                             TextView description,
                             TextView name,
                             LineLimitFlowLayout flowLayout,
                             TextView state) {
        this.rootView = rootView;
        this.score = score;
        this.coverImage = coverImage;
        this.description = description;
        this.name = name;
        this.flowLayout = flowLayout;
        this.state = state;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each step assigns id before its lookup so that, on any null result, the block ends with id
     * naming the missing view. With book_score and genre_item_book_cover present but
     * genre_item_book_desc absent, the exception names genre_item_book_desc and no later ID is
     * checked.
     */
    public static GenreItemBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.book_score;
            AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (score != null) {
                id = R.id.genre_item_book_cover;
                ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.genre_item_book_desc;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.genre_item_book_name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (name != null) {
                            id = R.id.search_item_book_fl;
                            LineLimitFlowLayout flowLayout = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
                            if (flowLayout != null) {
                                id = R.id.search_item_book_state;
                                TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (state != null) {
                                    // All six views are stored, and the cast of the root to
                                    // ConstraintLayout happens only here.
                                    return new GenreItemBinding2((ConstraintLayout) rootView, score, coverImage, description, name, flowLayout, state);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
