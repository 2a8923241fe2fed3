/*
 * Gives typed access to the views of the activity_feed_back layout. inflate builds the layout,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the contact button,
 * the feedback button and the toolbar in that order, and throws on the first one it cannot find.
 * The root is cast to CoordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.noveldawn.app.R;

/**
 * Views of the help screen: the toolbar and the feedback and contact buttons.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView contactButton;

    @NonNull
    public final TextView feedbackButton;

    @NonNull
    public final Toolbar toolbar;

    private ActivityFeedBackBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView contactButton, @NonNull TextView feedbackButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.contactButton = contactButton;
        this.feedbackButton = feedbackButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent explicitly below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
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
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the exception, with id naming the view that failed.
        missingId: {
            id = R.id.contact_button;
            TextView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            id = R.id.feedback_button;
            TextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new ActivityFeedBackBinding((CoordinatorLayout) rootView, contactButton, feedbackButton, toolbar);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
