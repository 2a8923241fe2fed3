/*
 * Binds the notification_item layout, whose root is a SwipeMenuLayout. inflate builds the tree and
 * calls bind, which finds seven child views by id, takes the swipe layout from the root itself,
 * and passes the root twice, as rootView and as swipeLayout, to the private constructor. A missing
 * id ends binding with a NullPointerException naming it; a view of the wrong class ends it with
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.noveldawn.app.R;

/**
 * A notification row: swipe layout, checkbox, title, content, time, unread hint and the edit-mode mask.
 */
public final class NotificationItemBinding implements ViewBinding {
    /**
     * Same object as swipeLayout; both fields exist, so the root can be reached by either name.
     */
    @NonNull
    public final SwipeMenuLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView content;

    @NonNull
    public final FrameLayout flShadowMask;

    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Declared as plain View, so any view class under item_message_hint passes the lookup.
     */
    @NonNull
    public final View itemMessageHint;

    @NonNull
    public final TextView itemMessageTimeStamp;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView title;

    /**
     * Parameter order must match the call at the end of bind; content, itemMessageTimeStamp and
     * title share the TextView type, so swapping two of them still compiles but points fields at
     * the wrong views.
     */
    private NotificationItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView content, @NonNull FrameLayout flShadowMask, @NonNull ConstraintLayout itemLayout, @NonNull View itemMessageHint, @NonNull TextView itemMessageTimeStamp, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.content = content;
        this.flShadowMask = flShadowMask;
        this.itemLayout = itemLayout;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTimeStamp = itemMessageTimeStamp;
        this.swipeLayout = swipeLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent's layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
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
    public static NotificationItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in order and the first null jumps to the throw, so if both check_box and
            // title are missing, only check_box is reported.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fl_shadow_mask;
            FrameLayout flShadowMask = ViewBindings.findChildViewById(rootView, id);
            if (flShadowMask == null) {
                break missingId;
            }

            id = R.id.item_layout;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.item_message_hint;
            View itemMessageHint = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageHint == null) {
                break missingId;
            }

            id = R.id.item_message_time_stamp;
            TextView itemMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTimeStamp == null) {
                break missingId;
            }

            // The row itself swipes: swipe_layout is the root's own id, as generated bindings take a root's id.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            // The swipe layout step above has no null check since it reuses the root argument; a
            // root that is not a SwipeMenuLayout fails that cast with ClassCastException before
            // title is looked up.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new NotificationItemBinding((SwipeMenuLayout) rootView, checkBox, content, flShadowMask, itemLayout, itemMessageHint, itemMessageTimeStamp, swipeLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
