/*
 * Binds one search result item: a ConstraintLayout root with a cover image, name, description,
 * state and score texts, and a LineLimitFlowLayout. bind looks up six ids in a fixed order. It
 * returns all of them with the root, or throws naming the first id it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LineLimitFlowLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBookItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView bookScore;

    public final ShapeableImageView searchItemBookCover;

    public final TextView searchItemBookDesc;

    public final LineLimitFlowLayout searchItemBookFl;

    public final TextView searchItemBookName;

    public final TextView searchItemBookState;

    /**
     * Three parameters are plain TextView (description, name, state), so swapping any two of them
     * compiles but misplaces the views.
     */
    public SearchBookItemBinding(ConstraintLayout rootView, AppCompatTextView bookScore, ShapeableImageView searchItemBookCover, TextView searchItemBookDesc, LineLimitFlowLayout searchItemBookFl, TextView searchItemBookName, TextView searchItemBookState) {
        this.rootView=rootView;
        this.bookScore=bookScore;
        this.searchItemBookCover=searchItemBookCover;
        this.searchItemBookDesc=searchItemBookDesc;
        this.searchItemBookFl=searchItemBookFl;
        this.searchItemBookName=searchItemBookName;
        this.searchItemBookState=searchItemBookState;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchBookItemBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            // book_score is searched first, so a layout missing every child reports book_score.
            id=R.id.book_score;
            AppCompatTextView bookScore=(AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if(bookScore==null)  {
                break missingView;
            }
            id=R.id.search_item_book_cover;
            ShapeableImageView searchItemBookCover=(ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if(searchItemBookCover==null)  {
                break missingView;
            }
            id=R.id.search_item_book_desc;
            TextView searchItemBookDesc=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(searchItemBookDesc==null)  {
                break missingView;
            }
            id=R.id.search_item_book_fl;
            // LineLimitFlowLayout is an app widget class; the view with this id must be that class
            // or a subclass, or the cast throws ClassCastException.
            LineLimitFlowLayout searchItemBookFl=(LineLimitFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if(searchItemBookFl==null)  {
                break missingView;
            }
            id=R.id.search_item_book_name;
            TextView searchItemBookName=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(searchItemBookName==null)  {
                break missingView;
            }
            id=R.id.search_item_book_state;
            TextView searchItemBookState=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(searchItemBookState==null)  {
                break missingView;
            }
            // The root cast comes last, after all six children have been found.
            return new SearchBookItemBinding((ConstraintLayout) rootView, bookScore, searchItemBookCover, searchItemBookDesc, searchItemBookFl, searchItemBookName, searchItemBookState);
        }
        // The id left by the failed step is turned back into its resource name so the message
        // identifies the view.
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
