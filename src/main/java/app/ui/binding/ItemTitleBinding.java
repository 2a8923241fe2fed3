/*
 * Binds a title row by finding its single required text view under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for an item title view.
 */
public final class ItemTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final TextView itemTitle;

    public ItemTitleBinding(ConstraintLayout rootView, TextView itemTitle) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
    }

    /**
     * Checks one ID directly instead of nesting: a missing item_title throws with that resource
     * name; otherwise the root is cast and wrapped together with the found text view.
     */
    public static ItemTitleBinding bind(View view) {
        TextView itemTitle = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
        if (itemTitle == null) {
            String missingId = view.getResources().getResourceName(R.id.item_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemTitleBinding((ConstraintLayout) view, itemTitle);
    }
}
