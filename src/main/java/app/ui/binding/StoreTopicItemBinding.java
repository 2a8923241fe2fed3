/*
 * Binds a store topic item whose root is a MaterialCardView and exposes its cover image and its
 * name as an IconTextView. bind fetches both in order and throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.IconTextView;

public final class StoreTopicItemBinding implements ViewBinding {

    public final MaterialCardView root;

    public final ShapeableImageView storeItemBookTopicCover;

    public final IconTextView storeItemBookTopicName;

    public StoreTopicItemBinding(MaterialCardView root, ShapeableImageView storeItemBookTopicCover,
            IconTextView storeItemBookTopicName) {
        this.root = root;
        this.storeItemBookTopicCover = storeItemBookTopicCover;
        this.storeItemBookTopicName = storeItemBookTopicName;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be a MaterialCardView, since the success path casts it after both lookups
     * pass.
     */
    public static StoreTopicItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.store_item_book_topic_cover;
            ShapeableImageView storeItemBookTopicCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                    id);
            if (storeItemBookTopicCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_topic_name;
            // The view under this id must be an IconTextView or a subclass, or the cast throws
            // ClassCastException before the null check runs.
            IconTextView storeItemBookTopicName = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (storeItemBookTopicName == null) {
                break missingId;
            }

            return new StoreTopicItemBinding((MaterialCardView) rootView, storeItemBookTopicCover, storeItemBookTopicName);
        }
        // Reached only through a break; for example, id equals R.id.store_item_book_topic_name
        // when only the name view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
