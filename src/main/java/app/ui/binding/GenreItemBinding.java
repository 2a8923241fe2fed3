/*
 * Binds a genre item layout: a ConstraintLayout root holding two ShapeableImageView views and a
 * title TextView. bind looks them up in order and throws naming the first missing id; otherwise it
 * returns all three together with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenreItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeableImageView bgGenreItem;

    public final ShapeableImageView genreImg;

    public final TextView genreTitle;

    public GenreItemBinding(ConstraintLayout rootView, ShapeableImageView bgGenreItem, ShapeableImageView genreImg, TextView genreTitle) {
        this.rootView=rootView;
        this.bgGenreItem=bgGenreItem;
        this.genreImg=genreImg;
        this.genreTitle=genreTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Example: if bg_genre_item is found but genre_img is not, id is left as genre_img, the
     * message names it, and genre_title is never searched.
     */
    public static GenreItemBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.bg_genre_item;
            ShapeableImageView bgGenreItem=(ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if(bgGenreItem==null)  {
                break missingView;
            }
            id=R.id.genre_img;
            ShapeableImageView genreImg=(ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if(genreImg==null)  {
                break missingView;
            }
            id=R.id.genre_title;
            TextView genreTitle=(TextView) ViewBindings.findChildViewById(rootView, id);
            if(genreTitle==null)  {
                break missingView;
            }
            // The root cast runs only after all three children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new GenreItemBinding((ConstraintLayout) rootView, bgGenreItem, genreImg, genreTitle);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
