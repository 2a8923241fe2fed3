/*
 * Gives typed access to the views of the activity_center_frag layout. inflate builds the layout,
 * adds it to the parent when asked, and passes the root to bind. bind looks up each required child
 * by id and throws a NullPointerException naming the first id it cannot find. The root must be a
 * CoordinatorLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;
import com.noveldawn.app.R;

/**
 * Views of the activity center: the toolbar and the refreshable list of events with its state view.
 */
public final class ActivityCenterFragBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityCenterFragBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCenterFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCenterFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root explicitly instead. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_center_frag, parent, false);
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
    public static ActivityCenterFragBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labeled block with id still holding the lookup that failed, and
        // skips the return.
        missingId: {
            // The lookup order decides which id is reported when several are missing.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityCenterFragBinding((CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
