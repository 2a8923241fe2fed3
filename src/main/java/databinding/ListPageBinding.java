/*
 * Holds typed references to the views of the list_page layout, so callers don't repeat id lookups.
 * Callers either call inflate, which builds the layout and hands its root to bind, or call bind on
 * a root inflated elsewhere. bind looks up the four child views by id, casts the root to
 * CoordinatorLayout and passes everything to the private constructor, so a binding exists only
 * when every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.framework.common.widgets.StatusLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.noveldawn.app.R;

/**
 * A list page: the toolbar and the refreshable book list with its state view.
 */
public final class ListPageBinding implements ViewBinding {
    /**
     * The root given to bind, cast at its last step, so a root of another class fails with
     * ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private ListPageBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout, @NonNull Toolbar toolbar) {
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
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching, which happens below; with attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.list_page, parent, false);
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
    public static ListPageBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and reaches the throw, with id still
        // holding the failed lookup; if only status_layout is missing, the message ends in a name
        // of the form package:id/status_layout.
        missingId: {
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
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

            return new ListPageBinding((CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
