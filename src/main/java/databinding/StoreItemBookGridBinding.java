/*
 * Binds the store_item_book_grid layout to typed fields for its tag, cover and title views. The
 * inflate methods build the view tree from that layout, attach it to a parent only on request, and
 * pass the root to bind, which looks up the three child views. The constructor is private, so
 * every instance comes through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

/**
 * A book of a home grid: cover, title and tag.
 */
public final class StoreItemBookGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bookTag;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    private StoreItemBookGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookTag, @NonNull ShapeableImageView ivCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bookTag = bookTag;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemBookGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreItemBookGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching is done by addView below, so the returned root
        // is always the layout's own root, never the parent. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.store_item_book_grid, parent, false);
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
    public static StoreItemBookGridBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break the message names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.book_tag;
            TextView bookTag = ViewBindings.findChildViewById(rootView, id);
            if (bookTag == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new StoreItemBookGridBinding((ConstraintLayout) rootView, bookTag, ivCover, tvTitle);
        }
        // getResourceName gives the id's full "package:type/name" form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
