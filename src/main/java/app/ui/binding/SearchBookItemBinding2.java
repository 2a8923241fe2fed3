/*
 * Exposes a search result row's score, cover, tag flow layout, intro, name and state views. bind
 * looks up these six IDs in order under the row root and builds the binding only when all of them
 * exist. Otherwise it throws with the resource name of the first missing one. The score is found
 * by book_score, the same ID that GenreItemBinding2 looks up first.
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
 * Binding for a search book item.
 */
public final class SearchBookItemBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView score;

    public final ShapeableImageView coverImage;

    /**
     * LineLimitFlowLayout found by search_item_book_fl.
     */
    public final LineLimitFlowLayout flowLayout;

    public final TextView intro;

    public final TextView name;

    public final TextView state;

    public SearchBookItemBinding2(ConstraintLayout rootView,
                                  AppCompatTextView score,
                                  ShapeableImageView coverImage,
                                  LineLimitFlowLayout flowLayout,
                                  TextView intro,
                                  TextView name,
                                  TextView state) {
        this.rootView = rootView;
        this.score = score;
        this.coverImage = coverImage;
        this.flowLayout = flowLayout;
        this.intro = intro;
        this.name = name;
        this.state = state;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup and left unchanged on a null, so the code after the labelled
     * block knows which view was missing. For example, a row with a score and cover but no
     * search_item_book_fl throws naming that ID, and intro, name and state are never looked up.
     */
    public static SearchBookItemBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.book_score;
            AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (score != null) {
                id = R.id.search_item_book_cover;
                ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.search_item_book_fl;
                    LineLimitFlowLayout flowLayout = (LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flowLayout != null) {
                        id = R.id.search_item_book_intro;
                        TextView intro = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (intro != null) {
                            id = R.id.search_item_book_name;
                            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (name != null) {
                                id = R.id.search_item_book_state;
                                TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (state != null) {
                                    // The constructor takes score, cover, flow layout, intro,
                                    // name, state, an order unlike GenreItemBinding2's, where
                                    // description and name come before the flow layout.
                                    return new SearchBookItemBinding2((ConstraintLayout) rootView, score, coverImage, flowLayout, intro, name, state);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message names the ID still held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
