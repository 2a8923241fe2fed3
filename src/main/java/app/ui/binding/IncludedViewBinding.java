/*
 * Wraps one reward row's views so callers reach them as fields. Only bind builds the binding from
 * a view tree: it finds the condition text, image and name under the row, in that order, and
 * passes them to the constructor together with the root. The root is given twice, as rootView for
 * getRoot and as itemEventRoot, and both hold the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noveldawn.app.R;

/**
 * Binds one reward row of the recharge dialog (layout included_view, included twice): its image,
 * name and condition. The root is the row itself.
 */
public final class IncludedViewBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView itemEventCondition;
    @NonNull public final AppCompatImageView itemEventImage;
    @NonNull public final AppCompatTextView itemEventName;
    @NonNull public final ConstraintLayout itemEventRoot;

    public IncludedViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView itemEventCondition,
                               @NonNull AppCompatImageView itemEventImage, @NonNull AppCompatTextView itemEventName,
                               @NonNull ConstraintLayout itemEventRoot) {
        this.rootView = rootView;
        this.itemEventCondition = itemEventCondition;
        this.itemEventImage = itemEventImage;
        this.itemEventName = itemEventName;
        this.itemEventRoot = itemEventRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedViewBinding bind(@NonNull View rootView) {
        // id always holds the id last searched for, so when a search fails, the code after the
        // nested ifs reports exactly that view; for example, an absent image leaves id at
        // R.id.item_event_image.
        int id = R.id.item_event_condition;
        AppCompatTextView itemEventCondition = ViewBindings.findChildViewById(rootView, id);
        if (itemEventCondition != null) {
            id = R.id.item_event_image;
            AppCompatImageView itemEventImage = ViewBindings.findChildViewById(rootView, id);
            if (itemEventImage != null) {
                id = R.id.item_event_name;
                AppCompatTextView itemEventName = ViewBindings.findChildViewById(rootView, id);
                if (itemEventName != null) {
                    // The root is cast, not looked up, so a row whose root is not a
                    // ConstraintLayout throws ClassCastException here even when all three children
                    // exist.
                    ConstraintLayout itemEventRoot = (ConstraintLayout) rootView;
                    return new IncludedViewBinding(itemEventRoot, itemEventCondition, itemEventImage,
                            itemEventName, itemEventRoot);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
