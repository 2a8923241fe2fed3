/*
 * Binds the item_channel_free_book layout: a ConstraintLayout root with a cover image and two
 * TextViews, each in a final field. Both inflate overloads end in bind. bind looks up the three
 * children in order, throws on the first one missing, and otherwise builds the object through the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * A free book card of a home channel: cover, title and type tag.
 */
public final class ItemChannelFreeBookBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTypeName;

    /**
     * The two TextView parameters come next to each other, so swapping tvTitle and tvTypeName
     * still compiles but binds the wrong views. bind passes them in field order.
     */
    private ItemChannelFreeBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelFreeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelFreeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For a list row, passing the RecyclerView as parent with attachToParent false gives the
        // row layout params from the list while leaving the RecyclerView to add it.
        View root = inflater.inflate(R.layout.item_channel_free_book, parent, false);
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
    public static ItemChannelFreeBookBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. If iv_cover is found but tv_title is not, the
        // exception names tv_title and tv_type_name is never searched.
        int id;
        missingId: {
            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Reached only after all three views are found.
            return new ItemChannelFreeBookBinding((ConstraintLayout) rootView, ivCover, tvTitle, tvTypeName);
        }
        // Resolves the failed id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
