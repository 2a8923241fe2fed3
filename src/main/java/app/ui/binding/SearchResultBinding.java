/*
 * Inflates or binds a search result screen made of a filter bar, a result list and a status
 * layout. Both inflate overloads funnel into bind, which checks six child IDs in order and throws
 * a NullPointerException naming the first one that is missing. The root must be a
 * LinearLayoutCompat for the final cast to pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayoutCompat filterGroup;
    public final View filterLine;
    public final AppCompatTextView searchFilter;
    public final LinearLayoutCompat searchFilterView;
    public final RecyclerView resultList;
    public final StatusLayout resultStatus;

    public SearchResultBinding(LinearLayoutCompat rootLayout, LinearLayoutCompat filterGroup, View filterLine, AppCompatTextView searchFilter, LinearLayoutCompat searchFilterView, RecyclerView resultList, StatusLayout resultStatus) {
        this.rootLayout = rootLayout;
        this.filterGroup = filterGroup;
        this.filterLine = filterLine;
        this.searchFilter = searchFilter;
        this.searchFilterView = searchFilterView;
        this.resultList = resultList;
        this.resultStatus = resultStatus;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }


    /** Inflates search_result and binds it. */
    public static SearchResultBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Passing false lets the parent supply
        // layout params while attachment is done by hand below, and it makes inflate return the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.search_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing ID throws with the view already added to
        // the parent.
        return bind(root);
    }

    public static SearchResultBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.filter_group;
            LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.filter_group);
            if (filterGroup == null) {
                break missingId;
            }

            id = R.id.filter_line;
            // filter_line is fetched as a plain View, so any view type satisfies it; the other
            // lookups cast to concrete classes and throw ClassCastException on a type mismatch.
            View filterLine = ViewBindings.findChildViewById(rootView, R.id.filter_line);
            if (filterLine == null) {
                break missingId;
            }

            id = R.id.search_filter;
            AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.search_filter);
            if (searchFilter == null) {
                break missingId;
            }

            id = R.id.search_filter_view;
            LinearLayoutCompat searchFilterView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.search_filter_view);
            if (searchFilterView == null) {
                break missingId;
            }

            id = R.id.search_result_list;
            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_result_list);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.search_result_status;
            StatusLayout resultStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.search_result_status);
            if (resultStatus == null) {
                break missingId;
            }

            return new SearchResultBinding((LinearLayoutCompat) rootView, filterGroup, filterLine, searchFilter, searchFilterView, resultList, resultStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
