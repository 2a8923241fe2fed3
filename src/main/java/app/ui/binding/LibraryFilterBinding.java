/*
 * Binds a layout with a ConstraintLayout root, four child ConstraintLayouts and two TextViews.
 * bind checks the six IDs in a fixed order and either returns the filled binding or throws, naming
 * the first ID not found. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout libDownloadList;
    public final ConstraintLayout libFilters;
    public final TextView libFiltersType;
    public final ConstraintLayout libMyUnlocked;
    public final ConstraintLayout libSort;
    public final TextView  libSortType;

    /**
     * Parameters follow the field order, not grouping by view type: the two TextViews are the
     * fourth and seventh arguments. Swapping two constructor arguments of the same type would
     * compile but wire the wrong views.
     */
    public LibraryFilterBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, TextView textView2) {
        this.rootView = constraintLayout;
        this.libDownloadList = constraintLayout2;
        this.libFilters = constraintLayout3;
        this.libFiltersType = textView;
        this.libMyUnlocked = constraintLayout4;
        this.libSort = constraintLayout5;
        this.libSortType = textView2;
    }

    public static LibraryFilterBinding bind(View view) {
        // Each step overwrites i before its lookup, so a failure leaves i at the missing ID. For
        // instance, a missing lib_sort_type after five hits yields the message for
        // R.id.lib_sort_type.
        int i = R.id.lib_download_list;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.lib_filters;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = R.id.lib_filters_type;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.lib_my_unlocked;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout3 != null) {
                        i = R.id.lib_sort;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout4 != null) {
                            i = R.id.lib_sort_type;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout; any other root type fails
                                // here with ClassCastException, not with the NullPointerException
                                // below.
                                return new LibraryFilterBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, textView, constraintLayout3, constraintLayout4, textView2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
