/*
 * Binds a ConstraintLayout root that holds one PhotoView from the photoview library. bind throws,
 * naming photo_view, if that view is absent, and otherwise wraps both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import uk.co.senab.photoview.PhotoView;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PhotoView photoView;

    public PhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
        this.rootView=rootView;
        this.photoView=photoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PhotoViewBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            id=R.id.photo_view;
            PhotoView photoView=(PhotoView) ViewBindings.findChildViewById(rootView, id);
            if(photoView==null)  {
                break missingView;
            }
            // A root of another type fails this cast with ClassCastException, but only once
            // photo_view has been found.
            return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
